/*
 * Binds the activity_sv3b_new_ui layout, exposing its eight required child views as typed fields
 * under a ConstraintLayout root. Both inflate overloads lead into bind, which finds each ID in
 * turn and throws as soon as one is missing. When all are found, the private constructor stores
 * them, so none of the public fields is ever null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class ActivitySv3bNewUiBinding implements ViewBinding {
  /**
   * Returned by getRoot; comes from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final ImageView ivLock;

  /**
   * An inner ConstraintLayout found by ID, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layoutLock;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final AVTextView tvExplication;

  @NonNull
  public final AVTextView tvTextModal;

  @NonNull
  public final View vRounded;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private ActivitySv3bNewUiBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnValid, @NonNull ImageView ivLock, @NonNull ConstraintLayout layoutLock,
      @NonNull LinearLayout layoutTop, @NonNull AVTextView tvExplication,
      @NonNull AVTextView tvTextModal, @NonNull View vRounded) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.ivLock = ivLock;
    this.layoutLock = layoutLock;
    this.layoutTop = layoutTop;
    this.tvExplication = tvExplication;
    this.tvTextModal = tvTextModal;
    this.vRounded = vRounded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySv3bNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySv3bNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself; attaching, if asked
    // for, is done by the next step.
    View root = inflater.inflate(R.layout.activity_sv3b_new_ui, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent set throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySv3bNewUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is written in camel case, unlike the snake_case IDs that follow; lookups must use
      // the exact name.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      ConstraintLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_explication;
      AVTextView tvExplication = ViewBindings.findChildViewById(rootView, id);
      if (tvExplication == null) {
        break missingId;
      }

      id = R.id.tv_text_modal;
      AVTextView tvTextModal = ViewBindings.findChildViewById(rootView, id);
      if (tvTextModal == null) {
        break missingId;
      }

      id = R.id.v_rounded;
      View vRounded = ViewBindings.findChildViewById(rootView, id);
      if (vRounded == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivitySv3bNewUiBinding((ConstraintLayout) rootView, appBar, btnValid, ivLock,
          layoutLock, layoutTop, tvExplication, tvTextModal, vRounded);
    }
    // The name of the ID that failed, rather than its int value, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
