/*
 * Wraps the inflated review-filter sheet and holds direct references to its close icon, title, app
 * bar, filter radio group, three filter radio buttons and progress button. Callers get an instance
 * from inflate, which inflates the layout and passes the result to bind, or from bind on a view
 * that is already inflated. bind looks up each view by id in a fixed order and either builds the
 * binding through the private constructor or throws when an id is absent. As a result, every
 * public field is set and non-null once an instance exists.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

/**
 * A view binding class for the layout resource {@code bts_review_filter.xml}.
 */
public final class BtsReviewFilterBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts the passed view to that type; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVProgressButton btnValidFliter;

  @NonNull
  public final LinearLayout layoutAppBar;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final MaterialRadioButton radioFilterAll;

  @NonNull
  public final MaterialRadioButton radioFilterSearches;

  @NonNull
  public final MaterialRadioButton radioFilterUnread;

  @NonNull
  public final RadioGroup radioGroupFilter;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private BtsReviewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AVProgressButton btnValidFliter, @NonNull LinearLayout layoutAppBar,
      @NonNull ImageView menuBtnClose, @NonNull MaterialRadioButton radioFilterAll,
      @NonNull MaterialRadioButton radioFilterSearches,
      @NonNull MaterialRadioButton radioFilterUnread, @NonNull RadioGroup radioGroupFilter,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnValidFliter = btnValidFliter;
    this.layoutAppBar = layoutAppBar;
    this.menuBtnClose = menuBtnClose;
    this.radioFilterAll = radioFilterAll;
    this.radioFilterSearches = radioFilterSearches;
    this.radioFilterUnread = radioFilterUnread;
    this.radioGroupFilter = radioGroupFilter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsReviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsReviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it while leaving attachment
    // to the addView below; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bts_review_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsReviewFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path below,
    // with id still holding the id that failed; the constructor is reached only when all eight
    // lookups succeed.
    missingId: {
      id = R.id.btn_valid_fliter;
      AVProgressButton btnValidFliter = ViewBindings.findChildViewById(rootView, id);
      if (btnValidFliter == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      LinearLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.radio_filter_all;
      MaterialRadioButton radioFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (radioFilterAll == null) {
        break missingId;
      }

      id = R.id.radio_filter_searches;
      MaterialRadioButton radioFilterSearches = ViewBindings.findChildViewById(rootView, id);
      if (radioFilterSearches == null) {
        break missingId;
      }

      id = R.id.radio_filter_unread;
      MaterialRadioButton radioFilterUnread = ViewBindings.findChildViewById(rootView, id);
      if (radioFilterUnread == null) {
        break missingId;
      }

      id = R.id.radio_group_filter;
      RadioGroup radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFilter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind expects the
      // root of this layout rather than any view that merely contains these ids.
      return new BtsReviewFilterBinding((LinearLayout) rootView, btnValidFliter, layoutAppBar,
          menuBtnClose, radioFilterAll, radioFilterSearches, radioFilterUnread, radioGroupFilter,
          title);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry name of the
    // failed id, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
