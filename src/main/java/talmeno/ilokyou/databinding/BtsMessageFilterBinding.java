/*
 * Holds typed references to the views of the bts_message_filter layout: a LinearLayout root
 * containing an AVProgressButton, a divider View, an ImageView, a RadioGroup, four
 * MaterialRadioButton entries and a title TextView. Either inflate method builds the view tree and
 * passes it to bind. bind looks up every required child by resource id and stops with a
 * NullPointerException naming the first one it cannot find. A binding therefore exists only after
 * all lookups succeed, and every public field is non-null for its whole life.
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
 * The constructor is private, so instances come only from bind, and each final field is assigned
 * exactly once there.
 */
public final class BtsMessageFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVProgressButton btnValidFliter;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RadioGroup radioGroupFilter;

  @NonNull
  public final MaterialRadioButton raioFilterAll;

  @NonNull
  public final MaterialRadioButton raioFilterOffers;

  @NonNull
  public final MaterialRadioButton raioFilterSearches;

  @NonNull
  public final MaterialRadioButton raioFilterUnread;

  @NonNull
  public final TextView title;

  private BtsMessageFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AVProgressButton btnValidFliter, @NonNull View divider4,
      @NonNull ImageView menuBtnClose, @NonNull RadioGroup radioGroupFilter,
      @NonNull MaterialRadioButton raioFilterAll, @NonNull MaterialRadioButton raioFilterOffers,
      @NonNull MaterialRadioButton raioFilterSearches,
      @NonNull MaterialRadioButton raioFilterUnread, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnValidFliter = btnValidFliter;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.radioGroupFilter = radioGroupFilter;
    this.raioFilterAll = raioFilterAll;
    this.raioFilterOffers = raioFilterOffers;
    this.raioFilterSearches = raioFilterSearches;
    this.raioFilterUnread = raioFilterUnread;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only lends its layout params, and the
    // explicit addView below does the attaching; with attachToParent true and a null parent, that
    // addView throws.
    View root = inflater.inflate(R.layout.bts_message_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsMessageFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before searching, so a break leaves id on the view
    // that came back null; because the lookups run in this order, the first absent view is the one
    // reported.
    missingId: {
      id = R.id.btn_valid_fliter;
      // findChildViewById is generic, so a view that has this id but is not an AVProgressButton
      // fails at this assignment with a ClassCastException instead of taking the break.
      AVProgressButton btnValidFliter = ViewBindings.findChildViewById(rootView, id);
      if (btnValidFliter == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.radio_group_filter;
      RadioGroup radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFilter == null) {
        break missingId;
      }

      id = R.id.raio_filter_all;
      MaterialRadioButton raioFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (raioFilterAll == null) {
        break missingId;
      }

      id = R.id.raio_filter_offers;
      MaterialRadioButton raioFilterOffers = ViewBindings.findChildViewById(rootView, id);
      if (raioFilterOffers == null) {
        break missingId;
      }

      id = R.id.raio_filter_searches;
      MaterialRadioButton raioFilterSearches = ViewBindings.findChildViewById(rootView, id);
      if (raioFilterSearches == null) {
        break missingId;
      }

      id = R.id.raio_filter_unread;
      MaterialRadioButton raioFilterUnread = ViewBindings.findChildViewById(rootView, id);
      if (raioFilterUnread == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BtsMessageFilterBinding((LinearLayout) rootView, btnValidFliter, divider4,
          menuBtnClose, radioGroupFilter, raioFilterAll, raioFilterOffers, raioFilterSearches,
          raioFilterUnread, title);
    }
    // Reached only through a break. The name has the form package:id/entry, for example
    // talmeno.ilokyou:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if radio_group_filter is absent, the first three lookups pass, id is left as
    // R.id.radio_group_filter, and the message ends with talmeno.ilokyou:id/radio_group_filter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
