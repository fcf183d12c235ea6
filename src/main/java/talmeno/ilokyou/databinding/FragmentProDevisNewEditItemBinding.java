/*
 * Holds typed references to the fragment_pro_devis_new_edit_item row layout: drag and edit icons
 * plus three sections, layoutDivider, layoutPriced and layoutTitle, with their text views under a
 * LinearLayout root. bind looks up nine children and reuses the root as layoutRoot. It then either
 * returns a binding with all fields set or throws naming the first missing ID.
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

public final class FragmentProDevisNewEditItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; layoutRoot below holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDrag;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView dividerTitle;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final LinearLayout layoutPriced;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricedTitle;

  @NonNull
  public final TextView tvTitleTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private FragmentProDevisNewEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDrag, @NonNull ImageView btnEdit, @NonNull TextView dividerTitle,
      @NonNull LinearLayout layoutDivider, @NonNull LinearLayout layoutPriced,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPricedTitle,
      @NonNull TextView tvTitleTitle) {
    this.rootView = rootView;
    this.btnDrag = btnDrag;
    this.btnEdit = btnEdit;
    this.dividerTitle = dividerTitle;
    this.layoutDivider = layoutDivider;
    this.layoutPriced = layoutPriced;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvPrice = tvPrice;
    this.tvPricedTitle = tvPricedTitle;
    this.tvTitleTitle = tvTitleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no layout params for the root; a caller
   * adding the view later supplies them.
   */
  @NonNull
  public static FragmentProDevisNewEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so when requested, and it requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its ID.
    int id;
    // Each check breaks out with id still holding the failed ID. For example, if btn_edit and
    // tv_price are both missing, the exit happens at btn_edit, and only btn_edit is named.
    missingId: {
      id = R.id.btn_drag;
      ImageView btnDrag = ViewBindings.findChildViewById(rootView, id);
      if (btnDrag == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.divider_title;
      TextView dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.layout_divider;
      LinearLayout layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layout_priced;
      LinearLayout layoutPriced = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriced == null) {
        break missingId;
      }

      // No lookup here: the root itself is layoutRoot, since findChildViewById examines only views
      // below rootView. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priced_title;
      TextView tvPricedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPricedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_title;
      TextView tvTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded, so this is the only exit that yields a binding.
      return new FragmentProDevisNewEditItemBinding((LinearLayout) rootView, btnDrag, btnEdit,
          dividerTitle, layoutDivider, layoutPriced, layoutRoot, layoutTitle, tvPrice,
          tvPricedTitle, tvTitleTitle);
    }
    // Reached only through a break. id names the failed child, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
