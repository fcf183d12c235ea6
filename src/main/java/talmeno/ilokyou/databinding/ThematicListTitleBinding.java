/*
 * Binds the thematic_list_title layout: a title and a subtitle TextView under a ConstraintLayout
 * root. inflate builds the tree and bind finds both text views by id. bind returns the holder only
 * when both are present; otherwise it throws a NullPointerException naming the missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ThematicListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ThematicListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThematicListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThematicListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.thematic_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThematicListTitleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // tv_sub_title is looked up before tv_title, so if both are absent the message names
      // tv_sub_title.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown after both lookups
      // succeed.
      return new ThematicListTitleBinding((ConstraintLayout) rootView, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
