/*
 * Gives typed access to the eleven views of the messaging_take_picture layout, among them a
 * CameraX PreviewView and a plain View. inflate builds the tree and delegates to bind, which
 * resolves each ID under the root in declaration order and stops at the first that is absent. Only
 * when all eleven resolve does it call the private constructor, so a returned binding never holds
 * a null field. The root is cast to ConstraintLayout and returned by getRoot.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class MessagingTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCameraRotate;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnSelectImage;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnTorch;

  @NonNull
  public final ImageView btnValid;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final EditText edtMessagePicture;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ConstraintLayout layoutPictureTaken;

  /**
   * Typed as plain View, so callers can use only the general View API on it without a cast of
   * their own.
   */
  @NonNull
  public final View viewFlash;

  /**
   * Reached only from bind after every lookup succeeded; it copies references and runs no
   * validation.
   */
  private MessagingTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCameraRotate, @NonNull ImageView btnClose,
      @NonNull ImageView btnSelectImage, @NonNull ImageView btnSend, @NonNull ImageView btnTorch,
      @NonNull ImageView btnValid, @NonNull PreviewView cameraView,
      @NonNull EditText edtMessagePicture, @NonNull ImageView imgPreview,
      @NonNull ConstraintLayout layoutPictureTaken, @NonNull View viewFlash) {
    this.rootView = rootView;
    this.btnCameraRotate = btnCameraRotate;
    this.btnClose = btnClose;
    this.btnSelectImage = btnSelectImage;
    this.btnSend = btnSend;
    this.btnTorch = btnTorch;
    this.btnValid = btnValid;
    this.cameraView = cameraView;
    this.edtMessagePicture = edtMessagePicture;
    this.imgPreview = imgPreview;
    this.layoutPictureTaken = layoutPictureTaken;
    this.viewFlash = viewFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's layout attributes from XML get no parent
    // to apply to until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root itself, which bind needs as the
    // view to search and cast.
    View root = inflater.inflate(R.layout.messaging_take_picture, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here raises a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingTakePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // Leaving the block through any break skips the return, so the code after it runs only for a
    // failed lookup, with id naming that lookup.
    missingId: {
      id = R.id.btn_camera_rotate;
      // A view found under this ID but of a different class fails the implicit cast with
      // ClassCastException, not the missing-view exception below.
      ImageView btnCameraRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRotate == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      ImageView btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_torch;
      ImageView btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      ImageView btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.edt_message_picture;
      EditText edtMessagePicture = ViewBindings.findChildViewById(rootView, id);
      if (edtMessagePicture == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layout_picture_taken;
      ConstraintLayout layoutPictureTaken = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictureTaken == null) {
        break missingId;
      }

      id = R.id.view_flash;
      View viewFlash = ViewBindings.findChildViewById(rootView, id);
      if (viewFlash == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws, after all eleven lookups have
      // passed.
      return new MessagingTakePictureBinding((ConstraintLayout) rootView, btnCameraRotate, btnClose,
          btnSelectImage, btnSend, btnTorch, btnValid, cameraView, edtMessagePicture, imgPreview,
          layoutPictureTaken, viewFlash);
    }
    // The exception names the resource of the failed ID, for example a package-qualified form such
    // as talmeno.ilokyou:id/btn_torch.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so no binding with an absent view is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
