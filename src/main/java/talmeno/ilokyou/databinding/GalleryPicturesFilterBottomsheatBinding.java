/*
 * Holds typed references to the views of the gallery_pictures_filter_bottomsheat layout, so
 * callers do not have to repeat id lookups. Both inflate overloads end in bind, which looks up
 * thirteen required children by id and only then calls the private constructor. As a result, an
 * instance exists only when every one of those children was found. If any child is absent, bind
 * throws NullPointerException with that child's resource name. getRoot returns the LinearLayout
 * that bind received.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class GalleryPicturesFilterBottomsheatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final CheckBox checkBoxNear;

  @NonNull
  public final CheckBox checkBoxPop;

  @NonNull
  public final CheckBox checkBoxRecent;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout filterNear;

  @NonNull
  public final LinearLayout filterPop;

  @NonNull
  public final LinearLayout filterRecent;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvRecent;

  /**
   * The constructor is private so that bind is the only way to build an instance. The argument
   * order must match the call at the end of bind: the three CheckBoxes and four TextViews share
   * types, so swapping two of them would still compile.
   */
  private GalleryPicturesFilterBottomsheatBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnValid, @NonNull CheckBox checkBoxNear, @NonNull CheckBox checkBoxPop,
      @NonNull CheckBox checkBoxRecent, @NonNull View divider4, @NonNull LinearLayout filterNear,
      @NonNull LinearLayout filterPop, @NonNull LinearLayout filterRecent,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvNear,
      @NonNull TextView tvPop, @NonNull TextView tvRecent) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.checkBoxNear = checkBoxNear;
    this.checkBoxPop = checkBoxPop;
    this.checkBoxRecent = checkBoxRecent;
    this.divider4 = divider4;
    this.filterNear = filterNear;
    this.filterPop = filterPop;
    this.filterRecent = filterRecent;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvNear = tvNear;
    this.tvPop = tvPop;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPicturesFilterBottomsheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPicturesFilterBottomsheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while attachment happens in the next step. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gallery_pictures_filter_bottomsheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPicturesFilterBottomsheatBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.check_box_near;
      CheckBox checkBoxNear = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNear == null) {
        break missingId;
      }

      id = R.id.check_box_pop;
      CheckBox checkBoxPop = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPop == null) {
        break missingId;
      }

      id = R.id.check_box_recent;
      CheckBox checkBoxRecent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecent == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.filter_near;
      LinearLayout filterNear = ViewBindings.findChildViewById(rootView, id);
      if (filterNear == null) {
        break missingId;
      }

      id = R.id.filter_pop;
      LinearLayout filterPop = ViewBindings.findChildViewById(rootView, id);
      if (filterPop == null) {
        break missingId;
      }

      id = R.id.filter_recent;
      LinearLayout filterRecent = ViewBindings.findChildViewById(rootView, id);
      if (filterRecent == null) {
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

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_pop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new GalleryPicturesFilterBottomsheatBinding((LinearLayout) rootView, btnValid,
          checkBoxNear, checkBoxPop, checkBoxRecent, divider4, filterNear, filterPop, filterRecent,
          menuBtnClose, title, tvNear, tvPop, tvRecent);
    }
    // id still holds the value set just before the failed lookup, so the resource name belongs to
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
