/*
 * Binds the fragment_prolong_try_or_contact layout to typed, final view references. Both inflate
 * overloads end in bind, which can also be called on an existing view tree. bind looks up six
 * required descendants in field order and builds the binding only when every one is found;
 * otherwise it throws, naming the first missing id. getRoot hands back the ConstraintLayout that
 * bind was given.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentProlongTryOrContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnWatchAll;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view, which is what backs the
   * non-null annotation on each field.
   */
  private FragmentProlongTryOrContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnWatchAll, @NonNull TextView tvContact,
      @NonNull TextView tvDate, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnWatchAll = btnWatchAll;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProlongTryOrContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProlongTryOrContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater would
    // return the parent and bind would search the wrong tree; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_prolong_try_or_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProlongTryOrContactBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view. Example: if tv_date is
    // missing, app_bar, btn_watch_all and tv_contact are found, the break leaves id at
    // R.id.tv_date, and tv_price and tv_title are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_watch_all;
      AVButton btnWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAll == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentProlongTryOrContactBinding((ConstraintLayout) rootView, appBar,
          btnWatchAll, tvContact, tvDate, tvPrice, tvTitle);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
