/*
 * Binds the skills_bottom_sheet layout. inflate builds the tree, and bind collects the close
 * button and the RecyclerView from under a LinearLayout root. The root is exposed twice, through
 * getRoot() and through the public layout field, and both refer to the same object. A missing
 * child ends bind with a NullPointerException that names the id it was looking for.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class SkillsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RecyclerView rvSkills;

  private SkillsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView menuBtnClose, @NonNull RecyclerView rvSkills) {
    this.rootView = rootView;
    this.layout = layout;
    this.menuBtnClose = menuBtnClose;
    this.rvSkills = rvSkills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails on the addView call below, because the inflater
    // is never asked to attach.
    View root = inflater.inflate(R.layout.skills_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillsBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root cannot be found by its own id.
      // It is cast instead, which needs no null check but throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.menu_btn_close;
      // If the close button is absent, id still holds R.id.menu_btn_close when the block is left,
      // so the error names it and rv_skills is never searched.
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_skills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }

      // rootView is passed both as the root and as layout, so the two fields always hold the same
      // instance.
      return new SkillsBottomSheetBinding((LinearLayout) rootView, layout, menuBtnClose, rvSkills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
