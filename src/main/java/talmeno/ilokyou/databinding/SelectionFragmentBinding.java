/*
 * Holds typed references to the 24 required views of the selection_fragment layout under its
 * LinearLayout root. These include text fields, two RecyclerViews, a NestedScrollView, a SeekBar,
 * a material switch and a set of labels. Both inflate overloads inflate the layout detached and
 * pass it to bind. bind looks up each id in a fixed order and either builds the holder through the
 * private constructor or throws. A holder therefore only exists when the layout supplies every
 * view.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AppBarView;

/**
 * Fields are public and final, so callers reach views directly and cannot swap them after binding.
 */
public final class SelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  /**
   * dividerBottom is typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AVNewTextField edtAddress;

  @NonNull
  public final AVNewTextField edtName;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNotif;

  @NonNull
  public final LinearLayout layoutNotifBox;

  @NonNull
  public final LinearLayout layoutPlace;

  @NonNull
  public final AVButton layoutSelectCat;

  @NonNull
  public final RecyclerView rvCategoriesParent;

  @NonNull
  public final RecyclerView rvCategoriesSub;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar selectDistance;

  @NonNull
  public final SwitchMaterial switchNotifications;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabelCat;

  @NonNull
  public final TextView tvLabelCatSub;

  @NonNull
  public final TextView tvLabelPlace;

  @NonNull
  public final TextView tvLabelPlaceSub;

  @NonNull
  public final TextView tvNbrCat;

  @NonNull
  public final TextView tvNbrNotif;

  @NonNull
  public final TextView tvNbrPlace;

  @NonNull
  public final TextView tvNbrTitle;

  /**
   * tvNotif is typed as AppCompatTextView while the other labels are TextView, so a layout change
   * to its element type must keep it an AppCompatTextView or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNotif;

  /**
   * Private; only bind calls it, after every argument has been checked non-null, which is what
   * backs the NonNull annotations on the fields.
   */
  private SelectionFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarView appBar,
      @NonNull View dividerBottom, @NonNull AVNewTextField edtAddress,
      @NonNull AVNewTextField edtName, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutNotif, @NonNull LinearLayout layoutNotifBox,
      @NonNull LinearLayout layoutPlace, @NonNull AVButton layoutSelectCat,
      @NonNull RecyclerView rvCategoriesParent, @NonNull RecyclerView rvCategoriesSub,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar selectDistance,
      @NonNull SwitchMaterial switchNotifications, @NonNull TextView tvDistance,
      @NonNull TextView tvLabelCat, @NonNull TextView tvLabelCatSub, @NonNull TextView tvLabelPlace,
      @NonNull TextView tvLabelPlaceSub, @NonNull TextView tvNbrCat, @NonNull TextView tvNbrNotif,
      @NonNull TextView tvNbrPlace, @NonNull TextView tvNbrTitle, @NonNull AppCompatTextView tvNotif) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dividerBottom = dividerBottom;
    this.edtAddress = edtAddress;
    this.edtName = edtName;
    this.layoutName = layoutName;
    this.layoutNotif = layoutNotif;
    this.layoutNotifBox = layoutNotifBox;
    this.layoutPlace = layoutPlace;
    this.layoutSelectCat = layoutSelectCat;
    this.rvCategoriesParent = rvCategoriesParent;
    this.rvCategoriesSub = rvCategoriesSub;
    this.scrollView = scrollView;
    this.selectDistance = selectDistance;
    this.switchNotifications = switchNotifications;
    this.tvDistance = tvDistance;
    this.tvLabelCat = tvLabelCat;
    this.tvLabelCatSub = tvLabelCatSub;
    this.tvLabelPlace = tvLabelPlace;
    this.tvLabelPlaceSub = tvLabelPlaceSub;
    this.tvNbrCat = tvNbrCat;
    this.tvNbrNotif = tvNbrNotif;
    this.tvNbrPlace = tvNbrPlace;
    this.tvNbrTitle = tvNbrTitle;
    this.tvNotif = tvNotif;
  }

  /**
   * Returns the outer LinearLayout, not scrollView. A fragment would attach or return this root,
   * with scrollView as a descendant inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come from its own layout attributes without
    // container-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent still lets its LayoutParams type be used, and
    // attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // All 24 lookups run in field order, each setting id first. For example, if edt_name is
    // absent, app_bar, divider_bottom and edt_address pass, id becomes R.id.edt_name, the check
    // breaks, and layout_name through tv_notif are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so these views may sit at any depth,
      // including inside scrollView.
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.edt_address;
      AVNewTextField edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AVNewTextField edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_notif;
      LinearLayout layoutNotif = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotif == null) {
        break missingId;
      }

      id = R.id.layout_notif_box;
      LinearLayout layoutNotifBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifBox == null) {
        break missingId;
      }

      id = R.id.layout_place;
      LinearLayout layoutPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlace == null) {
        break missingId;
      }

      id = R.id.layout_select_cat;
      // The target type comes from the assignment: a view with this id that is not an AVButton
      // throws ClassCastException here instead of being reported as missing.
      AVButton layoutSelectCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCat == null) {
        break missingId;
      }

      id = R.id.rv_categories_parent;
      RecyclerView rvCategoriesParent = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesParent == null) {
        break missingId;
      }

      id = R.id.rv_categories_sub;
      RecyclerView rvCategoriesSub = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesSub == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // scrollView is itself a descendant found by id, so views nested inside it are still
      // reachable through the same root search.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_distance;
      SeekBar selectDistance = ViewBindings.findChildViewById(rootView, id);
      if (selectDistance == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      // SwitchMaterial comes from the Material Components library, so the layout element for this
      // id must be that class or a subclass.
      SwitchMaterial switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_label_cat;
      TextView tvLabelCat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCat == null) {
        break missingId;
      }

      id = R.id.tv_label_cat_sub;
      TextView tvLabelCatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCatSub == null) {
        break missingId;
      }

      id = R.id.tv_label_place;
      TextView tvLabelPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPlace == null) {
        break missingId;
      }

      id = R.id.tv_label_place_sub;
      TextView tvLabelPlaceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPlaceSub == null) {
        break missingId;
      }

      id = R.id.tv_nbr_cat;
      TextView tvNbrCat = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrCat == null) {
        break missingId;
      }

      id = R.id.tv_nbr_notif;
      TextView tvNbrNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrNotif == null) {
        break missingId;
      }

      id = R.id.tv_nbr_place;
      TextView tvNbrPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrPlace == null) {
        break missingId;
      }

      id = R.id.tv_nbr_title;
      TextView tvNbrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrTitle == null) {
        break missingId;
      }

      id = R.id.tv_notif;
      AppCompatTextView tvNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotif == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new SelectionFragmentBinding((LinearLayout) rootView, appBar, dividerBottom,
          edtAddress, edtName, layoutName, layoutNotif, layoutNotifBox, layoutPlace, layoutSelectCat,
          rvCategoriesParent, rvCategoriesSub, scrollView, selectDistance, switchNotifications,
          tvDistance, tvLabelCat, tvLabelCatSub, tvLabelPlace, tvLabelPlaceSub, tvNbrCat,
          tvNbrNotif, tvNbrPlace, tvNbrTitle, tvNotif);
    }
    // The failure message uses the resource name of the first missing id, so a missing view is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
