/*
 * Gives typed access to the twelve child views of the R.layout.bts_part_create_search layout,
 * whose root is a LinearLayout. These are two ConstraintLayouts, a divider, four image views, a
 * row layout, a close image and three text views. Both inflate overloads build the view tree and
 * hand it to bind, which resolves all twelve children in a fixed order. The private constructor
 * runs only when every lookup succeeds, so a returned instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class BtsPartCreateSearchBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held with its layout type, ConstraintLayout, rather than as a button class.
   */
  @NonNull
  public final ConstraintLayout btnPrivateSearch;

  @NonNull
  public final ConstraintLayout btnPublicSearch;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView title;

  /**
   * bind is the only caller, and it passes twelve views that each passed a null check, so no field
   * of an instance is ever null.
   */
  private BtsPartCreateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnPrivateSearch, @NonNull ConstraintLayout btnPublicSearch,
      @NonNull View divider4, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView5, @NonNull ImageView imageView9,
      @NonNull LinearLayout layoutFid, @NonNull ImageView menuBtnClose,
      @NonNull TextView textView11, @NonNull TextView textView14, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPrivateSearch = btnPrivateSearch;
    this.btnPublicSearch = btnPublicSearch;
    this.divider4 = divider4;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView5 = imageView5;
    this.imageView9 = imageView9;
    this.layoutFid = layoutFid;
    this.menuBtnClose = menuBtnClose;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static BtsPartCreateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always asked not to attach; when attachToParent is true the view is added with
   * addView, which needs a non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static BtsPartCreateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_part_create_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching under rootView, so the label break exits with the
   * id of the first view not found.
   */
  @NonNull
  public static BtsPartCreateSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_private_search;
      ConstraintLayout btnPrivateSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateSearch == null) {
        break missingId;
      }

      id = R.id.btn_public_search;
      ConstraintLayout btnPublicSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnPublicSearch == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The image and text ids are checked in name order, so imageView12 and imageView13 come
      // before imageView5. For example, if imageView5 and textView11 are both absent, the error
      // names imageView5 and textView11 is never looked up.
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // A missing row layout stops the lookup here, and the later views menu_btn_close through
      // title are skipped.
      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new BtsPartCreateSearchBinding((LinearLayout) rootView, btnPrivateSearch,
          btnPublicSearch, divider4, imageView12, imageView13, imageView5, imageView9, layoutFid,
          menuBtnClose, textView11, textView14, title);
    }
    // getResourceName gives the package:type/name form of the id, so the error text shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
