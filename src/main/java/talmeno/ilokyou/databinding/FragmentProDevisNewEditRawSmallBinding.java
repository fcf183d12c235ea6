/*
 * Gives typed access to the collapse image and the name and value text views of the
 * fragment_pro_devis_new_edit_raw_small layout, whose root must be a LinearLayout. The inflate
 * overloads create the view tree and then defer to bind. bind resolves the children in a fixed
 * order and either returns a fully populated binding or throws naming the first absent id. The
 * returned fields keep the references found at bind time.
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

public final class FragmentProDevisNewEditRawSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCollapse;

  /**
   * The same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout layoutRawSmall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private FragmentProDevisNewEditRawSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCollapse, @NonNull LinearLayout layoutRawSmall,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.layoutRawSmall = layoutRawSmall;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisNewEditRawSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root element's
    // layout_ attributes are ignored until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditRawSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to parent and still
    // returns the layout's own root for bind. Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_raw_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditRawSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_collapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. It runs before
      // tv_name is searched for.
      LinearLayout layoutRawSmall = (LinearLayout) rootView;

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

      return new FragmentProDevisNewEditRawSmallBinding((LinearLayout) rootView, btnCollapse,
          layoutRawSmall, tvName, tvValue);
    }
    // getResourceName gives the package:type/entry form of the id that was left in id when the
    // block was exited, so the message pinpoints the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
