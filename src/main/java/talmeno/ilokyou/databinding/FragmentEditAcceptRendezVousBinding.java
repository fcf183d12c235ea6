/*
 * Binds the fragment_edit_accept_rendez_vous layout to typed references to its views. inflate
 * builds the view tree from that layout and hands the root to bind. bind finds sixteen views below
 * the root by id and passes them, with the root, to the private constructor. The resulting object
 * holds only final references, so it is a fixed view onto one inflated tree, and getRoot returns
 * that tree's ConstraintLayout root. If any required view is absent, binding stops with an
 * exception that names the first id it could not find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once and
 * points into the same view tree whose top is rootView.
 */
public final class FragmentEditAcceptRendezVousBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AVProgressButton btnAccept;

  @NonNull
  public final AVButton btnCancelRdv;

  @NonNull
  public final AVButton btnMakeNew;

  @NonNull
  public final AVProgressButton btnRefuse;

  @NonNull
  public final AppCompatCheckBox checkboxOptIn;

  @NonNull
  public final LinearLayoutCompat layoutCheckBox;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCheckboxError;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfos;

  @NonNull
  public final TextView tvTitleRdv;

  private FragmentEditAcceptRendezVousBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AVProgressButton btnAccept, @NonNull AVButton btnCancelRdv,
      @NonNull AVButton btnMakeNew, @NonNull AVProgressButton btnRefuse,
      @NonNull AppCompatCheckBox checkboxOptIn, @NonNull LinearLayoutCompat layoutCheckBox,
      @NonNull View shadow, @NonNull TextView tvAddress, @NonNull TextView tvCheckboxError,
      @NonNull TextView tvDate, @NonNull TextView tvHours, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvInfos, @NonNull TextView tvTitleRdv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnAccept = btnAccept;
    this.btnCancelRdv = btnCancelRdv;
    this.btnMakeNew = btnMakeNew;
    this.btnRefuse = btnRefuse;
    this.checkboxOptIn = checkboxOptIn;
    this.layoutCheckBox = layoutCheckBox;
    this.shadow = shadow;
    this.tvAddress = tvAddress;
    this.tvCheckboxError = tvCheckboxError;
    this.tvDate = tvDate;
    this.tvHours = tvHours;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfos = tvInfos;
    this.tvTitleRdv = tvTitleRdv;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no layout parameters from a
   * container and is not attached anywhere; the caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentEditAcceptRendezVousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentEditAcceptRendezVousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters during
    // inflation. Attaching happens separately, below.
    View root = inflater.inflate(R.layout.fragment_edit_accept_rendez_vous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing a required id fails the same way
    // from either inflate overload.
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout, not only one built by inflate. Lookups run
   * in a fixed order, and only the first absent id is reported even if several are missing.
   */
  @NonNull
  public static FragmentEditAcceptRendezVousBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Control cannot fall off the end of this block: it either returns the finished binding or
    // leaves through break. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      AVProgressButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel_rdv;
      AVButton btnCancelRdv = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRdv == null) {
        break missingId;
      }

      id = R.id.btn_make_new;
      AVButton btnMakeNew = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeNew == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      AVProgressButton btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.checkbox_opt_in;
      AppCompatCheckBox checkboxOptIn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOptIn == null) {
        break missingId;
      }

      id = R.id.layout_check_box;
      LinearLayoutCompat layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_checkbox_error;
      TextView tvCheckboxError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckboxError == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_infos;
      TextView tvInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos == null) {
        break missingId;
      }

      id = R.id.tv_title_rdv;
      TextView tvTitleRdv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRdv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, but only after all sixteen lookups have succeeded.
      return new FragmentEditAcceptRendezVousBinding((ConstraintLayout) rootView, appBar,
          bottomLayout, btnAccept, btnCancelRdv, btnMakeNew, btnRefuse, checkboxOptIn,
          layoutCheckBox, shadow, tvAddress, tvCheckboxError, tvDate, tvHours, tvInfoTitle, tvInfos,
          tvTitleRdv);
    }
    // Example: if btn_make_new is absent, id still holds R.id.btn_make_new when the break happens.
    // getResourceName returns the full name in package:type/entry form, ending in id/btn_make_new,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
