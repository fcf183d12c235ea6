/*
 * Gives typed access to 22 views of the appearance_df_fragment layout under a ConstraintLayout
 * root. Callers get an instance from either inflate overload, or by passing an already inflated
 * view to bind. All three routes end in bind, which resolves every field by id in a fixed order
 * before the private constructor stores them. An absent view stops binding at that point with an
 * exception naming its id, so a returned binding never holds a null field. Every field here is a
 * plain view; none of the children is wrapped in a nested binding.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class AppearanceDfFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as a ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AVProgressButton btnSave;

  @NonNull
  public final AVProgressButton btnSee;

  @NonNull
  public final AVButton btnUploadLogo;

  @NonNull
  public final ImageView imgColorBlue;

  @NonNull
  public final ImageView imgColorForest;

  @NonNull
  public final ImageView imgColorFul;

  @NonNull
  public final ImageView imgColorGrape;

  @NonNull
  public final ImageView imgColorGreen;

  @NonNull
  public final ImageView imgColorNeutral;

  @NonNull
  public final ImageView imgColorOrange;

  @NonNull
  public final ImageView imgColorPink;

  @NonNull
  public final ImageView imgLogoDelete;

  @NonNull
  public final ImageView imgLogoSelected;

  @NonNull
  public final ConstraintLayout layoutLogoPicture;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final View shadow;

  @NonNull
  public final SwitchMaterial swAddEltetra;

  @NonNull
  public final SwitchMaterial switchPhone;

  @NonNull
  public final TextView tvErrorSeletcLogo;

  @NonNull
  public final TextView tvLogoPictureName;

  private AppearanceDfFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AVProgressButton btnSave, @NonNull AVProgressButton btnSee,
      @NonNull AVButton btnUploadLogo, @NonNull ImageView imgColorBlue,
      @NonNull ImageView imgColorForest, @NonNull ImageView imgColorFul,
      @NonNull ImageView imgColorGrape, @NonNull ImageView imgColorGreen,
      @NonNull ImageView imgColorNeutral, @NonNull ImageView imgColorOrange,
      @NonNull ImageView imgColorPink, @NonNull ImageView imgLogoDelete,
      @NonNull ImageView imgLogoSelected, @NonNull ConstraintLayout layoutLogoPicture,
      @NonNull LoadingViewFull loadingView, @NonNull View shadow,
      @NonNull SwitchMaterial swAddEltetra, @NonNull SwitchMaterial switchPhone,
      @NonNull TextView tvErrorSeletcLogo, @NonNull TextView tvLogoPictureName) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.btnSee = btnSee;
    this.btnUploadLogo = btnUploadLogo;
    this.imgColorBlue = imgColorBlue;
    this.imgColorForest = imgColorForest;
    this.imgColorFul = imgColorFul;
    this.imgColorGrape = imgColorGrape;
    this.imgColorGreen = imgColorGreen;
    this.imgColorNeutral = imgColorNeutral;
    this.imgColorOrange = imgColorOrange;
    this.imgColorPink = imgColorPink;
    this.imgLogoDelete = imgLogoDelete;
    this.imgLogoSelected = imgLogoSelected;
    this.layoutLogoPicture = layoutLogoPicture;
    this.loadingView = loadingView;
    this.shadow = shadow;
    this.swAddEltetra = swAddEltetra;
    this.switchPhone = switchPhone;
    this.tvErrorSeletcLogo = tvErrorSeletcLogo;
    this.tvLogoPictureName = tvLogoPictureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppearanceDfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppearanceDfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root, and
    // adding the root to it is the separate addView step. Passing attachToParent true with a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.appearance_df_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppearanceDfFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // view that was not found. For example, if img_color_green is absent, appBarView9 through
    // img_color_grape bind and the break fires with id equal to R.id.img_color_green. Views after
    // it are never checked, so a second missing view only shows up once the first is present.
    missingId: {
      id = R.id.appBarView9;
      // The lookup result is assigned to the declared type. A view that exists under this id but
      // has another class fails with ClassCastException rather than with the missing-view message.
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AVProgressButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_see;
      AVProgressButton btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.btn_upload_logo;
      AVButton btnUploadLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLogo == null) {
        break missingId;
      }

      id = R.id.img_color_blue;
      ImageView imgColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgColorBlue == null) {
        break missingId;
      }

      id = R.id.img_color_forest;
      ImageView imgColorForest = ViewBindings.findChildViewById(rootView, id);
      if (imgColorForest == null) {
        break missingId;
      }

      id = R.id.img_color_ful;
      ImageView imgColorFul = ViewBindings.findChildViewById(rootView, id);
      if (imgColorFul == null) {
        break missingId;
      }

      id = R.id.img_color_grape;
      ImageView imgColorGrape = ViewBindings.findChildViewById(rootView, id);
      if (imgColorGrape == null) {
        break missingId;
      }

      id = R.id.img_color_green;
      ImageView imgColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgColorGreen == null) {
        break missingId;
      }

      id = R.id.img_color_neutral;
      ImageView imgColorNeutral = ViewBindings.findChildViewById(rootView, id);
      if (imgColorNeutral == null) {
        break missingId;
      }

      id = R.id.img_color_orange;
      ImageView imgColorOrange = ViewBindings.findChildViewById(rootView, id);
      if (imgColorOrange == null) {
        break missingId;
      }

      id = R.id.img_color_pink;
      ImageView imgColorPink = ViewBindings.findChildViewById(rootView, id);
      if (imgColorPink == null) {
        break missingId;
      }

      id = R.id.img_logo_delete;
      ImageView imgLogoDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoDelete == null) {
        break missingId;
      }

      id = R.id.img_logo_selected;
      ImageView imgLogoSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSelected == null) {
        break missingId;
      }

      id = R.id.layout_logo_picture;
      ConstraintLayout layoutLogoPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoPicture == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sw_add_eltetra;
      SwitchMaterial swAddEltetra = ViewBindings.findChildViewById(rootView, id);
      if (swAddEltetra == null) {
        break missingId;
      }

      id = R.id.switch_phone;
      SwitchMaterial switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.tv_error_seletc_logo;
      TextView tvErrorSeletcLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSeletcLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo_picture_name;
      TextView tvLogoPictureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoPictureName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as the eight color ImageViews, so a swap would still compile and bind
      // the wrong view to a field. The cast requires the layout's top view to be a
      // ConstraintLayout.
      return new AppearanceDfFragmentBinding((ConstraintLayout) rootView, appBarView9, bottomLayout,
          btnSave, btnSee, btnUploadLogo, imgColorBlue, imgColorForest, imgColorFul, imgColorGrape,
          imgColorGreen, imgColorNeutral, imgColorOrange, imgColorPink, imgLogoDelete,
          imgLogoSelected, layoutLogoPicture, loadingView, shadow, swAddEltetra, switchPhone,
          tvErrorSeletcLogo, tvLogoPictureName);
    }
    // getResourceName turns the numeric id into a package:type/entry string. The exception
    // therefore names the id as written in the layout, for example ending in id/img_color_green.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
