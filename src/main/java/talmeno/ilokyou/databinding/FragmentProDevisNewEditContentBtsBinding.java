/*
 * Holds typed references to the fragment_pro_devis_new_edit_content_bts layout, a LinearLayout
 * root with two AVButton actions, a divider view, a close icon and a title. inflate creates the
 * view and passes it to bind, which looks up all five children and either returns a complete
 * binding or throws naming the first missing ID.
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

public final class FragmentProDevisNewEditContentBtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnGetContent;

  @NonNull
  public final AVButton btnTakePicture;

  /**
   * Typed as plain View, since bind asks for no narrower type for this ID.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  private FragmentProDevisNewEditContentBtsBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnGetContent, @NonNull AVButton btnTakePicture,
      @NonNull View divider4, @NonNull ImageView menuBtnClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnGetContent = btnGetContent;
    this.btnTakePicture = btnTakePicture;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisNewEditContentBtsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditContentBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. When asked, addView
    // attaches the view, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_content_bts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditContentBtsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its ID.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that child's
    // ID. For example, a missing divider4 is reported even if title is missing too.
    missingId: {
      id = R.id.btn_get_content;
      AVButton btnGetContent = ViewBindings.findChildViewById(rootView, id);
      if (btnGetContent == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      AVButton btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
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

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new FragmentProDevisNewEditContentBtsBinding((LinearLayout) rootView, btnGetContent,
          btnTakePicture, divider4, menuBtnClose, title);
    }
    // The thrown NullPointerException carries the resource name of the missing ID rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
