/*
 * Inflates the fragment_inventory_sms_sender layout and binds three required children, an
 * AppBarView, an AVProgressButton and a LinearLayout, to public final fields beside the
 * ConstraintLayout root. Each inflate overload inflates without attaching, adds the root to the
 * parent on request, then calls bind, which throws a NullPointerException naming the first ID it
 * cannot find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentInventorySmsSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnSendCodes;

  @NonNull
  public final LinearLayout linearLayout39;

  private FragmentInventorySmsSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnSendCodes,
      @NonNull LinearLayout linearLayout39) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSendCodes = btnSendCodes;
    this.linearLayout39 = linearLayout39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventorySmsSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventorySmsSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inventory_sms_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInventorySmsSenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Checked in the order appBar, btn_send_codes, linearLayout39; with all three absent the
    // message names appBar alone.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_send_codes;
      AVProgressButton btnSendCodes = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCodes == null) {
        break missingId;
      }

      id = R.id.linearLayout39;
      LinearLayout linearLayout39 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout39 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is only reached here, so a root of another type passes all three
      // lookups and then fails with ClassCastException.
      return new FragmentInventorySmsSenderBinding((ConstraintLayout) rootView, appBar, btnSendCodes,
          linearLayout39);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
