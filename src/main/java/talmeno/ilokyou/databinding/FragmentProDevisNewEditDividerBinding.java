/*
 * Wraps the fragment_pro_devis_new_edit_divider layout, whose LinearLayout root is the only view
 * referenced, so bind performs no child lookups and has no missing-ID path.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;

public final class FragmentProDevisNewEditDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root to both this field and rootView.
   */
  @NonNull
  public final LinearLayout layoutRawItalic;

  private FragmentProDevisNewEditDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRawItalic) {
    this.rootView = rootView;
    this.layoutRawItalic = layoutRawItalic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisNewEditDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditDividerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this explicit check a null argument would produce
    // a binding whose fields are null instead of failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutRawItalic = (LinearLayout) rootView;

    return new FragmentProDevisNewEditDividerBinding((LinearLayout) rootView, layoutRawItalic);
  }
}
