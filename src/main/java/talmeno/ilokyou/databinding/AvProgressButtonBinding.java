/*
 * Binds a layout whose views are inflated straight into a container the caller supplies, pairing
 * an AVButton with a ProgressBar. inflate attaches the layout to parent and then binds parent. The
 * binding's root is therefore the caller's own container, not a view created here.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class AvProgressButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AVButton avButton;

  @NonNull
  public final ProgressBar avProgress;

  private AvProgressButtonBinding(@NonNull View rootView, @NonNull AVButton avButton,
      @NonNull ProgressBar avProgress) {
    this.rootView = rootView;
    this.avButton = avButton;
    this.avProgress = avProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, because the layout's views are attached to it. A null parent fails
    // here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become children of
    // the caller's view.
    inflater.inflate(R.layout.av_progress_button, parent);
    // Binds parent rather than the inflated views, because those views now live under it and are
    // found by searching there.
    return bind(parent);
  }

  @NonNull
  public static AvProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_button;
      AVButton avButton = ViewBindings.findChildViewById(rootView, id);
      if (avButton == null) {
        break missingId;
      }

      id = R.id.av_progress;
      ProgressBar avProgress = ViewBindings.findChildViewById(rootView, id);
      if (avProgress == null) {
        break missingId;
      }

      return new AvProgressButtonBinding(rootView, avButton, avProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
