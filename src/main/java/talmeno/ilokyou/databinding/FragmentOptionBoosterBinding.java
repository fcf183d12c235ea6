/*
 * Gives typed references to the root and 10 child widgets of the fragment_option_booster layout.
 * Both inflate overloads end in bind, which looks up each id in a fixed order and builds the
 * binding through the private constructor only when all are present. A missing id leads to a
 * NullPointerException naming that id, so a binding is never half filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.SegmentedControl;

public final class FragmentOptionBoosterBinding implements ViewBinding {
  /**
   * Private, returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ConstraintLayout layoutBoostedToday;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final SegmentedControl segcDate;

  @NonNull
  public final TextView textView16;

  /**
   * Only bind calls this, after checking every argument is non-null.
   */
  private FragmentOptionBoosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull View divider, @NonNull ImageView imageView32,
      @NonNull ImageView ivCorner, @NonNull ConstraintLayout layoutBoostedToday,
      @NonNull LinearLayout layoutGlobal, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView rvDates, @NonNull SegmentedControl segcDate,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.imageView32 = imageView32;
    this.ivCorner = ivCorner;
    this.layoutBoostedToday = layoutBoostedToday;
    this.layoutGlobal = layoutGlobal;
    this.loadingView = loadingView;
    this.rvDates = rvDates;
    this.segcDate = segcDate;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent when attachToParent is true, since parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentOptionBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own root while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_option_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView happens before the id checks, so a failing bind can leave root already attached
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout built from this layout; a different root type fails at the
   * cast in the return.
   */
  @NonNull
  public static FragmentOptionBoosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Success returns from inside the block; any break falls through to the throw with id set to
    // the missing id.
    missingId: {
      id = R.id.app_bar;
      // A null result means no view below rootView has this id.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Stops at the first miss, so only the earliest missing id in this order appears in the
        // message.
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.layout_boosted_today;
      ConstraintLayout layoutBoostedToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoostedToday == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_dates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.segc_date;
      SegmentedControl segcDate = ViewBindings.findChildViewById(rootView, id);
      if (segcDate == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new FragmentOptionBoosterBinding((ConstraintLayout) rootView, appBar, divider,
          imageView32, ivCorner, layoutBoostedToday, layoutGlobal, loadingView, rvDates, segcDate,
          textView16);
    }
    // The resource name of the failing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
