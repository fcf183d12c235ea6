/*
 * Inflates the fragment_tinder_like layout and binds ten required child views of its
 * ConstraintLayout root to public final fields. The fields cover three ImageViews, a custom header
 * layout, a loading view and five TextViews. Both inflate overloads pass the inflated root to
 * bind. bind resolves ids in declaration order, builds the binding only when all are found, and
 * otherwise throws naming the first id it could not find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.user_header.ViewUserLayout;

public final class FragmentTinderLikeBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView rather than a button type, so any behaviour on tap must be attached by
   * the caller.
   */
  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnRefuse;

  /**
   * Uses a custom layout class, so the view found under header_user_bar must be of that class or a
   * subclass.
   */
  @NonNull
  public final ViewUserLayout headerUserBar;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvSearchDescribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all ten lookups have returned non-null views.
   */
  private FragmentTinderLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAccept, @NonNull ImageView btnRefuse,
      @NonNull ViewUserLayout headerUserBar, @NonNull ImageView imgSearch,
      @NonNull LoadingViewFull loadingView, @NonNull TextView tvBudget, @NonNull TextView tvCity,
      @NonNull TextView tvExplain, @NonNull TextView tvSearchDescribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.headerUserBar = headerUserBar;
    this.imgSearch = imgSearch;
    this.loadingView = loadingView;
    this.tvBudget = tvBudget;
    this.tvCity = tvCity;
    this.tvExplain = tvExplain;
    this.tvSearchDescribe = tvSearchDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; the caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentTinderLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTinderLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root, which is what bind
    // expects. The optional parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_tinder_like, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTinderLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in declaration order. If both tv_city and tv_title are missing, only tv_city
    // is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.btn_accept;
      ImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      ImageView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.header_user_bar;
      ViewUserLayout headerUserBar = ViewBindings.findChildViewById(rootView, id);
      if (headerUserBar == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The id is assigned before each lookup, so after a break it identifies the view that was
      // missing.
      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_search_describe;
      TextView tvSearchDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this is checked
      // only after every child was found.
      return new FragmentTinderLikeBinding((ConstraintLayout) rootView, btnAccept, btnRefuse,
          headerUserBar, imgSearch, loadingView, tvBudget, tvCity, tvExplain, tvSearchDescribe,
          tvTitle);
    }
    // getResourceName converts the id into its package:type/entry name, and that name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
