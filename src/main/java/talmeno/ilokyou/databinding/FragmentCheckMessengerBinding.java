/*
 * Binds fragment_check_messenger to typed fields for an app bar, a post button, a divider, a
 * bottom bar, an empty-state image, a channel RecyclerView, a scroll container and two text views.
 * inflate builds the tree and delegates to bind, which resolves each ID in order and throws on the
 * first one missing. Unlike the other fields, rootLayout is not looked up: bind sets it to the
 * root itself, so rootLayout and getRoot() return the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentCheckMessengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnPostNew;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView layoutEmptyState;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  private FragmentCheckMessengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnPostNew, @NonNull View divider,
      @NonNull LinearLayout layoutBottom, @NonNull ImageView layoutEmptyState,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvChannels,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPostNew = btnPostNew;
    this.divider = divider;
    this.layoutBottom = layoutBottom;
    this.layoutEmptyState = layoutEmptyState;
    this.rootLayout = rootLayout;
    this.rvChannels = rvChannels;
    this.scrollLayout = scrollLayout;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout parameters, while false leaves attaching
    // to addView below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_check_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckMessengerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The lookup order is appBar, btn_post_new, divider, layout_bottom, layout_empty_state, then
    // the root cast, then rv_channels, scroll_layout, tv_primary, tv_secondary. Example: if
    // scroll_layout and tv_primary are both absent, the error names scroll_layout only.
    missingId: {
      // This lookup uses R.id.appBar, not the app_bar ID used by the other bindings here. A layout
      // that names its bar app_bar fails at this step.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_post_new;
      AVButton btnPostNew = ViewBindings.findChildViewById(rootView, id);
      if (btnPostNew == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is a plain View, so any widget carrying this ID satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      // layout_empty_state must be an ImageView. Any other view class under this ID throws
      // ClassCastException at this assignment.
      ImageView layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      // This cast runs partway through the sequence. A root that is not a ConstraintLayout throws
      // ClassCastException before rv_channels and the later IDs are checked, with no missing-view
      // message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_channels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // The constructor receives the same cast root twice, once as rootView and once as
      // rootLayout.
      return new FragmentCheckMessengerBinding((ConstraintLayout) rootView, appBar, btnPostNew,
          divider, layoutBottom, layoutEmptyState, rootLayout, rvChannels, scrollLayout, tvPrimary,
          tvSecondary);
    }
    // id holds the last ID assigned before the block exited, which is the one that failed. The
    // message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
