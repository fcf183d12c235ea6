/*
 * Holds typed references to the fragment_pro_devis_new_edit_raw layout: a collapse icon and a name
 * and value pair of text views inside a LinearLayout root that also serves as layoutRaw. bind
 * looks up the three children and returns a binding when all are found; otherwise it throws naming
 * the first missing ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentProDevisNewEditRawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCollapse;

  /**
   * Same object as rootView, assigned from the root by bind.
   */
  @NonNull
  public final LinearLayout layoutRaw;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private FragmentProDevisNewEditRawBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCollapse, @NonNull LinearLayout layoutRaw, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.layoutRaw = layoutRaw;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisNewEditRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only shapes the layout params. addView attaches the view
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditRawBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its ID.
    int id;
    // Order matters for the error: if btn_collapse is missing, id still holds it at the break, so
    // it is named even when tv_name and tv_value are missing too.
    missingId: {
      id = R.id.btn_collapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never returns rootView itself. This runs only
      // after btn_collapse is found, so a non-LinearLayout root fails with ClassCastException only
      // at that point.
      LinearLayout layoutRaw = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FragmentProDevisNewEditRawBinding((LinearLayout) rootView, btnCollapse, layoutRaw,
          tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
