/*
 * Binds the activity_certif_mobile layout, rooted in a CoordinatorLayout, to its fragment
 * container, app bar views and loader. inflate expands the layout, optionally adds it to parent,
 * then calls bind, which looks up each required child by ID and throws NullPointerException naming
 * the first one missing. The progress_container child is handled differently: it is found as a
 * plain View and wrapped in its own ViewAllomojiLoaderBinding, so the field exposes that nested
 * binding rather than the view.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class ActivityCertifMobileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout activityCertifMobileFragmentContainer;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a binding, not a view; the loader's views are reached through it.
   */
  @NonNull
  public final ViewAllomojiLoaderBinding progressContainer;

  private ActivityCertifMobileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activityCertifMobileFragmentContainer, @NonNull AppBarView appBar,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ViewAllomojiLoaderBinding progressContainer) {
    this.rootView = rootView;
    this.activityCertifMobileFragmentContainer = activityCertifMobileFragmentContainer;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so that inflate returns the layout's root, which bind needs; attaching,
    // when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_certif_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.activity_certif_mobile_fragment_container;
      FrameLayout activityCertifMobileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCertifMobileFragmentContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_container;
      // Typed as View because this lookup only checks that the ID is present; typing its children
      // is left to ViewAllomojiLoaderBinding.bind.
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // Called only after the null check, so a missing progress_container is reported by this
      // method itself; anything the nested bind throws propagates out of this bind unchanged.
      ViewAllomojiLoaderBinding binding_progressContainer = ViewAllomojiLoaderBinding.bind(progressContainer);

      return new ActivityCertifMobileBinding((CoordinatorLayout) rootView,
          activityCertifMobileFragmentContainer, appBar, appBarLayout, binding_progressContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
