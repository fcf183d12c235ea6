/*
 * Binds the fragment_show_calendar_sales_figures layout to final typed fields: its LinearLayout
 * root, two ConstraintLayout containers, two TextViews, two ImageViews and one plain View. inflate
 * builds the tree, optionally attaches it, and then delegates to bind. bind resolves the seven
 * children in field order and constructs the binding only if none is missing; otherwise it throws,
 * naming the first absent id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentShowCalendarSalesFiguresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkAnnualy;

  @NonNull
  public final ImageView checkMonthly;

  /**
   * Typed as a plain View, so any widget class carrying the divider3 id binds here, and no
   * narrower cast is applied.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout menuMonth;

  @NonNull
  public final ConstraintLayout menuYear;

  @NonNull
  public final TextView tvMenuMonth;

  @NonNull
  public final TextView tvMenuYear;

  private FragmentShowCalendarSalesFiguresBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkAnnualy, @NonNull ImageView checkMonthly, @NonNull View divider3,
      @NonNull ConstraintLayout menuMonth, @NonNull ConstraintLayout menuYear,
      @NonNull TextView tvMenuMonth, @NonNull TextView tvMenuYear) {
    this.rootView = rootView;
    this.checkAnnualy = checkAnnualy;
    this.checkMonthly = checkMonthly;
    this.divider3 = divider3;
    this.menuMonth = menuMonth;
    this.menuYear = menuYear;
    this.tvMenuMonth = tvMenuMonth;
    this.tvMenuYear = tvMenuYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCalendarSalesFiguresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCalendarSalesFiguresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachToRoot stays false, so layout params on the root
    // element can be resolved against parent even when the caller attaches later or never.
    View root = inflater.inflate(R.layout.fragment_show_calendar_sales_figures, parent, false);
    if (attachToParent) {
      // This line runs only when the flag is true, so in that case a non-null parent is a
      // precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCalendarSalesFiguresBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // If check_monthly and menu_year are both missing, for example, the break after the
    // check_monthly lookup fires first, menu_year is never looked up, and id holds
    // R.id.check_monthly at the throw.
    missingId: {
      id = R.id.check_annualy;
      ImageView checkAnnualy = ViewBindings.findChildViewById(rootView, id);
      if (checkAnnualy == null) {
        break missingId;
      }

      id = R.id.check_monthly;
      ImageView checkMonthly = ViewBindings.findChildViewById(rootView, id);
      if (checkMonthly == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.menu_month;
      ConstraintLayout menuMonth = ViewBindings.findChildViewById(rootView, id);
      if (menuMonth == null) {
        break missingId;
      }

      id = R.id.menu_year;
      ConstraintLayout menuYear = ViewBindings.findChildViewById(rootView, id);
      if (menuYear == null) {
        break missingId;
      }

      id = R.id.tv_menu_month;
      TextView tvMenuMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMonth == null) {
        break missingId;
      }

      id = R.id.tv_menu_year;
      TextView tvMenuYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuYear == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout; if the layout's root were another class,
      // bind would throw ClassCastException after all the lookups had passed.
      return new FragmentShowCalendarSalesFiguresBinding((LinearLayout) rootView, checkAnnualy,
          checkMonthly, divider3, menuMonth, menuYear, tvMenuMonth, tvMenuYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, e.g. "talmeno.ilokyou:id/menu_year".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
