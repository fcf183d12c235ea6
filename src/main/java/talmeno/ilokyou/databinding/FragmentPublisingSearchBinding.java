/*
 * Binds the fragment_publising_search layout to twelve typed, final view references, including a
 * RecyclerView, a ComposeView and two plain Views. inflate builds the tree and always finishes in
 * bind. bind looks up each required id among the root's descendants, in field order, and returns a
 * binding only when every lookup succeeds. The first missing view ends bind with an exception
 * carrying that view's resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentPublisingSearchBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnSeeAllThematics;

  /**
   * Declared as a plain View, so only the base View API is available on it without a cast; bind
   * accepts any view type under this id.
   */
  @NonNull
  public final View circleWhite;

  @NonNull
  public final ImageView imgSearchSkeleton;

  @NonNull
  public final LinearLayout layoutFav;

  @NonNull
  public final LinearLayout layoutThematic;

  @NonNull
  public final ScrollView mainLayout;

  /**
   * Typed as ComposeView, not RecyclerView, despite sharing the rv prefix with rvThematic; the
   * layout must declare a ComposeView under rv_fav or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ComposeView rvFav;

  @NonNull
  public final RecyclerView rvThematic;

  /**
   * A plain View like circleWhite; bind only checks that something with this id exists.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentPublisingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnSeeAllThematics, @NonNull View circleWhite,
      @NonNull ImageView imgSearchSkeleton, @NonNull LinearLayout layoutFav,
      @NonNull LinearLayout layoutThematic, @NonNull ScrollView mainLayout,
      @NonNull ComposeView rvFav, @NonNull RecyclerView rvThematic, @NonNull View shadow,
      @NonNull TextView tvSubInfo, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSeeAllThematics = btnSeeAllThematics;
    this.circleWhite = circleWhite;
    this.imgSearchSkeleton = imgSearchSkeleton;
    this.layoutFav = layoutFav;
    this.layoutThematic = layoutThematic;
    this.mainLayout = mainLayout;
    this.rvFav = rvFav;
    this.rvThematic = rvThematic;
    this.shadow = shadow;
    this.tvSubInfo = tvSubInfo;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublisingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublisingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_publising_search, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublisingSearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Example: if rv_fav is missing, the first seven lookups succeed, id ends as R.id.rv_fav, and
    // rvThematic, shadow and both text views are never searched.
    missingId: {
      // The id here is appBar, not app_bar, so the layout must use that exact spelling.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_see_all_thematics;
      AVButton btnSeeAllThematics = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllThematics == null) {
        break missingId;
      }

      id = R.id.circle_white;
      View circleWhite = ViewBindings.findChildViewById(rootView, id);
      if (circleWhite == null) {
        break missingId;
      }

      id = R.id.img_search_skeleton;
      ImageView imgSearchSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSkeleton == null) {
        break missingId;
      }

      id = R.id.layout_fav;
      LinearLayout layoutFav = ViewBindings.findChildViewById(rootView, id);
      if (layoutFav == null) {
        break missingId;
      }

      id = R.id.layout_thematic;
      LinearLayout layoutThematic = ViewBindings.findChildViewById(rootView, id);
      if (layoutThematic == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_fav;
      ComposeView rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      id = R.id.rv_thematic;
      RecyclerView rvThematic = ViewBindings.findChildViewById(rootView, id);
      if (rvThematic == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException here
      // after all twelve lookups passed.
      return new FragmentPublisingSearchBinding((ConstraintLayout) rootView, appBar,
          btnSeeAllThematics, circleWhite, imgSearchSkeleton, layoutFav, layoutThematic, mainLayout,
          rvFav, rvThematic, shadow, tvSubInfo, tvSubTitle);
    }
    // getResourceName gives the failed id in package:type/entry form, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
