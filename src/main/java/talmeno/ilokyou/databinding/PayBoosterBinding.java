/*
 * Wraps the pay_booster layout, whose root is itself a WebView with no children to look up, and
 * exposes that one view through both getRoot and the public webview field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;

public final class PayBoosterBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private PayBoosterBinding(@NonNull WebView rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBoosterBinding bind(@NonNull View rootView) {
    // An explicit check despite the NonNull annotation, because the annotation does not stop a
    // null from being passed at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and webview are the same object, and a root of any other class fails here with
    // ClassCastException.
    WebView webview = (WebView) rootView;

    return new PayBoosterBinding((WebView) rootView, webview);
  }
}
