/*
 * Inflates the fragment_inventory_take_picture layout and holds its ConstraintLayout root with ten
 * required children: ImageViews, TextViews, a CameraX PreviewView, a nested ConstraintLayout and a
 * plain View. Both inflate overloads end in bind, which resolves the children by ID in a fixed
 * order and builds the instance only when all ten exist; the first absent ID produces a
 * NullPointerException carrying its resource name. The binding holds references only and starts no
 * camera or listener.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentInventoryTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCameraRotate;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed TextView, so any TextView subclass, Button included, satisfies the lookups for
   * btn_continue and btn_take_again.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnTakeAgain;

  @NonNull
  public final ImageView btnTorch;

  @NonNull
  public final ImageView btnValid;

  /**
   * A CameraX PreviewView; the binding only holds the reference and binds no camera use case to
   * it.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView imgPreview;

  /**
   * A second ConstraintLayout found by ID beneath the root; it is distinct from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutPictureTaken;

  /**
   * Typed as plain View, so any widget class placed under view_flash satisfies the lookup.
   */
  @NonNull
  public final View viewFlash;

  private FragmentInventoryTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCameraRotate, @NonNull ImageView btnClose, @NonNull TextView btnContinue,
      @NonNull TextView btnTakeAgain, @NonNull ImageView btnTorch, @NonNull ImageView btnValid,
      @NonNull PreviewView cameraView, @NonNull ImageView imgPreview,
      @NonNull ConstraintLayout layoutPictureTaken, @NonNull View viewFlash) {
    this.rootView = rootView;
    this.btnCameraRotate = btnCameraRotate;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnTakeAgain = btnTakeAgain;
    this.btnTorch = btnTorch;
    this.btnValid = btnValid;
    this.cameraView = cameraView;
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
  public static FragmentInventoryTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inventory_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryTakePictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookup runs btn_camera_rotate first and view_flash last; if btn_torch and camera_view are
    // both missing, id still holds R.id.btn_torch at the break and that is the one reported.
    missingId: {
      id = R.id.btn_camera_rotate;
      ImageView btnCameraRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRotate == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_take_again;
      TextView btnTakeAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAgain == null) {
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

      // Reached only with all ten references non-null; the root cast to ConstraintLayout is
      // checked here, after the lookups.
      return new FragmentInventoryTakePictureBinding((ConstraintLayout) rootView, btnCameraRotate,
          btnClose, btnContinue, btnTakeAgain, btnTorch, btnValid, cameraView, imgPreview,
          layoutPictureTaken, viewFlash);
    }
    // getResourceName turns the int ID into its package:id/name form, e.g. one ending in
    // id/img_preview when img_preview is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
