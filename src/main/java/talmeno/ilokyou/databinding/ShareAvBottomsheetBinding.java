/*
 * Keeps typed references to the views of the share_av_bottomsheet layout: a button, a divider, a
 * logo row, a close icon and a title under a LinearLayout root. Callers inflate through either
 * inflate method or pass an existing view to bind. Bind looks up the five children by id, stops at
 * the first absent one with an exception, and otherwise builds the instance through the private
 * constructor, so all fields are non-null.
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

public final class ShareAvBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnShare;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout layoutShareLogo;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind found every view.
   */
  private ShareAvBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnShare,
      @NonNull View divider4, @NonNull LinearLayout layoutShareLogo, @NonNull ImageView menuBtnClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.divider4 = divider4;
    this.layoutShareLogo = layoutShareLogo;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAvBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAvBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the new root rather than the
    // parent. The add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_av_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAvBottomsheetBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Lookups run in field order and each sets id first. With both divider4 and title absent, the
    // error names divider4, since its check comes earlier.
    missingId: {
      id = R.id.btn_share;
      AVButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layout_share_logo;
      LinearLayout layoutShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLogo == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // passed.
      return new ShareAvBottomsheetBinding((LinearLayout) rootView, btnShare, divider4,
          layoutShareLogo, menuBtnClose, title);
    }
    // Only a break reaches this; the failed id becomes its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
