/*
 * Holds typed references to the views of the fragment_my_bank_account layout: an app bar, a save
 * button, three text fields and a full-screen loading view. inflate builds the view tree and
 * passes its root to bind, or a caller can run bind on a root it already has. bind finds every
 * child before the private constructor runs, so each public field is set once and is never null
 * afterwards.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentMyBankAccountBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnSave;

  @NonNull
  public final AVNewTextField edtIbanUser;

  @NonNull
  public final AVNewTextField edtLocation;

  @NonNull
  public final AVNewTextField edtName;

  @NonNull
  public final LoadingViewFull loadingViewFull;

  private FragmentMyBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnSave,
      @NonNull AVNewTextField edtIbanUser, @NonNull AVNewTextField edtLocation,
      @NonNull AVNewTextField edtName, @NonNull LoadingViewFull loadingViewFull) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.edtIbanUser = edtIbanUser;
    this.edtLocation = edtLocation;
    this.edtName = edtName;
    this.loadingViewFull = loadingViewFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root, and the next lines do the attaching; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBankAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // first missing view; views listed after it are not looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AVProgressButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_iban_user;
      AVNewTextField edtIbanUser = ViewBindings.findChildViewById(rootView, id);
      if (edtIbanUser == null) {
        break missingId;
      }

      id = R.id.edt_location;
      AVNewTextField edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AVNewTextField edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.loadingViewFull;
      LoadingViewFull loadingViewFull = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewFull == null) {
        break missingId;
      }

      return new FragmentMyBankAccountBinding((ConstraintLayout) rootView, appBar, btnSave,
          edtIbanUser, edtLocation, edtName, loadingViewFull);
    }
    // Turns the failing id into its resource name, of the form package:id/entry, so a missing
    // edt_location shows up by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
