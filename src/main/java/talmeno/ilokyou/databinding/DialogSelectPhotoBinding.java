/*
 * Holds typed references to the views of the dialog_select_photo layout. inflate builds the
 * FrameLayout root and passes it to bind. bind finds the cancel entry, three source entries and a
 * loader frame by id. The object only stores these views; click handling and showing the loader
 * are left to whoever holds the binding. Any missing id makes bind throw.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dspCancel;

  @NonNull
  public final TextView dspFromAVGallery;

  @NonNull
  public final TextView dspFromCamera;

  @NonNull
  public final TextView dspFromPhone;

  @NonNull
  public final FrameLayout dspLoader;

  private DialogSelectPhotoBinding(@NonNull FrameLayout rootView, @NonNull TextView dspCancel,
      @NonNull TextView dspFromAVGallery, @NonNull TextView dspFromCamera,
      @NonNull TextView dspFromPhone, @NonNull FrameLayout dspLoader) {
    // All five children are checked non-null by bind before this runs, so the fields can be used
    // without null checks.
    this.rootView = rootView;
    this.dspCancel = dspCancel;
    this.dspFromAVGallery = dspFromAVGallery;
    this.dspFromCamera = dspFromCamera;
    this.dspFromPhone = dspFromPhone;
    this.dspLoader = dspLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookup order decides which id is reported. With dsp_cancel present but
    // dsp_from_AV_gallery absent, id still holds R.id.dsp_from_AV_gallery when the block is left.
    missingId: {
      id = R.id.dsp_cancel;
      TextView dspCancel = ViewBindings.findChildViewById(rootView, id);
      if (dspCancel == null) {
        break missingId;
      }

      id = R.id.dsp_from_AV_gallery;
      TextView dspFromAVGallery = ViewBindings.findChildViewById(rootView, id);
      if (dspFromAVGallery == null) {
        break missingId;
      }

      id = R.id.dsp_from_camera;
      TextView dspFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (dspFromCamera == null) {
        break missingId;
      }

      id = R.id.dsp_from_phone;
      TextView dspFromPhone = ViewBindings.findChildViewById(rootView, id);
      if (dspFromPhone == null) {
        break missingId;
      }

      id = R.id.dsp_loader;
      FrameLayout dspLoader = ViewBindings.findChildViewById(rootView, id);
      if (dspLoader == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogSelectPhotoBinding((FrameLayout) rootView, dspCancel, dspFromAVGallery,
          dspFromCamera, dspFromPhone, dspLoader);
    }
    // Reports the resource name of the first id not found, then aborts binding with
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
