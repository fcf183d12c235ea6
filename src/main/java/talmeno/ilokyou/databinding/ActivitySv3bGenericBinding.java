/*
 * Gives typed access to the ten required child views of the activity_sv3b_generic layout, under a
 * ConstraintLayout root. The inflate overloads build the tree and hand it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind checks the IDs one after another and throws on
 * the first absent one, so a returned binding always has every field set. toolbarLayout is a
 * ConstraintLayout found by ID inside the tree, not the root that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.LoadingViewFull;

public final class ActivitySv3bGenericBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sv3bContentTextview;

  @NonNull
  public final AVButton sv3bMainButton;

  @NonNull
  public final LinearLayout sv3bProposalList;

  @NonNull
  public final TextView sv3bTitleTextview;

  /**
   * A nested ConstraintLayout looked up by ID, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvNoCredit;

  /**
   * Reachable only through bind, after all ten lookups have returned non-null views.
   */
  private ActivitySv3bGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnClose,
      @NonNull LoadingViewFull loadingView, @NonNull ScrollView scrollView,
      @NonNull TextView sv3bContentTextview, @NonNull AVButton sv3bMainButton,
      @NonNull LinearLayout sv3bProposalList, @NonNull TextView sv3bTitleTextview,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvNoCredit) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClose = btnClose;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.sv3bContentTextview = sv3bContentTextview;
    this.sv3bMainButton = sv3bMainButton;
    this.sv3bProposalList = sv3bProposalList;
    this.sv3bTitleTextview = sv3bTitleTextview;
    this.toolbarLayout = toolbarLayout;
    this.tvNoCredit = tvNoCredit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySv3bGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySv3bGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root even when a parent is given; the
    // parent only shapes its layout params here.
    View root = inflater.inflate(R.layout.activity_sv3b_generic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySv3bGenericBinding bind(@NonNull View rootView) {
    // Last ID tried; read only on the error path to name the missing view.
    int id;
    // Each null lookup jumps past the return to the throw below, skipping the remaining lookups.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sv3b_content_textview;
      TextView sv3bContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (sv3bContentTextview == null) {
        break missingId;
      }

      id = R.id.sv3b_main_button;
      AVButton sv3bMainButton = ViewBindings.findChildViewById(rootView, id);
      if (sv3bMainButton == null) {
        break missingId;
      }

      id = R.id.sv3b_proposal_list;
      LinearLayout sv3bProposalList = ViewBindings.findChildViewById(rootView, id);
      if (sv3bProposalList == null) {
        break missingId;
      }

      id = R.id.sv3b_title_textview;
      TextView sv3bTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (sv3bTitleTextview == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_credit;
      TextView tvNoCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCredit == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new ActivitySv3bGenericBinding((ConstraintLayout) rootView, appBarLayout, btnClose,
          loadingView, scrollView, sv3bContentTextview, sv3bMainButton, sv3bProposalList,
          sv3bTitleTextview, toolbarLayout, tvNoCredit);
    }
    // getResourceName maps the int ID back to its name, for example turning R.id.btn_close into a
    // package:id/btn_close string, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
