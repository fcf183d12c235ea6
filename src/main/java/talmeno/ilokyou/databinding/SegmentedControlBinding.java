/*
 * Binds the views of the segmented_control layout onto a parent view that the layout is inflated
 * into, rather than onto a root of its own. inflate adds the layout's content to the given parent
 * and then binds that parent. bind then finds four required children beneath it by ID and throws a
 * NullPointerException naming the first one missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class SegmentedControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout sgcLayoutBack;

  @NonNull
  public final LinearLayoutCompat sgcLayoutContent;

  @NonNull
  public final LinearLayoutCompat sgcLayoutSlider;

  @NonNull
  public final View sgcSlider;

  private SegmentedControlBinding(@NonNull View rootView, @NonNull ConstraintLayout sgcLayoutBack,
      @NonNull LinearLayoutCompat sgcLayoutContent, @NonNull LinearLayoutCompat sgcLayoutSlider,
      @NonNull View sgcSlider) {
    this.rootView = rootView;
    this.sgcLayoutBack = sgcLayoutBack;
    this.sgcLayoutContent = sgcLayoutContent;
    this.sgcLayoutSlider = sgcLayoutSlider;
    this.sgcSlider = sgcSlider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this form exists because the layout's views must go straight into parent; the
   * two-argument inflate attaches them to parent, and parent is then treated as the root.
   */
  @NonNull
  public static SegmentedControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because parent is required both as the attach target and as the root handed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.segmented_control, parent);
    return bind(parent);
  }

  /**
   * rootView is stored as given with no cast, so any View works as long as the four IDs exist
   * beneath it.
   */
  @NonNull
  public static SegmentedControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      id = R.id.sgc_layout_back;
      ConstraintLayout sgcLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (sgcLayoutBack == null) {
        break missingId;
      }

      id = R.id.sgc_layout_content;
      LinearLayoutCompat sgcLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (sgcLayoutContent == null) {
        break missingId;
      }

      id = R.id.sgc_layout_slider;
      LinearLayoutCompat sgcLayoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (sgcLayoutSlider == null) {
        break missingId;
      }

      id = R.id.sgc_slider;
      View sgcSlider = ViewBindings.findChildViewById(rootView, id);
      if (sgcSlider == null) {
        break missingId;
      }

      return new SegmentedControlBinding(rootView, sgcLayoutBack, sgcLayoutContent, sgcLayoutSlider,
          sgcSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
