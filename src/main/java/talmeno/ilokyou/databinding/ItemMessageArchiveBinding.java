/*
 * Binds the item_message_archive layout. An inflate call builds the tree, then bind resolves a
 * divider View, two inner LinearLayouts and a TextView by id, and throws a NullPointerException
 * naming the first one that is absent. The root LinearLayout is exposed twice, through getRoot and
 * through layoutForFilter, because that field is filled from the root itself rather than by a
 * lookup.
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

public final class ItemMessageArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerForArchived;

  @NonNull
  public final LinearLayout layoutForFilter;

  @NonNull
  public final LinearLayout layoutInfoArchived;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView tvNumbuersArchived;

  private ItemMessageArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerForArchived, @NonNull LinearLayout layoutForFilter,
      @NonNull LinearLayout layoutInfoArchived, @NonNull LinearLayout swipeContainer,
      @NonNull TextView tvNumbuersArchived) {
    this.rootView = rootView;
    this.dividerForArchived = dividerForArchived;
    this.layoutForFilter = layoutForFilter;
    this.layoutInfoArchived = layoutInfoArchived;
    this.swipeContainer = swipeContainer;
    this.tvNumbuersArchived = tvNumbuersArchived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout params; the next step does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_for_archived;
      View dividerForArchived = ViewBindings.findChildViewById(rootView, id);
      if (dividerForArchived == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches beneath the root, not the root
      // itself, so the root is taken by a cast, which throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout layoutForFilter = (LinearLayout) rootView;

      id = R.id.layout_info_archived;
      LinearLayout layoutInfoArchived = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoArchived == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_numbuers_archived;
      // If tv_numbuers_archived is the only missing view, the three earlier lookups succeed, and
      // the break leaves id set to R.id.tv_numbuers_archived for the message below.
      TextView tvNumbuersArchived = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbuersArchived == null) {
        break missingId;
      }

      return new ItemMessageArchiveBinding((LinearLayout) rootView, dividerForArchived,
          layoutForFilter, layoutInfoArchived, swipeContainer, tvNumbuersArchived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
