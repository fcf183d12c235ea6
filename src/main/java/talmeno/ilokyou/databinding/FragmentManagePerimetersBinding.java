/*
 * Gives typed access to the root ConstraintLayout and fourteen child views of the
 * fragment_manage_perimeters layout: an app bar, three buttons, three linear layouts, a loading
 * view, a RecyclerView, a plain View and four text views. Both inflate overloads end in bind. bind
 * looks up every id in declaration order and only then calls the private constructor, so a
 * constructed object never holds a null reference. All references point into one view tree and
 * stay fixed, which ties the object's usefulness to that tree's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentManagePerimetersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarLayout;

  @NonNull
  public final AVButton btnAddNewPerimeter;

  @NonNull
  public final AVButton btnSubscribePremier;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final LinearLayout layoutAddNewPerimeter;

  @NonNull
  public final LinearLayout layoutBecomePremier;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  /**
   * Bound from R.id.layout_loading but typed as LoadingViewFull, unlike the other layout fields,
   * which are LinearLayouts.
   */
  @NonNull
  public final LoadingViewFull layoutLoading;

  /**
   * The binding only finds this RecyclerView and sets no adapter or layout manager. The owner must
   * supply both before any item can show.
   */
  @NonNull
  public final RecyclerView rvManagePerimeters;

  /**
   * Typed as a plain View, so the shadow id may sit on a view of any class.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvNewPerimeterContent;

  @NonNull
  public final TextView tvNewPerimeterPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePro;

  /**
   * Private, so instances come only from bind, after all fourteen children have been found.
   */
  private FragmentManagePerimetersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarLayout, @NonNull AVButton btnAddNewPerimeter,
      @NonNull AVButton btnSubscribePremier, @NonNull AVButton btnSubscribePremierPro,
      @NonNull LinearLayout layoutAddNewPerimeter, @NonNull LinearLayout layoutBecomePremier,
      @NonNull LinearLayout layoutBecomePremierPro, @NonNull LoadingViewFull layoutLoading,
      @NonNull RecyclerView rvManagePerimeters, @NonNull View shadow,
      @NonNull TextView tvNewPerimeterContent, @NonNull TextView tvNewPerimeterPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPricePro) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddNewPerimeter = btnAddNewPerimeter;
    this.btnSubscribePremier = btnSubscribePremier;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.layoutAddNewPerimeter = layoutAddNewPerimeter;
    this.layoutBecomePremier = layoutBecomePremier;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutLoading = layoutLoading;
    this.rvManagePerimeters = rvManagePerimeters;
    this.shadow = shadow;
    this.tvNewPerimeterContent = tvNewPerimeterContent;
    this.tvNewPerimeterPrice = tvNewPerimeterPrice;
    this.tvPrice = tvPrice;
    this.tvPricePro = tvPricePro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagePerimetersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePerimetersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Manual attaching
    // below needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_manage_perimeters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagePerimetersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before it searches. If the layout has app_bar_layout and
    // btn_add_new_perimeter but lacks btn_subscribe_premier, the third check breaks with id equal
    // to R.id.btn_subscribe_premier, and the remaining eleven ids are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarView appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_new_perimeter;
      AVButton btnAddNewPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPerimeter == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier;
      AVButton btnSubscribePremier = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremier == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier_pro;
      AVButton btnSubscribePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_add_new_perimeter;
      LinearLayout layoutAddNewPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewPerimeter == null) {
        break missingId;
      }

      id = R.id.layout_become_premier;
      LinearLayout layoutBecomePremier = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremier == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rv_manage_perimeters;
      // findChildViewById is generic, so this type is enforced only by the assignment. A view of
      // another class under this id fails with ClassCastException, not with the missing-view
      // message.
      RecyclerView rvManagePerimeters = ViewBindings.findChildViewById(rootView, id);
      if (rvManagePerimeters == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_new_perimeter_content;
      TextView tvNewPerimeterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPerimeterContent == null) {
        break missingId;
      }

      id = R.id.tv_new_perimeter_price;
      TextView tvNewPerimeterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPerimeterPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_pro;
      TextView tvPricePro = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePro == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentManagePerimetersBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddNewPerimeter, btnSubscribePremier, btnSubscribePremierPro, layoutAddNewPerimeter,
          layoutBecomePremier, layoutBecomePremierPro, layoutLoading, rvManagePerimeters, shadow,
          tvNewPerimeterContent, tvNewPerimeterPrice, tvPrice, tvPricePro);
    }
    // Converts the id of the first failed lookup into its full resource name, so the exception
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
