/*
 * Wraps the select_gal_picture_bottom layout, whose root is a LinearLayout, in a holder of six
 * required child views, among them a RecyclerView and a close ImageView. inflate builds the view
 * tree and hands it to bind. bind resolves each id in turn and either returns the complete holder
 * or throws. Every field is final and set once in the private constructor, so a holder never has
 * an unresolved view.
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

public final class SelectGalPictureBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView title;

  private SelectGalPictureBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout18, @NonNull ImageView menuBtnClose,
      @NonNull RecyclerView rvPic, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.menuBtnClose = menuBtnClose;
    this.rvPic = rvPic;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGalPictureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGalPictureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the flag is honored only by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_gal_picture_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGalPictureBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id still set to the view just searched for. If
    // linearLayout17 is absent, layout_empty_state has already passed, and linearLayout18 onward
    // are never looked up.
    missingId: {
      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      // findChildViewById returns whatever type the call site expects, so a view with this id that
      // is not a RecyclerView throws ClassCastException on assignment, not a missing-view error.
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new SelectGalPictureBottomBinding((LinearLayout) rootView, layoutEmptyState,
          linearLayout17, linearLayout18, menuBtnClose, rvPic, title);
    }
    // The message carries the resource name of the first id not found, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
