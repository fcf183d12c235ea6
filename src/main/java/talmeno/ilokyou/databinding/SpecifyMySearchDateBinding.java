/*
 * Binds the specify_my_search_date layout, which holds a PrimeCalendarView calendar, a close
 * ImageButton, a SegmentedControl switcher and two AVButton buttons under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which finds each child by id, in field order.
 * bind builds the holder only when all five are found; otherwise it throws a NullPointerException
 * naming the first absent id. The fields are final and set only by the private constructor.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.SegmentedControl;

public final class SpecifyMySearchDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimeCalendarView calendarView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final SegmentedControl dateSwitcher;

  @NonNull
  public final AVButton deleteDateButton;

  @NonNull
  public final AVButton validateButton;

  private SpecifyMySearchDateBinding(@NonNull LinearLayout rootView,
      @NonNull PrimeCalendarView calendarView, @NonNull ImageButton close,
      @NonNull SegmentedControl dateSwitcher, @NonNull AVButton deleteDateButton,
      @NonNull AVButton validateButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.close = close;
    this.dateSwitcher = dateSwitcher;
    this.deleteDateButton = deleteDateButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecifyMySearchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecifyMySearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching, when asked, is done separately
    // below, and then the parent must not be null.
    View root = inflater.inflate(R.layout.specify_my_search_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecifyMySearchDateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The ids mix styles, such as calendarView and date_switcher, and each lookup must use the
    // exact resource name; the field names stay camelCase either way.
    missingId: {
      id = R.id.calendarView;
      // findChildViewById returns its result cast to the variable's type, so a view with this id
      // that is not a PrimeCalendarView throws ClassCastException here instead of failing the null
      // check.
      PrimeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date_switcher;
      SegmentedControl dateSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitcher == null) {
        break missingId;
      }

      id = R.id.deleteDateButton;
      // Both buttons are AVButton and are told apart only by id, so swapping deleteDateButton and
      // validateButton in the layout would silently swap the fields.
      AVButton deleteDateButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDateButton == null) {
        break missingId;
      }

      id = R.id.validateButton;
      AVButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root cast is the last check; a non-LinearLayout root throws ClassCastException after
      // all children were found.
      return new SpecifyMySearchDateBinding((LinearLayout) rootView, calendarView, close,
          dateSwitcher, deleteDateButton, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
