/*
 * Binds one row of the profile_fragment_history_item layout: seven required child views plus a
 * ConstraintLayout root. inflate parses the layout without attaching it, adds it to the parent
 * only when attachToParent is true, then calls bind. bind looks the children up in a fixed order
 * and throws a NullPointerException naming the first absent id. Otherwise the private constructor
 * stores each view in a final field, so one binding keeps pointing at the same row views for its
 * lifetime.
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

public final class ProfileFragmentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLine and topLine are typed as plain View, so any view class is accepted at their ids;
   * the other fields fail with ClassCastException in bind if the layout uses an unrelated class.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final ImageView imgRef;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvUserName;

  private ProfileFragmentHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView imgChevron, @NonNull ImageView imgRef,
      @NonNull View topLine, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgChevron = imgChevron;
    this.imgRef = imgRef;
    this.topLine = topLine;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent with attachToParent false, the inflater still uses that parent to build the
    // row's layout parameters while leaving the add to the caller.
    View root = inflater.inflate(R.layout.profile_fragment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw with id naming the failed lookup; if, say,
    // tv_date is missing, the four lookups before it succeed and the message names tv_date.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_chevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.img_ref;
      ImageView imgRef = ViewBindings.findChildViewById(rootView, id);
      if (imgRef == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ProfileFragmentHistoryItemBinding((ConstraintLayout) rootView, bottomLine,
          imgChevron, imgRef, topLine, tvDate, tvDescription, tvUserName);
    }
    // getResourceName resolves the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
