/*
 * Wraps the fragment_pro_devis_new_edit_raw_italic layout so callers reach its collapse image, its
 * two text views and its LinearLayout root through typed final fields instead of repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind can also be
 * called directly on a tree inflated elsewhere. A binding is only created after every required
 * child was found, so none of its fields is null.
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

public final class FragmentProDevisNewEditRawItalicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final LinearLayout layoutRawItalic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private FragmentProDevisNewEditRawItalicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCollapse, @NonNull LinearLayout layoutRawItalic,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.layoutRawItalic = layoutRawItalic;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisNewEditRawItalicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditRawItalicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent, while still returning the layout root itself rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_raw_italic, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditRawItalicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_collapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      // No lookup is done for this field; the root is cast directly, which throws
      // ClassCastException if the tree does not start at a LinearLayout.
      LinearLayout layoutRawItalic = (LinearLayout) rootView;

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

      return new FragmentProDevisNewEditRawItalicBinding((LinearLayout) rootView, btnCollapse,
          layoutRawItalic, tvName, tvValue);
    }
    // Example: if btn_collapse is found but tv_name is not, id still holds R.id.tv_name here, so
    // the message ends with tv_name's resource name and tv_value is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
