/*
 * Gives typed access to the fragment_search_list layout: an app bar, a refreshable list, two
 * linear progress indicators, a post-search area and an included empty_search layout. inflate
 * creates the ConstraintLayout tree and hands it to bind. bind resolves ten children by id, wraps
 * the included layout in its own EmptySearchBinding, and only then builds the binding. If any
 * lookup returns null, bind throws NullPointerException naming that id instead of returning.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final AVButton btnPostSearch;

  /**
   * Holds the nested binding for the included empty_search layout rather than the view itself; the
   * included view is reached through that binding's getRoot.
   */
  @NonNull
  public final EmptySearchBinding emptySearch;

  @NonNull
  public final LinearLayout layoutPostSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so any view class under the shadow id is accepted by the lookup.
   */
  @NonNull
  public final View shadow;

  private FragmentSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearProgressIndicator appendProgress,
      @NonNull AVButton btnPostSearch, @NonNull EmptySearchBinding emptySearch,
      @NonNull LinearLayout layoutPostSearch, @NonNull RecyclerView list,
      @NonNull LinearProgressIndicator prependProgress, @NonNull FrameLayout progressContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View shadow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appendProgress = appendProgress;
    this.btnPostSearch = btnPostSearch;
    this.emptySearch = emptySearch;
    this.layoutPostSearch = layoutPostSearch;
    this.list = list;
    this.prependProgress = prependProgress;
    this.progressContainer = progressContainer;
    this.refreshLayout = refreshLayout;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes the root's layout params,
    // and addView below performs the attach, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each lookup sets id first, so a break leaves the failing view's id ready for the message
    // built after the block.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.btn_post_search;
      AVButton btnPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnPostSearch == null) {
        break missingId;
      }

      id = R.id.empty_search;
      // The included layout is looked up as a plain View because only its existence is checked
      // here; its own children are bound in the next step.
      View emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }
      // Any exception raised inside EmptySearchBinding.bind propagates out of this method
      // unchanged rather than through the missingId path. It is reached only after the
      // empty_search view itself was found.
      EmptySearchBinding binding_emptySearch = EmptySearchBinding.bind(emptySearch);

      id = R.id.layout_post_search;
      LinearLayout layoutPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // binding_emptySearch, not the raw emptySearch view, is passed, matching the constructor's
      // EmptySearchBinding parameter; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentSearchListBinding((ConstraintLayout) rootView, appBar, appendProgress,
          btnPostSearch, binding_emptySearch, layoutPostSearch, list, prependProgress,
          progressContainer, refreshLayout, shadow);
    }
    // Resolves the last id tried to its resource name so the exception identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
