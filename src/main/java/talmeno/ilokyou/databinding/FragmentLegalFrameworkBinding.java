/*
 * Wraps the view tree of the fragment_legal_framework layout in one object that holds typed
 * references to its root ConstraintLayout and seventeen child views. Callers can let inflate build
 * the tree from the layout resource, or they can pass an existing root to bind. Both routes end in
 * bind, which looks up the child ids in a fixed order and calls the private constructor only when
 * every lookup succeeded. The references never change after construction, so the object is usable
 * only as long as that one view tree is. A layout that lacks any of the ids makes bind throw
 * instead of returning a partial object.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentLegalFrameworkBinding implements ViewBinding {
  /**
   * The top of the bound tree. It stays private and is handed out only through getRoot. bind gets
   * it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind fills this field and the other public child fields, and each one is non-null because
   * bind stops at the first missing view. Callers read these fields directly instead of calling
   * findViewById.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final LinearLayout layoutBackInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final LinearLayout layoutProfessionReglemente;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvBodytext;

  @NonNull
  public final AVTextView tvBottomtext;

  @NonNull
  public final AVTextView tvDelDate;

  @NonNull
  public final AVTextView tvInfo;

  @NonNull
  public final AVTextView tvProfilCouvPicture;

  @NonNull
  public final AVTextView tvProfilPictureProfil;

  @NonNull
  public final AVTextView tvProfilPictureRealisation;

  @NonNull
  public final AVTextView tvProfilPres;

  @NonNull
  public final AVTextView tvProfilTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentLegalFrameworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnValid,
      @NonNull LinearLayout layoutBackInfo, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutGlobal, @NonNull LinearLayout layoutProfessionReglemente,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nsvGlobal,
      @NonNull AVTextView tvBodytext, @NonNull AVTextView tvBottomtext,
      @NonNull AVTextView tvDelDate, @NonNull AVTextView tvInfo,
      @NonNull AVTextView tvProfilCouvPicture, @NonNull AVTextView tvProfilPictureProfil,
      @NonNull AVTextView tvProfilPictureRealisation, @NonNull AVTextView tvProfilPres,
      @NonNull AVTextView tvProfilTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.layoutBackInfo = layoutBackInfo;
    this.layoutBottom = layoutBottom;
    this.layoutGlobal = layoutGlobal;
    this.layoutProfessionReglemente = layoutProfessionReglemente;
    this.loadingView = loadingView;
    this.nsvGlobal = nsvGlobal;
    this.tvBodytext = tvBodytext;
    this.tvBottomtext = tvBottomtext;
    this.tvDelDate = tvDelDate;
    this.tvInfo = tvInfo;
    this.tvProfilCouvPicture = tvProfilCouvPicture;
    this.tvProfilPictureProfil = tvProfilPictureProfil;
    this.tvProfilPictureRealisation = tvProfilPictureRealisation;
    this.tvProfilPres = tvProfilPres;
    this.tvProfilTitle = tvProfilTitle;
  }

  /**
   * Returns the same view that bind cast and stored. The ConstraintLayout return type lets callers
   * use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is not attached anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentLegalFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the inflater returns the
    // layout's own root rather than the parent. The parent, when given, still supplies the layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_legal_framework, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view fails only after its root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLegalFrameworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before it searches. If the root has app_bar but not btn_valid, the break
    // fires with id equal to R.id.btn_valid, and no later id is searched.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the id.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.layout_back_info;
      LinearLayout layoutBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.layout_profession_reglemente;
      LinearLayout layoutProfessionReglemente = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionReglemente == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_bodytext;
      AVTextView tvBodytext = ViewBindings.findChildViewById(rootView, id);
      if (tvBodytext == null) {
        break missingId;
      }

      id = R.id.tv_bottomtext;
      AVTextView tvBottomtext = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomtext == null) {
        break missingId;
      }

      id = R.id.tv_del_date;
      AVTextView tvDelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AVTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_profil_couv_picture;
      AVTextView tvProfilCouvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilCouvPicture == null) {
        break missingId;
      }

      id = R.id.tv_profil_picture_profil;
      AVTextView tvProfilPictureProfil = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilPictureProfil == null) {
        break missingId;
      }

      id = R.id.tv_profil_picture_realisation;
      AVTextView tvProfilPictureRealisation = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilPictureRealisation == null) {
        break missingId;
      }

      id = R.id.tv_profil_pres;
      AVTextView tvProfilPres = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilPres == null) {
        break missingId;
      }

      id = R.id.tv_profil_title;
      AVTextView tvProfilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentLegalFrameworkBinding((ConstraintLayout) rootView, appBar, btnValid,
          layoutBackInfo, layoutBottom, layoutGlobal, layoutProfessionReglemente, loadingView,
          nsvGlobal, tvBodytext, tvBottomtext, tvDelDate, tvInfo, tvProfilCouvPicture,
          tvProfilPictureProfil, tvProfilPictureRealisation, tvProfilPres, tvProfilTitle);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message
    // names the view, for example one ending in id/tv_del_date if that was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
