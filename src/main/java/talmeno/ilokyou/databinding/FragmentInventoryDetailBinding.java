/*
 * Binds the views of the fragment_inventory_detail layout to typed fields. The inflate methods
 * create the tree and delegate to bind, and bind checks ten child ids in turn before building the
 * object. If any id is absent, bind throws with that id's resource name instead of returning. The
 * resulting fields are final and hold views found at bind time.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

/**
 * Holds final references to the root and to ten child views. Instances are built only by bind.
 */
public final class FragmentInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayoutCompat layoutSignFirst;

  @NonNull
  public final LinearLayoutCompat layoutSignSecond;

  @NonNull
  public final NestedScrollView nestedScrollView17;

  /**
   * A LinearLayout, so the view carrying this id must be one, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout progressLoadingPdf;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvSignDateFirst;

  @NonNull
  public final TextView tvSignDateSecond;

  @NonNull
  public final TextView tvSignFirst;

  @NonNull
  public final TextView tvSignSecond;

  /**
   * Private, so every instance has passed the null checks in bind first.
   */
  private FragmentInventoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayoutCompat layoutSignFirst,
      @NonNull LinearLayoutCompat layoutSignSecond, @NonNull NestedScrollView nestedScrollView17,
      @NonNull LinearLayout progressLoadingPdf, @NonNull RecyclerView rvPictures,
      @NonNull TextView tvSignDateFirst, @NonNull TextView tvSignDateSecond,
      @NonNull TextView tvSignFirst, @NonNull TextView tvSignSecond) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutSignFirst = layoutSignFirst;
    this.layoutSignSecond = layoutSignSecond;
    this.nestedScrollView17 = nestedScrollView17;
    this.progressLoadingPdf = progressLoadingPdf;
    this.rvPictures = rvPictures;
    this.tvSignDateFirst = tvSignDateFirst;
    this.tvSignDateSecond = tvSignDateSecond;
    this.tvSignFirst = tvSignFirst;
    this.tvSignSecond = tvSignSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added by hand only when asked. A true attachToParent
   * with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inventory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given here must be a ConstraintLayout, because the final cast assumes it. The
   * children are looked up by id beneath it.
   */
  @NonNull
  public static FragmentInventoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each check sets id before the lookup, so after a break id still holds the missing view's id.
    // For example, a tree without rv_pictures passes the first five checks and leaves with
    // R.id.rv_pictures.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_sign_first;
      LinearLayoutCompat layoutSignFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignFirst == null) {
        break missingId;
      }

      id = R.id.layout_sign_second;
      LinearLayoutCompat layoutSignSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignSecond == null) {
        break missingId;
      }

      id = R.id.nestedScrollView17;
      NestedScrollView nestedScrollView17 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView17 == null) {
        break missingId;
      }

      id = R.id.progress_loading_pdf;
      LinearLayout progressLoadingPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingPdf == null) {
        break missingId;
      }

      id = R.id.rv_pictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tv_sign_date_first;
      TextView tvSignDateFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDateFirst == null) {
        break missingId;
      }

      id = R.id.tv_sign_date_second;
      TextView tvSignDateSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDateSecond == null) {
        break missingId;
      }

      id = R.id.tv_sign_first;
      TextView tvSignFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSignFirst == null) {
        break missingId;
      }

      id = R.id.tv_sign_second;
      TextView tvSignSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSecond == null) {
        break missingId;
      }

      // Only reached when none of the ten lookups returned null.
      return new FragmentInventoryDetailBinding((ConstraintLayout) rootView, appBar,
          layoutSignFirst, layoutSignSecond, nestedScrollView17, progressLoadingPdf, rvPictures,
          tvSignDateFirst, tvSignDateSecond, tvSignFirst, tvSignSecond);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
