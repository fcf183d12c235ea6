/*
 * Wraps the bottom_sheet_generic layout in a typed binding. Either inflate method builds the view
 * tree and passes its root to bind. Bind looks up the divider, the content container, the close
 * image and the title by ID, then hands them to the private constructor. Because the fields are
 * final and set once, a binding that exists holds all four views, and a missing view makes bind
 * throw.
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

public final class BottomSheetGenericBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the given view to LinearLayout, so binding a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only caller, and it calls this only after each lookup has returned
   * non-null.
   */
  private BottomSheetGenericBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull LinearLayout layoutContent, @NonNull ImageView menuBtnClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.layoutContent = layoutContent;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root. Passing parent
    // still lets the root's layout_ attributes become layout params. Calling with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGenericBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetGenericBinding((LinearLayout) rootView, divider4, layoutContent,
          menuBtnClose, title);
    }
    // Reached only through a break, with id holding the lookup that failed. If both layout_content
    // and title are absent, the checks stop at layout_content, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
