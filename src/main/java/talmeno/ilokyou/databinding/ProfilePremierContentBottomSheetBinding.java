/*
 * Wraps the views of the profile_premier_content_bottom_sheet layout so callers reach its close
 * button, recycler and two text views through fields rather than repeated lookups. Both inflate
 * overloads end in bind, which finds each required child by id and builds the binding, or throws
 * naming the first id it could not find. The LinearLayout root is used twice, as rootView for
 * getRoot and as the layout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ProfilePremierContentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RecyclerView rvPerimeters;

  @NonNull
  public final TextView tvPerimetersRadius;

  @NonNull
  public final TextView tvPerimetersText;

  private ProfilePremierContentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView menuBtnClose,
      @NonNull RecyclerView rvPerimeters, @NonNull TextView tvPerimetersRadius,
      @NonNull TextView tvPerimetersText) {
    this.rootView = rootView;
    this.layout = layout;
    this.menuBtnClose = menuBtnClose;
    this.rvPerimeters = rvPerimeters;
    this.tvPerimetersRadius = tvPerimetersRadius;
    this.tvPerimetersText = tvPerimetersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePremierContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePremierContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; when
    // attaching is asked for, addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_premier_content_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePremierContentBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the failing one: if
    // rv_perimeters is absent, the message names it even though menu_btn_close was found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_perimeters;
      RecyclerView rvPerimeters = ViewBindings.findChildViewById(rootView, id);
      if (rvPerimeters == null) {
        break missingId;
      }

      id = R.id.tv_perimeters_radius;
      TextView tvPerimetersRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimetersRadius == null) {
        break missingId;
      }

      id = R.id.tv_perimeters_text;
      TextView tvPerimetersText = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimetersText == null) {
        break missingId;
      }

      return new ProfilePremierContentBottomSheetBinding((LinearLayout) rootView, layout,
          menuBtnClose, rvPerimeters, tvPerimetersRadius, tvPerimetersText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
