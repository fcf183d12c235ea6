/*
 * Binds the fragment_confirm_address layout, whose views include an app bar, a progress button, a
 * text field, a full-screen loading view and a scroll view. inflate builds the tree and passes its
 * root to bind. bind resolves eight child views by id, one after another. It constructs the
 * instance only when all of them are present, and otherwise throws with the first missing view's
 * resource name. getRoot returns the top ConstraintLayout.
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
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentConfirmAddressBinding implements ViewBinding {
  /**
   * This field is filled by casting the view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final AVNewTextField edtPostalLocation;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvContact;

  @NonNull
  public final AVTextView tvInfoPb;

  /**
   * Only bind calls this constructor, and it does so only after every lookup has returned a
   * non-null view.
   */
  private FragmentConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnValid,
      @NonNull AVNewTextField edtPostalLocation, @NonNull LinearLayout layoutGlobal,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nsvGlobal,
      @NonNull AVTextView tvContact, @NonNull AVTextView tvInfoPb) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.edtPostalLocation = edtPostalLocation;
    this.layoutGlobal = layoutGlobal;
    this.loadingView = loadingView;
    this.nsvGlobal = nsvGlobal;
    this.tvContact = tvContact;
    this.tvInfoPb = tvInfoPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The parent only shapes the layout params, and attaching
    // is left to the explicit addView call.
    View root = inflater.inflate(R.layout.fragment_confirm_address, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup records its id before searching, so a break carries the id of the first view not
    // found. For example, if edt_postal_location is absent, the later five lookups are skipped and
    // id names edt_postal_location.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.edt_postal_location;
      AVNewTextField edtPostalLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtPostalLocation == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      // The resource id ends with an underscore, while the field name drops it. A lookup using the
      // name without the underscore would not match this id.
      id = R.id.tv_contact_;
      AVTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_info_pb;
      AVTextView tvInfoPb = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPb == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another class throws
      // ClassCastException here.
      return new FragmentConfirmAddressBinding((ConstraintLayout) rootView, appBar, btnValid,
          edtPostalLocation, layoutGlobal, loadingView, nsvGlobal, tvContact, tvInfoPb);
    }
    // This runs only after a break. It converts the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
