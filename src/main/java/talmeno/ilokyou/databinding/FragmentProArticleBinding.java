/*
 * Holds typed references to the seventeen required views of the fragment_pro_article layout: an
 * app bar, buttons, a search field and its container, two RecyclerViews, a loading view and
 * several empty-state and subscription panels. inflate creates the tree from the layout and
 * forwards it to bind. bind resolves every child by id in a fixed order and stops with a
 * NullPointerException at the first one it cannot find. Only a fully resolved set reaches the
 * private constructor, so each public field is non-null from the start, and getRoot exposes the
 * ConstraintLayout at the top.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentProArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnNewArticle;

  @NonNull
  public final AVButton btnNewArticleBis;

  @NonNull
  public final AVButton btnReactivePauseSp;

  /**
   * btnSearch is typed as a plain ImageView, unlike the AVButton fields, so only ImageView methods
   * are available on it without a cast.
   */
  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout emptySearch;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  @NonNull
  public final LinearLayout layoutContentEmpty;

  /**
   * layoutEmpty is a NestedScrollView, while layoutContentEmpty is a LinearLayout with its own id.
   * Both are looked up separately, and both must be present.
   */
  @NonNull
  public final NestedScrollView layoutEmpty;

  @NonNull
  public final LoadingViewFull layoutLoading;

  @NonNull
  public final LinearLayout layoutPremierPaused;

  /**
   * Both RecyclerViews are handed over bare, and neither shows items until a caller attaches a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final RecyclerView rvTuto;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView tvPrimaryEmptyState;

  /**
   * Arguments are positional, and many share a type (five AVButton, five LinearLayout, two
   * RecyclerView). Swapping two of them in the call inside bind would still compile but would bind
   * fields to the wrong views.
   */
  private FragmentProArticleBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnNewArticle, @NonNull AVButton btnNewArticleBis,
      @NonNull AVButton btnReactivePauseSp, @NonNull ImageView btnSearch,
      @NonNull AVButton btnSubscribePremierPro, @NonNull EditText edtSearch,
      @NonNull LinearLayout emptySearch, @NonNull LinearLayout layoutBecomePremierPro,
      @NonNull LinearLayout layoutContentEmpty, @NonNull NestedScrollView layoutEmpty,
      @NonNull LoadingViewFull layoutLoading, @NonNull LinearLayout layoutPremierPaused,
      @NonNull RecyclerView rvCustomers, @NonNull RecyclerView rvTuto,
      @NonNull LinearLayout searchView, @NonNull TextView tvPrimaryEmptyState) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNewArticle = btnNewArticle;
    this.btnNewArticleBis = btnNewArticleBis;
    this.btnReactivePauseSp = btnReactivePauseSp;
    this.btnSearch = btnSearch;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.edtSearch = edtSearch;
    this.emptySearch = emptySearch;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutContentEmpty = layoutContentEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.layoutPremierPaused = layoutPremierPaused;
    this.rvCustomers = rvCustomers;
    this.rvTuto = rvTuto;
    this.searchView = searchView;
    this.tvPrimaryEmptyState = tvPrimaryEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and is never attached here. The manual addView
    // lets the method return the inflated root either way. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pro_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check jumps out of this labelled block to the shared error path. Because id is
    // reassigned just before each lookup, it names the first view missing in this order.
    missingId: {
      // appBar here and searchView below use camelCase ids, unlike the snake_case ids of the other
      // views. That makes R.id.appBar a different constant from R.id.app_bar.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_new_article;
      AVButton btnNewArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnNewArticle == null) {
        break missingId;
      }

      id = R.id.btn_new_article_bis;
      AVButton btnNewArticleBis = ViewBindings.findChildViewById(rootView, id);
      if (btnNewArticleBis == null) {
        break missingId;
      }

      id = R.id.btn_reactive_pause_sp;
      AVButton btnReactivePauseSp = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivePauseSp == null) {
        break missingId;
      }

      id = R.id.btn_search;
      // The lookup returns a generic type, so a view with this id that is not an ImageView throws
      // ClassCastException at this assignment rather than producing null.
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier_pro;
      AVButton btnSubscribePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremierPro == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_search;
      LinearLayout emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_content_empty;
      LinearLayout layoutContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      NestedScrollView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_premier_paused;
      LinearLayout layoutPremierPaused = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremierPaused == null) {
        break missingId;
      }

      id = R.id.rv_customers;
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.rv_tuto;
      RecyclerView rvTuto = ViewBindings.findChildViewById(rootView, id);
      if (rvTuto == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_primary_empty_state;
      TextView tvPrimaryEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryEmptyState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentProArticleBinding((ConstraintLayout) rootView, appBar, btnNewArticle,
          btnNewArticleBis, btnReactivePauseSp, btnSearch, btnSubscribePremierPro, edtSearch,
          emptySearch, layoutBecomePremierPro, layoutContentEmpty, layoutEmpty, layoutLoading,
          layoutPremierPaused, rvCustomers, rvTuto, searchView, tvPrimaryEmptyState);
    }
    // getResourceName yields the package:type/entry form, e.g. "talmeno.ilokyou:id/rv_tuto", which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
