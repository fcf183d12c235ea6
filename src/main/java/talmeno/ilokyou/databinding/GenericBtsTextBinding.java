/*
 * Binds generic_bts_text, whose LinearLayout root holds a single TextView. inflate ends in bind,
 * which throws NullPointerException naming tv_item if that child is absent.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class GenericBtsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicBtsText;

  @NonNull
  public final TextView tvItem;

  private GenericBtsTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout basicBtsText,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.basicBtsText = basicBtsText;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericBtsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericBtsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_bts_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericBtsTextBinding bind(@NonNull View rootView) {
    // basicBtsText is the root view itself, which is the same object getRoot returns. The cast
    // throws ClassCastException before the lookup if the root is not a LinearLayout.
    LinearLayout basicBtsText = (LinearLayout) rootView;

    // There is only one required child, so the failure path uses R.id.tv_item directly.
    TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
    if (tvItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This line is reached only when tv_item was found, so every field is non-null.
    return new GenericBtsTextBinding((LinearLayout) rootView, basicBtsText, tvItem);
  }
}
