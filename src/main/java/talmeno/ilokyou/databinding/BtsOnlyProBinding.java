/*
 * Gives typed access to the six child views of the R.layout.bts_only_pro layout, whose root is a
 * LinearLayout: two AVButtons, a divider, a close image and two text views. The inflate overloads
 * create the view tree and pass it to bind, while bind alone resolves the children and either
 * returns a complete instance or throws naming the first missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class BtsOnlyProBinding implements ViewBinding {
  /**
   * Root passed to bind after a cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnUnderstood;

  @NonNull
  public final AVButton btnUpdateProfile;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  /**
   * Reached only through bind, after each of the six views passed its null check.
   */
  private BtsOnlyProBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnUnderstood,
      @NonNull AVButton btnUpdateProfile, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull TextView title, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnUnderstood = btnUnderstood;
    this.btnUpdateProfile = btnUpdateProfile;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and leaves the root detached.
   */
  @NonNull
  public static BtsOnlyProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater; with attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static BtsOnlyProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_only_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from btn_understood to tv_desc; the first one that returns null
   * ends the block with its id still stored, so if btn_update_profile is missing, the later views
   * are not checked.
   */
  @NonNull
  public static BtsOnlyProBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_understood;
      AVButton btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      id = R.id.btn_update_profile;
      AVButton btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new BtsOnlyProBinding((LinearLayout) rootView, btnUnderstood, btnUpdateProfile,
          divider4, menuBtnClose, title, tvDesc);
    }
    // The id is resolved to a resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
