/*
 * Holds typed references to 23 views of the fragment_pro_devis layout so callers reach them
 * without repeated findViewById calls. Every instance comes from bind, which both inflate
 * overloads end in. inflate builds the view tree from R.layout.fragment_pro_devis. bind then looks
 * up each child view by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. Once built, the object only stores references and keeps no other state.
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
import talmeno.ilokyou.view.LoadingView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Implements ViewBinding so that getRoot exposes the layout's top view. All fields are final and
 * set once in the constructor.
 */
public final class FragmentProDevisBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to ConstraintLayout in bind; it is private and reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final AVButton btnNewOrder;

  @NonNull
  public final AVButton btnNewOrderBis;

  @NonNull
  public final AVButton btnReactivePauseSp;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  @NonNull
  public final NestedScrollView layoutEmpty;

  @NonNull
  public final LinearLayout layoutEmptyContent;

  @NonNull
  public final LinearLayout layoutNoSearch;

  @NonNull
  public final LinearLayout layoutPremierPaused;

  /**
   * The two loading fields have different types, LoadingViewFull here and LoadingView below, so
   * code written for one does not accept the other.
   */
  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final LoadingView loadingViewBottom;

  @NonNull
  public final NestedScrollView nestedScrollView5;

  @NonNull
  public final RecyclerView rvArchive;

  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final RecyclerView rvTuto;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvSecondaryEmptyState;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments in the order
   * bind passes them and does no checks of its own.
   */
  private FragmentProDevisBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull ImageView btnFilter, @NonNull AVButton btnNewOrder, @NonNull AVButton btnNewOrderBis,
      @NonNull AVButton btnReactivePauseSp, @NonNull ImageView btnSearch,
      @NonNull AVButton btnSubscribePremierPro, @NonNull EditText edtSearch,
      @NonNull LinearLayout layoutArchive, @NonNull LinearLayout layoutBecomePremierPro,
      @NonNull NestedScrollView layoutEmpty, @NonNull LinearLayout layoutEmptyContent,
      @NonNull LinearLayout layoutNoSearch, @NonNull LinearLayout layoutPremierPaused,
      @NonNull LoadingViewFull loadingView, @NonNull LoadingView loadingViewBottom,
      @NonNull NestedScrollView nestedScrollView5, @NonNull RecyclerView rvArchive,
      @NonNull RecyclerView rvCurrent, @NonNull RecyclerView rvTuto,
      @NonNull LinearLayout searchView, @NonNull TextView tvEmptyState,
      @NonNull TextView tvSecondaryEmptyState) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFilter = btnFilter;
    this.btnNewOrder = btnNewOrder;
    this.btnNewOrderBis = btnNewOrderBis;
    this.btnReactivePauseSp = btnReactivePauseSp;
    this.btnSearch = btnSearch;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.edtSearch = edtSearch;
    this.layoutArchive = layoutArchive;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptyContent = layoutEmptyContent;
    this.layoutNoSearch = layoutNoSearch;
    this.layoutPremierPaused = layoutPremierPaused;
    this.loadingView = loadingView;
    this.loadingViewBottom = loadingViewBottom;
    this.nestedScrollView5 = nestedScrollView5;
    this.rvArchive = rvArchive;
    this.rvCurrent = rvCurrent;
    this.rvTuto = rvTuto;
    this.searchView = searchView;
    this.tvEmptyState = tvEmptyState;
    this.tvSecondaryEmptyState = tvSecondaryEmptyState;
  }

  /**
   * Returns the same object bind received as rootView, so the whole inflated tree comes with it,
   * and every public field is a view inside that tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the root's layout_* attributes are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentProDevisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout_* attributes produce matching
   * LayoutParams; attaching is done separately below.
   */
  @NonNull
  public static FragmentProDevisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_pro_devis, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so a failed bind leaves the view already added to the
    // parent.
    return bind(root);
  }

  /**
   * Only the first missing ID is reported. For example, if both btn_filter and rv_tuto are absent,
   * the block exits at the second lookup and the message names btn_filter.
   */
  @NonNull
  public static FragmentProDevisBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any break jumps past the return to the throw below; only a pass where all 23 lookups succeed
    // reaches the constructor.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no descendant has the ID or when rootView is not a ViewGroup. A match of the
      // wrong type fails with a ClassCastException at the assignment rather than taking the
      // missing-ID path.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_new_order;
      AVButton btnNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnNewOrder == null) {
        break missingId;
      }

      id = R.id.btn_new_order_bis;
      AVButton btnNewOrderBis = ViewBindings.findChildViewById(rootView, id);
      if (btnNewOrderBis == null) {
        break missingId;
      }

      id = R.id.btn_reactive_pause_sp;
      AVButton btnReactivePauseSp = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivePauseSp == null) {
        break missingId;
      }

      id = R.id.btn_search;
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

      id = R.id.layout_archive;
      LinearLayout layoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      NestedScrollView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty_content;
      LinearLayout layoutEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContent == null) {
        break missingId;
      }

      id = R.id.layout_no_search;
      LinearLayout layoutNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSearch == null) {
        break missingId;
      }

      id = R.id.layout_premier_paused;
      LinearLayout layoutPremierPaused = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremierPaused == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_view_bottom;
      LoadingView loadingViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewBottom == null) {
        break missingId;
      }

      id = R.id.nestedScrollView5;
      NestedScrollView nestedScrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView5 == null) {
        break missingId;
      }

      id = R.id.rv_archive;
      RecyclerView rvArchive = ViewBindings.findChildViewById(rootView, id);
      if (rvArchive == null) {
        break missingId;
      }

      id = R.id.rv_current;
      RecyclerView rvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrent == null) {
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

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_secondary_empty_state;
      TextView tvSecondaryEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryEmptyState == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when
      // every child view was found.
      return new FragmentProDevisBinding((ConstraintLayout) rootView, appBar, btnFilter,
          btnNewOrder, btnNewOrderBis, btnReactivePauseSp, btnSearch, btnSubscribePremierPro,
          edtSearch, layoutArchive, layoutBecomePremierPro, layoutEmpty, layoutEmptyContent,
          layoutNoSearch, layoutPremierPaused, loadingView, loadingViewBottom, nestedScrollView5,
          rvArchive, rvCurrent, rvTuto, searchView, tvEmptyState, tvSecondaryEmptyState);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
