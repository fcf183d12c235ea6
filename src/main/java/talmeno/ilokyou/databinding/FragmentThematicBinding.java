/*
 * Inflates the fragment_thematic layout and binds fifteen views under its ConstraintLayout root to
 * public final fields. These include three RecyclerViews, a scroll view, a loading view, a button
 * and several TextViews. inflate always goes through bind, which checks fourteen ids in a fixed
 * order and throws on the first one that is absent. The fifteenth field, rootLayout, is not looked
 * up: it is the root itself. Only the private constructor assigns the fields, so every field of a
 * returned binding is non-null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentThematicBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootLayout below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnValid;

  /**
   * Typed only as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View dvdRelatedThematic;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LoadingViewFull loadingView;

  /**
   * Not found by id; bind sets it to the root view, so rootLayout == getRoot() always holds.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvRelatedThematics;

  @NonNull
  public final RecyclerView rvThematicServices;

  @NonNull
  public final RecyclerView rvThematicTools;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed only as View; bind checks it exists but imposes no class on it.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvNumberSearchSelected;

  @NonNull
  public final TextView tvRelatedThematics;

  @NonNull
  public final TextView tvTitleObjectsList;

  @NonNull
  public final TextView tvTitleServicesList;

  /**
   * Private; bind supplies every argument after its null checks, and it passes the cast root for
   * both rootView and rootLayout.
   */
  private FragmentThematicBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnValid, @NonNull View dvdRelatedThematic,
      @NonNull LinearLayout layoutAction, @NonNull LoadingViewFull loadingView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvRelatedThematics,
      @NonNull RecyclerView rvThematicServices, @NonNull RecyclerView rvThematicTools,
      @NonNull NestedScrollView scrollView, @NonNull View shadow,
      @NonNull TextView tvNumberSearchSelected, @NonNull TextView tvRelatedThematics,
      @NonNull TextView tvTitleObjectsList, @NonNull TextView tvTitleServicesList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.dvdRelatedThematic = dvdRelatedThematic;
    this.layoutAction = layoutAction;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.rvRelatedThematics = rvRelatedThematics;
    this.rvThematicServices = rvThematicServices;
    this.rvThematicTools = rvThematicTools;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.tvNumberSearchSelected = tvNumberSearchSelected;
    this.tvRelatedThematics = tvRelatedThematics;
    this.tvTitleObjectsList = tvTitleObjectsList;
    this.tvTitleServicesList = tvTitleServicesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is not attached to any container.
   */
  @NonNull
  public static FragmentThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root. A non-null parent is used
    // only to produce fitting layout params.
    View root = inflater.inflate(R.layout.fragment_thematic, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThematicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves id set to the failing lookup. For example, if loading_view is missing, the
    // first four lookups pass, the fifth breaks, and the exception reports loading_view.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.dvd_related_thematic;
      View dvdRelatedThematic = ViewBindings.findChildViewById(rootView, id);
      if (dvdRelatedThematic == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, before rv_related_thematics and the later ids are
      // checked, rather than a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Every lookup from here on runs only once the root has been confirmed as a
      // ConstraintLayout.
      id = R.id.rv_related_thematics;
      RecyclerView rvRelatedThematics = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedThematics == null) {
        break missingId;
      }

      id = R.id.rv_thematic_services;
      RecyclerView rvThematicServices = ViewBindings.findChildViewById(rootView, id);
      if (rvThematicServices == null) {
        break missingId;
      }

      id = R.id.rv_thematic_tools;
      RecyclerView rvThematicTools = ViewBindings.findChildViewById(rootView, id);
      if (rvThematicTools == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_number_search_selected;
      TextView tvNumberSearchSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSearchSelected == null) {
        break missingId;
      }

      id = R.id.tv_related_thematics;
      TextView tvRelatedThematics = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedThematics == null) {
        break missingId;
      }

      id = R.id.tv_title_objects_list;
      TextView tvTitleObjectsList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleObjectsList == null) {
        break missingId;
      }

      id = R.id.tv_title_services_list;
      TextView tvTitleServicesList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleServicesList == null) {
        break missingId;
      }

      // The root is cast again for rootView; by this point the earlier cast has already succeeded,
      // so this one cannot fail.
      return new FragmentThematicBinding((ConstraintLayout) rootView, appBar, btnValid,
          dvdRelatedThematic, layoutAction, loadingView, rootLayout, rvRelatedThematics,
          rvThematicServices, rvThematicTools, scrollView, shadow, tvNumberSearchSelected,
          tvRelatedThematics, tvTitleObjectsList, tvTitleServicesList);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
