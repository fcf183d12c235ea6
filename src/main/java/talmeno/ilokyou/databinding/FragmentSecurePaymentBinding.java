/*
 * Inflates or wraps the fragment_secure_payment layout and exposes its root ConstraintLayout plus
 * two required children as final typed fields. Both inflate overloads funnel into bind, which
 * resolves each child by id and only then calls the private constructor, so an instance exists
 * only when every child was found. bind can also be called directly on a root already inflated
 * elsewhere.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentSecurePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final WebView webView;

  private FragmentSecurePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewFull loadingView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so layout params can be derived from
    // parent while attaching stays under attachToParent's control; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_secure_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurePaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSecurePaymentBinding((ConstraintLayout) rootView, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "talmeno.ilokyou:id/web_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
