/*
 * Inflates or wraps the fragment_share_link layout, whose root is a LinearLayout, and exposes nine
 * required descendants as final typed fields: two buttons, two inner LinearLayouts, a loading
 * view, a RecyclerView, a plain TextView and two AVTextView fields. inflate creates the view tree
 * and delegates to bind, which resolves each child in a fixed order and only then calls the
 * private constructor. A binding therefore never holds a null field, and its fields cannot be
 * reassigned.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentShareLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnAddPhoneNumber;

  @NonNull
  public final AVProgressButton btnSendLink;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AVTextView tvError;

  @NonNull
  public final AVTextView warning;

  private FragmentShareLinkBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnAddPhoneNumber, @NonNull AVProgressButton btnSendLink,
      @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutError,
      @NonNull LoadingViewFull loadingView, @NonNull RecyclerView rvContacts, @NonNull TextView tv,
      @NonNull AVTextView tvError, @NonNull AVTextView warning) {
    this.rootView = rootView;
    this.btnAddPhoneNumber = btnAddPhoneNumber;
    this.btnSendLink = btnSendLink;
    this.layoutBody = layoutBody;
    this.layoutError = layoutError;
    this.loadingView = loadingView;
    this.rvContacts = rvContacts;
    this.tv = tv;
    this.tvError = tvError;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach the root themselves; without a parent, the inflater does not apply
    // layout params declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so that bind always receives the inflated root itself. With
    // true, inflate would return the parent instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_share_link, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_add_phone_number;
      // ViewBindings.findChildViewById returns null when no descendant carries the id, and also
      // when rootView is not a ViewGroup, so a leaf root fails at this first lookup.
      AVButton btnAddPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_send_link;
      AVProgressButton btnSendLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLink == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AVTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.warning;
      AVTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException even
      // after all nine children were found.
      return new FragmentShareLinkBinding((LinearLayout) rootView, btnAddPhoneNumber, btnSendLink,
          layoutBody, layoutError, loadingView, rvContacts, tv, tvError, warning);
    }
    // id still holds the id whose lookup returned null, because each assignment comes right before
    // its lookup and every break leaves the value untouched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, e.g. "talmeno.ilokyou:id/rv_contacts", even if later ones
    // are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
