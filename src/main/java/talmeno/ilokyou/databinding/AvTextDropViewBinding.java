/*
 * Binds the av_text_drop_view layout, whose root is a TextInputLayout holding a
 * MaterialAutoCompleteTextView. bind needs only one child lookup, so it throws at once instead of
 * using a labeled block. It passes the root in twice, as rootView and as layoutDropView, so both
 * fields refer to the same view.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;

public final class AvTextDropViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropView;

  /**
   * Same object as the root, so changes made through either reference affect one view.
   */
  @NonNull
  public final TextInputLayout layoutDropView;

  private AvTextDropViewBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropView,
      @NonNull TextInputLayout layoutDropView) {
    this.rootView = rootView;
    this.dropView = dropView;
    this.layoutDropView = layoutDropView;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvTextDropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvTextDropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout parameters. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.av_text_drop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvTextDropViewBinding bind(@NonNull View rootView) {
    // The single required child. A null result means the view has no drop_view child, and the
    // exception below names that id.
    MaterialAutoCompleteTextView dropView = ViewBindings.findChildViewById(rootView, R.id.drop_view);
    if (dropView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.drop_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself is the TextInputLayout, so a root of any other type throws
    // ClassCastException here.
    TextInputLayout layoutDropView = (TextInputLayout) rootView;
    return new AvTextDropViewBinding((TextInputLayout) rootView, dropView, layoutDropView);
  }
}
