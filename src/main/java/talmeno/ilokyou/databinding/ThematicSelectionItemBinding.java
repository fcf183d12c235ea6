/*
 * Inflates or wraps the thematic_selection_item layout and exposes its eight views as final
 * fields, so callers need no repeated lookups. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the instance only when every lookup succeeds. The
 * root must be a ConstraintLayout, and it is stored both as the private root and as the public
 * layoutRoot field. A missing child ends in a NullPointerException naming its resource, so a
 * layout edit that drops or renames an id fails at bind time rather than later.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class ThematicSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnAddThematic;

  @NonNull
  public final ImageView imgEmptyState;

  @NonNull
  public final ImageView imgThematicPicture;

  @NonNull
  public final View layoutBorder;

  /**
   * Holds the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvThematicDuration;

  @NonNull
  public final TextView tvThematicPrice;

  @NonNull
  public final TextView tvThematicTitle;

  private ThematicSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnAddThematic, @NonNull ImageView imgEmptyState,
      @NonNull ImageView imgThematicPicture, @NonNull View layoutBorder,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvThematicDuration,
      @NonNull TextView tvThematicPrice, @NonNull TextView tvThematicTitle) {
    this.rootView = rootView;
    this.btnAddThematic = btnAddThematic;
    this.imgEmptyState = imgEmptyState;
    this.imgThematicPicture = imgThematicPicture;
    this.layoutBorder = layoutBorder;
    this.layoutRoot = layoutRoot;
    this.tvThematicDuration = tvThematicDuration;
    this.tvThematicPrice = tvThematicPrice;
    this.tvThematicTitle = tvThematicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThematicSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThematicSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while the attaching is left to the next step. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.thematic_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThematicSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if btn_add_thematic is found but img_empty_state is not, id still holds
    // R.id.img_empty_state at the break and the message names it; the six later ids are never
    // searched.
    missingId: {
      id = R.id.btn_add_thematic;
      AVButton btnAddThematic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddThematic == null) {
        break missingId;
      }

      id = R.id.img_empty_state;
      ImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }

      id = R.id.img_thematic_picture;
      ImageView imgThematicPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgThematicPicture == null) {
        break missingId;
      }

      id = R.id.layout_border;
      View layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      // No lookup here: the root itself fills layoutRoot. This cast throws ClassCastException for
      // a root that is not a ConstraintLayout, before the three text views are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_thematic_duration;
      TextView tvThematicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicDuration == null) {
        break missingId;
      }

      id = R.id.tv_thematic_price;
      TextView tvThematicPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicPrice == null) {
        break missingId;
      }

      id = R.id.tv_thematic_title;
      TextView tvThematicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicTitle == null) {
        break missingId;
      }

      return new ThematicSelectionItemBinding((ConstraintLayout) rootView, btnAddThematic,
          imgEmptyState, imgThematicPicture, layoutBorder, layoutRoot, tvThematicDuration,
          tvThematicPrice, tvThematicTitle);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
