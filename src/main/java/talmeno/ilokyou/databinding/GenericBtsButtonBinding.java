/*
 * Binds generic_bts_button, whose LinearLayout root holds a single AVButton. inflate ends in bind,
 * which fails with NullPointerException if btn_generic is absent.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class GenericBtsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicBtsButton;

  @NonNull
  public final AVButton btnGeneric;

  private GenericBtsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicBtsButton, @NonNull AVButton btnGeneric) {
    this.rootView = rootView;
    this.basicBtsButton = basicBtsButton;
    this.btnGeneric = btnGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericBtsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericBtsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_bts_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericBtsButtonBinding bind(@NonNull View rootView) {
    // basicBtsButton is the root itself, so it and getRoot refer to the same LinearLayout. This
    // cast throws ClassCastException before any lookup if the root is not a LinearLayout.
    LinearLayout basicBtsButton = (LinearLayout) rootView;

    // There is only one required child, so the failure path reads R.id.btn_generic directly,
    // without tracking an id variable.
    AVButton btnGeneric = ViewBindings.findChildViewById(rootView, R.id.btn_generic);
    if (btnGeneric == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_generic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast a second time; both the rootView field and basicBtsButton end up holding
    // the same object.
    return new GenericBtsButtonBinding((LinearLayout) rootView, basicBtsButton, btnGeneric);
  }
}
