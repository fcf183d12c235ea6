/*
 * Binds the info-missing fragment layout, exposing its app bar, four buttons, six linear layouts,
 * a LoadingViewFull and a nested scroll view as typed fields. The inflate overloads build the view
 * tree and pass its root to bind. bind resolves each id in a fixed order and returns a binding
 * only if all thirteen are found. Otherwise it throws a NullPointerException naming the first
 * missing resource, so a returned instance has no null fields.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Holds references only: it sets no listeners and no state on the views it wraps, and each field
 * is assigned once in the private constructor.
 */
public final class FragmentInfoMissingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnBack;

  @NonNull
  public final AVButton btnCustomer;

  @NonNull
  public final AVButton btnLegal;

  @NonNull
  public final AVButton btnPrice;

  @NonNull
  public final LinearLayout layoutContentCustomer;

  @NonNull
  public final LinearLayout layoutContentLegal;

  @NonNull
  public final LinearLayout layoutContentPrice;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final LinearLayout layoutLegal;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * This id resolves straight to a LoadingViewFull view; no nested binding is made for it.
   */
  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView7;

  private FragmentInfoMissingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnBack, @NonNull AVButton btnCustomer, @NonNull AVButton btnLegal,
      @NonNull AVButton btnPrice, @NonNull LinearLayout layoutContentCustomer,
      @NonNull LinearLayout layoutContentLegal, @NonNull LinearLayout layoutContentPrice,
      @NonNull LinearLayout layoutCustomer, @NonNull LinearLayout layoutLegal,
      @NonNull LinearLayout layoutPrice, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedScrollView7) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnCustomer = btnCustomer;
    this.btnLegal = btnLegal;
    this.btnPrice = btnPrice;
    this.layoutContentCustomer = layoutContentCustomer;
    this.layoutContentLegal = layoutContentLegal;
    this.layoutContentPrice = layoutContentPrice;
    this.layoutCustomer = layoutCustomer;
    this.layoutLegal = layoutLegal;
    this.layoutPrice = layoutPrice;
    this.loadingView = loadingView;
    this.nestedScrollView7 = nestedScrollView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoMissingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // for the views to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given means the inflater returns this layout's root,
    // which bind needs, while the parent can still give it layout params.
    View root = inflater.inflate(R.layout.fragment_info_missing, parent, false);
    // The attach is done by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoMissingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Ids are tried from app_bar through nestedScrollView7. A null result leaves that id in id and
    // skips both the remaining lookups and the return.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AVButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      AVButton btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_legal;
      AVButton btnLegal = ViewBindings.findChildViewById(rootView, id);
      if (btnLegal == null) {
        break missingId;
      }

      id = R.id.btn_price;
      AVButton btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.layout_content_customer;
      LinearLayout layoutContentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCustomer == null) {
        break missingId;
      }

      id = R.id.layout_content_legal;
      LinearLayout layoutContentLegal = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentLegal == null) {
        break missingId;
      }

      id = R.id.layout_content_price;
      LinearLayout layoutContentPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentPrice == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      LinearLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.layout_legal;
      LinearLayout layoutLegal = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegal == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The result takes the LoadingViewFull type of the local, so a view of another class
      // carrying loading_view would raise a ClassCastException here instead of the missing-view
      // error.
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView7;
      NestedScrollView nestedScrollView7 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView7 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout for
      // the cast to pass.
      return new FragmentInfoMissingBinding((ConstraintLayout) rootView, appBar, btnBack,
          btnCustomer, btnLegal, btnPrice, layoutContentCustomer, layoutContentLegal,
          layoutContentPrice, layoutCustomer, layoutLegal, layoutPrice, loadingView,
          nestedScrollView7);
    }
    // getResourceName yields the full package:type/name string, so, for example, a missing
    // btn_legal is reported by name instead of by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
