/*
 * Binds the views of the edit_profile_fragment_avis layout. inflate creates the ConstraintLayout
 * root, and bind gathers the empty-state panel, a second LinearLayout, the reviews RecyclerView,
 * its NestedScrollView and a divider view. The root is exposed twice, as getRoot's result and as
 * the public rootLayout field, and both are the same object. A missing child id makes bind throw
 * with that id's resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class EditProfileFragmentAvisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final NestedScrollView scrollViewReviews;

  @NonNull
  public final View vDivier;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as rootLayout.
   */
  private EditProfileFragmentAvisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvReviews,
      @NonNull NestedScrollView scrollViewReviews, @NonNull View vDivier) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.linearLayout2 = linearLayout2;
    this.rootLayout = rootLayout;
    this.rvReviews = rvReviews;
    this.scrollViewReviews = scrollViewReviews;
    this.vDivier = vDivier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFragmentAvisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFragmentAvisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the root, not the parent, is what bind receives;
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_profile_fragment_avis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFragmentAvisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // With layout_empty_state present but linearLayout2 absent, the block is left holding
    // R.id.linearLayout2, and the root cast below never runs.
    missingId: {
      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // below the root and would never return it. Because this cast sits after two lookups, a
      // non-ConstraintLayout root that also lacks layout_empty_state reports the missing id, not a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.scroll_view_reviews;
      NestedScrollView scrollViewReviews = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewReviews == null) {
        break missingId;
      }

      // The id is used exactly as the layout declares it, so the field is named vDivier to match.
      id = R.id.v_divier;
      View vDivier = ViewBindings.findChildViewById(rootView, id);
      if (vDivier == null) {
        break missingId;
      }

      // Both rootView and rootLayout come from the same object, so getRoot() == rootLayout holds
      // for every instance.
      return new EditProfileFragmentAvisBinding((ConstraintLayout) rootView, layoutEmptyState,
          linearLayout2, rootLayout, rvReviews, scrollViewReviews, vDivier);
    }
    // Converts the failing id to its resource name for the NullPointerException message, so the
    // thrown error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
