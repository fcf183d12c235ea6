/*
 * Binds the fragment_messaging_history_df_item layout: two ImageViews, a LinearLayout and two
 * TextViews found by id under a ConstraintLayout root. inflate creates the view tree and hands the
 * root to bind. bind checks each child in turn and either builds the binding or throws with the
 * resource name of the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentMessagingHistoryDfItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvDfDate;

  @NonNull
  public final TextView tvDfName;

  /**
   * Only bind calls this, after all five lookups have succeeded, so each field is non-null from
   * the start.
   */
  private FragmentMessagingHistoryDfItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView38,
      @NonNull LinearLayout linearLayout5, @NonNull TextView tvDfDate, @NonNull TextView tvDfName) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView38 = imageView38;
    this.linearLayout5 = linearLayout5;
    this.tvDfDate = tvDfDate;
    this.tvDfName = tvDfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingHistoryDfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. Pass the
    // ViewGroup through the three-argument form when the view is placed inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingHistoryDfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, comes back to be bound; a
    // non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messaging_history_df_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingHistoryDfItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in the order imageView3, imageView38, linearLayout5, tv_df_date, tv_df_name. If
    // imageView38 and tv_df_name were both absent, the chain stops at imageView38, and that is the
    // name reported.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.tv_df_date;
      TextView tvDfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDfDate == null) {
        break missingId;
      }

      id = R.id.tv_df_name;
      TextView tvDfName = ViewBindings.findChildViewById(rootView, id);
      if (tvDfName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and fails only after every child
      // was found.
      return new FragmentMessagingHistoryDfItemBinding((ConstraintLayout) rootView, imageView3,
          imageView38, linearLayout5, tvDfDate, tvDfName);
    }
    // Only a break reaches this line. id still holds the failed lookup, which getResourceName
    // converts to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
