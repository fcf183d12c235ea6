/*
 * Binds the fragment_manage_subs layout to typed references to views under its ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind, which can also be
 * called directly on an existing view. bind searches for each view in turn and leaves the labeled
 * block at the first one it cannot find. It only reaches the private constructor when all searches
 * succeed, so every public field of a returned instance is non-null. Otherwise it throws a
 * NullPointerException carrying the resource name of the missing view.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.PastilleView;

public final class FragmentManageSubsBinding implements ViewBinding {
  /**
   * Root of the layout as given to bind; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView4;

  @NonNull
  public final AVProgressButton btnUpdateCard;

  @NonNull
  public final PastilleView imgExpir;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final LinearLayout menuAddress;

  @NonNull
  public final LinearLayout menuPaiement;

  @NonNull
  public final LinearLayout menuReceip;

  @NonNull
  public final ProgressBar pgbAddress;

  @NonNull
  public final ProgressBar pgbPaiement;

  @NonNull
  public final ProgressBar pgbReceip;

  @NonNull
  public final RecyclerView rvSubs;

  @NonNull
  public final NestedScrollView scrollView5;

  /**
   * Reached only from bind, which has already found every argument, so no null check is repeated
   * here.
   */
  private FragmentManageSubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView4, @NonNull AVProgressButton btnUpdateCard,
      @NonNull PastilleView imgExpir, @NonNull LinearLayout layoutContent,
      @NonNull LoadingViewFull loadingView, @NonNull LinearLayout menuAddress,
      @NonNull LinearLayout menuPaiement, @NonNull LinearLayout menuReceip,
      @NonNull ProgressBar pgbAddress, @NonNull ProgressBar pgbPaiement,
      @NonNull ProgressBar pgbReceip, @NonNull RecyclerView rvSubs,
      @NonNull NestedScrollView scrollView5) {
    this.rootView = rootView;
    this.appBarView4 = appBarView4;
    this.btnUpdateCard = btnUpdateCard;
    this.imgExpir = imgExpir;
    this.layoutContent = layoutContent;
    this.loadingView = loadingView;
    this.menuAddress = menuAddress;
    this.menuPaiement = menuPaiement;
    this.menuReceip = menuReceip;
    this.pgbAddress = pgbAddress;
    this.pgbPaiement = pgbPaiement;
    this.pgbReceip = pgbReceip;
    this.rvSubs = rvSubs;
    this.scrollView5 = scrollView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that was passed to bind, so with the inflate overloads it is the view they
    // created.
    return rootView;
  }

  @NonNull
  public static FragmentManageSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; parent only supplies layout params, and addView
    // below does the attaching, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step writes id before searching, so after a break id names the view that failed; the
      // order only decides which of several absent views is reported.
      id = R.id.appBarView4;
      // The found view is assigned to its declared type without an explicit check, so a view with
      // this id but of another class fails with a ClassCastException rather than the missing-view
      // message.
      AppBarView appBarView4 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView4 == null) {
        break missingId;
      }

      id = R.id.btn_update_card;
      AVProgressButton btnUpdateCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCard == null) {
        break missingId;
      }

      id = R.id.img_expir;
      PastilleView imgExpir = ViewBindings.findChildViewById(rootView, id);
      if (imgExpir == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.menu_address;
      LinearLayout menuAddress = ViewBindings.findChildViewById(rootView, id);
      if (menuAddress == null) {
        break missingId;
      }

      id = R.id.menu_paiement;
      LinearLayout menuPaiement = ViewBindings.findChildViewById(rootView, id);
      if (menuPaiement == null) {
        break missingId;
      }

      id = R.id.menu_receip;
      LinearLayout menuReceip = ViewBindings.findChildViewById(rootView, id);
      if (menuReceip == null) {
        break missingId;
      }

      id = R.id.pgb_address;
      ProgressBar pgbAddress = ViewBindings.findChildViewById(rootView, id);
      if (pgbAddress == null) {
        break missingId;
      }

      id = R.id.pgb_paiement;
      ProgressBar pgbPaiement = ViewBindings.findChildViewById(rootView, id);
      if (pgbPaiement == null) {
        break missingId;
      }

      id = R.id.pgb_receip;
      ProgressBar pgbReceip = ViewBindings.findChildViewById(rootView, id);
      if (pgbReceip == null) {
        break missingId;
      }

      id = R.id.rv_subs;
      RecyclerView rvSubs = ViewBindings.findChildViewById(rootView, id);
      if (rvSubs == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      NestedScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView5 == null) {
        break missingId;
      }

      // Only reached when all searches succeeded; the root must be a ConstraintLayout or this cast
      // throws.
      return new FragmentManageSubsBinding((ConstraintLayout) rootView, appBarView4, btnUpdateCard,
          imgExpir, layoutContent, loadingView, menuAddress, menuPaiement, menuReceip, pgbAddress,
          pgbPaiement, pgbReceip, rvSubs, scrollView5);
    }
    // Converts the numeric id to its package:type/entry name so the message is readable, e.g.
    // ending in id/rv_subs when rv_subs was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
