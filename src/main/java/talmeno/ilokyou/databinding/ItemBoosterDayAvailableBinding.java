/*
 * Wraps the item_booster_day_available layout: a ConstraintLayout root holding the iv_corner image
 * and the tv_booster_day text view. inflate produces the tree and hands it to bind. bind checks
 * iv_corner and then tv_booster_day, building the binding only once both are found and otherwise
 * throwing a NullPointerException with the first missing ID's resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;

public final class ItemBoosterDayAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCorner;

  /**
   * Not looked up separately; bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AVTextView tvBoosterDay;

  private ItemBoosterDayAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCorner, @NonNull ConstraintLayout layoutRoot,
      @NonNull AVTextView tvBoosterDay) {
    this.rootView = rootView;
    this.ivCorner = ivCorner;
    this.layoutRoot = layoutRoot;
    this.tvBoosterDay = tvBoosterDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoosterDayAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is attached
    // and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoosterDayAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booster_day_available, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but reaching this line with a null parent throws
      // NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoosterDayAvailableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_corner;
      ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // id is overwritten before each lookup; if iv_corner succeeded and this lookup fails, the
      // exception reports tv_booster_day.
      id = R.id.tv_booster_day;
      // The generic return is assigned to AVTextView, so a view of another class under this ID
      // fails here with ClassCastException rather than returning null.
      AVTextView tvBoosterDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosterDay == null) {
        break missingId;
      }

      return new ItemBoosterDayAvailableBinding((ConstraintLayout) rootView, ivCorner, layoutRoot,
          tvBoosterDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
