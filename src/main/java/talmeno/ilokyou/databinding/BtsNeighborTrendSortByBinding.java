/*
 * Gives typed access to the eight child views of the R.layout.bts_neighbor_trend_sort_by layout,
 * whose root is a LinearLayout: a button, a divider, two row layouts, a close image, two radio
 * buttons and a title. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which resolves every child
 * before the private constructor stores them, so a returned instance never holds a null field.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class BtsNeighborTrendSortByBinding implements ViewBinding {
  /**
   * Top-level view; bind casts the given root to LinearLayout, so a layout with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout layoutSortByDate;

  @NonNull
  public final LinearLayout layoutSortByDistance;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final MaterialRadioButton radioSortByDate;

  @NonNull
  public final MaterialRadioButton radioSortByDistance;

  @NonNull
  public final TextView title;

  private BtsNeighborTrendSortByBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnValid, @NonNull View divider4,
      @NonNull LinearLayout layoutSortByDate, @NonNull LinearLayout layoutSortByDistance,
      @NonNull ImageView menuBtnClose, @NonNull MaterialRadioButton radioSortByDate,
      @NonNull MaterialRadioButton radioSortByDistance, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.divider4 = divider4;
    this.layoutSortByDate = layoutSortByDate;
    this.layoutSortByDistance = layoutSortByDistance;
    this.menuBtnClose = menuBtnClose;
    this.radioSortByDate = radioSortByDate;
    this.radioSortByDistance = radioSortByDistance;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static BtsNeighborTrendSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards; the
   * parent is still passed so the inflater can build layout params for the root. When
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static BtsNeighborTrendSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_neighbor_trend_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one, so only that one is
   * reported; for example, if radio_sort_by_date and title are both missing, id holds
   * R.id.radio_sort_by_date after the break and the message names it.
   */
  @NonNull
  public static BtsNeighborTrendSortByBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layout_sort_by_date;
      LinearLayout layoutSortByDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByDate == null) {
        break missingId;
      }

      id = R.id.layout_sort_by_distance;
      LinearLayout layoutSortByDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByDistance == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.radio_sort_by_date;
      MaterialRadioButton radioSortByDate = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByDate == null) {
        break missingId;
      }

      id = R.id.radio_sort_by_distance;
      MaterialRadioButton radioSortByDistance = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByDistance == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new BtsNeighborTrendSortByBinding((LinearLayout) rootView, btnValid, divider4,
          layoutSortByDate, layoutSortByDistance, menuBtnClose, radioSortByDate,
          radioSortByDistance, title);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
