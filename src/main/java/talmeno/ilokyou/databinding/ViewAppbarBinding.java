/*
 * Binds the app bar layout's fifteen child views to typed public fields, so callers can reach them
 * without repeated lookups. inflate inflates the layout straight into a parent the caller supplies
 * and then hands that parent to bind. bind looks up each id under the parent in a fixed order. It
 * calls the private constructor only if every lookup succeeds, so a constructed binding never
 * holds a null field. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;

public final class ViewAppbarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind was handed; after inflate it is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View vabBackground;

  @NonNull
  public final ImageButton vabImgAccountMenu;

  @NonNull
  public final ImageButton vabImgAction;

  @NonNull
  public final ImageButton vabImgOptions;

  @NonNull
  public final ConstraintLayout vabLayoutAccountMenu;

  @NonNull
  public final LinearLayout vabLayoutBtn;

  @NonNull
  public final ConstraintLayout vabLayoutNotificationCenter;

  @NonNull
  public final ImageButton vabLayoutShare;

  @NonNull
  public final LinearLayout vabLayoutTitle;

  @NonNull
  public final ImageButton vabNavigation;

  @NonNull
  public final AVTextView vabSubTitle;

  @NonNull
  public final AVTextView vabTitle;

  @NonNull
  public final ImageView vabTvAvNotification;

  @NonNull
  public final ImageView vabWarningAccount;

  @NonNull
  public final ImageView vabWarningNotification;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null view
   * of the expected type.
   */
  private ViewAppbarBinding(@NonNull View rootView, @NonNull View vabBackground,
      @NonNull ImageButton vabImgAccountMenu, @NonNull ImageButton vabImgAction,
      @NonNull ImageButton vabImgOptions, @NonNull ConstraintLayout vabLayoutAccountMenu,
      @NonNull LinearLayout vabLayoutBtn, @NonNull ConstraintLayout vabLayoutNotificationCenter,
      @NonNull ImageButton vabLayoutShare, @NonNull LinearLayout vabLayoutTitle,
      @NonNull ImageButton vabNavigation, @NonNull AVTextView vabSubTitle,
      @NonNull AVTextView vabTitle, @NonNull ImageView vabTvAvNotification,
      @NonNull ImageView vabWarningAccount, @NonNull ImageView vabWarningNotification) {
    this.rootView = rootView;
    this.vabBackground = vabBackground;
    this.vabImgAccountMenu = vabImgAccountMenu;
    this.vabImgAction = vabImgAction;
    this.vabImgOptions = vabImgOptions;
    this.vabLayoutAccountMenu = vabLayoutAccountMenu;
    this.vabLayoutBtn = vabLayoutBtn;
    this.vabLayoutNotificationCenter = vabLayoutNotificationCenter;
    this.vabLayoutShare = vabLayoutShare;
    this.vabLayoutTitle = vabLayoutTitle;
    this.vabNavigation = vabNavigation;
    this.vabSubTitle = vabSubTitle;
    this.vabTitle = vabTitle;
    this.vabTvAvNotification = vabTvAvNotification;
    this.vabWarningAccount = vabWarningAccount;
    this.vabWarningNotification = vabWarningNotification;
  }

  /**
   * Returns the view the lookups ran under; for a binding made by inflate this is the parent that
   * was passed in, not a separate layout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; its
    // return value is ignored because bind then searches from parent itself.
    inflater.inflate(R.layout.view_appbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAppbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed. For example, if vab_title is absent, vab_tv_av_notification and the later ids are
    // never looked up and id is R.id.vab_title.
    missingId: {
      id = R.id.vab_background;
      // findChildViewById returns null when no view under rootView carries the id. The result is
      // assigned to the declared type without a check, so a view of another class under that id
      // fails with a ClassCastException instead of taking the missing-view path.
      View vabBackground = ViewBindings.findChildViewById(rootView, id);
      if (vabBackground == null) {
        break missingId;
      }

      id = R.id.vab_img_account_menu;
      ImageButton vabImgAccountMenu = ViewBindings.findChildViewById(rootView, id);
      if (vabImgAccountMenu == null) {
        break missingId;
      }

      id = R.id.vab_img_action;
      ImageButton vabImgAction = ViewBindings.findChildViewById(rootView, id);
      if (vabImgAction == null) {
        break missingId;
      }

      id = R.id.vab_img_options;
      ImageButton vabImgOptions = ViewBindings.findChildViewById(rootView, id);
      if (vabImgOptions == null) {
        break missingId;
      }

      id = R.id.vab_layout_account_menu;
      ConstraintLayout vabLayoutAccountMenu = ViewBindings.findChildViewById(rootView, id);
      if (vabLayoutAccountMenu == null) {
        break missingId;
      }

      id = R.id.vab_layout_btn;
      LinearLayout vabLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (vabLayoutBtn == null) {
        break missingId;
      }

      id = R.id.vab_layout_notification_center;
      ConstraintLayout vabLayoutNotificationCenter = ViewBindings.findChildViewById(rootView, id);
      if (vabLayoutNotificationCenter == null) {
        break missingId;
      }

      id = R.id.vab_layout_share;
      ImageButton vabLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (vabLayoutShare == null) {
        break missingId;
      }

      id = R.id.vab_layout_title;
      LinearLayout vabLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (vabLayoutTitle == null) {
        break missingId;
      }

      id = R.id.vab_navigation;
      ImageButton vabNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vabNavigation == null) {
        break missingId;
      }

      id = R.id.vab_sub_title;
      AVTextView vabSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vabSubTitle == null) {
        break missingId;
      }

      id = R.id.vab_title;
      AVTextView vabTitle = ViewBindings.findChildViewById(rootView, id);
      if (vabTitle == null) {
        break missingId;
      }

      id = R.id.vab_tv_av_notification;
      ImageView vabTvAvNotification = ViewBindings.findChildViewById(rootView, id);
      if (vabTvAvNotification == null) {
        break missingId;
      }

      id = R.id.vab_warning_account;
      ImageView vabWarningAccount = ViewBindings.findChildViewById(rootView, id);
      if (vabWarningAccount == null) {
        break missingId;
      }

      id = R.id.vab_warning_notification;
      ImageView vabWarningNotification = ViewBindings.findChildViewById(rootView, id);
      if (vabWarningNotification == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which is also the lookup order.
      return new ViewAppbarBinding(rootView, vabBackground, vabImgAccountMenu, vabImgAction,
          vabImgOptions, vabLayoutAccountMenu, vabLayoutBtn, vabLayoutNotificationCenter,
          vabLayoutShare, vabLayoutTitle, vabNavigation, vabSubTitle, vabTitle, vabTvAvNotification,
          vabWarningAccount, vabWarningNotification);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // talmeno.ilokyou:id/vab_title, so the message names the id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
