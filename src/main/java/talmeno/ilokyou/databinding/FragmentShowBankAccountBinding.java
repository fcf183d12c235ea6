/*
 * Wraps the fragment_show_bank_account layout as one object with final typed fields: its
 * ConstraintLayout root, an app bar, a finish button, a loading view and four text views. Callers
 * either go through the two inflate overloads or call bind on an existing root. Both routes run
 * the same sequence of seven id lookups, and the private constructor runs only when all of them
 * succeed, so a partially bound instance cannot be created.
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
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentShowBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnFinish;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBic;

  @NonNull
  public final TextView tvIban;

  @NonNull
  public final TextView tvUserName;

  private FragmentShowBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnFinish, @NonNull LoadingViewFull loadingView,
      @NonNull TextView tvAddress, @NonNull TextView tvBic, @NonNull TextView tvIban,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFinish = btnFinish;
    this.loadingView = loadingView;
    this.tvAddress = tvAddress;
    this.tvBic = tvBic;
    this.tvIban = tvIban;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Passing
    // true would return parent instead, and the child lookups and the cast would then target the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_show_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided its root is a ConstraintLayout and all seven
   * ids lie beneath it; nothing is inflated here.
   */
  @NonNull
  public static FragmentShowBankAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AVButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bic;
      TextView tvBic = ViewBindings.findChildViewById(rootView, id);
      if (tvBic == null) {
        break missingId;
      }

      id = R.id.tv_iban;
      TextView tvIban = ViewBindings.findChildViewById(rootView, id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so no public field of the binding
      // is ever null.
      return new FragmentShowBankAccountBinding((ConstraintLayout) rootView, appBar, btnFinish,
          loadingView, tvAddress, tvBic, tvIban, tvUserName);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message, e.g.
    // "talmeno.ilokyou:id/tv_iban" when tv_iban is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
