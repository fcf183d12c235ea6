/*
 * Inflates the my_network_fid_av_information layout and exposes its divider, the layout_fid
 * container, its title text and its root ConstraintLayout through final fields. inflate creates
 * the view tree and bind resolves the children. A missing child ends bind with a
 * NullPointerException that carries that child's resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class MyNetworkFidAvInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Held as a LinearLayout, so the view with ID layout_fid must be a LinearLayout or its subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private MyNetworkFidAvInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout layoutFid, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutFid = layoutFid;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkFidAvInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkFidAvInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens just when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.my_network_fid_av_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkFidAvInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // divider is checked first, then layout_fid, then tv_title. With divider present but
    // layout_fid absent, the break leaves id at R.id.layout_fid, and that name goes into the
    // message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast between the second and third lookups. A wrong root
      // type therefore fails before tv_title is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyNetworkFidAvInformationBinding((ConstraintLayout) rootView, divider, layoutFid,
          rootLayout, tvTitle);
    }
    // The NullPointerException is built only after the labelled block is left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
