/*
 * Binds the fragment_loading_view layout, which exposes only its root ConstraintLayout. inflate
 * builds the tree, attaches it to the parent when asked, and then hands it to bind.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;

public final class FragmentLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLoadingViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below. A true attachToParent therefore needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingViewBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup follows that would fail on a null root. bind
    // then only casts, which throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLoadingViewBinding((ConstraintLayout) rootView);
  }
}
