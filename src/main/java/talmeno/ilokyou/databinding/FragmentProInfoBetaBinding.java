/*
 * Exposes the fragment_pro_info_beta layout, rooted in a LinearLayout, as final fields for six
 * views: a tutorials button, a video container, two Lottie animation views, a close image and a
 * YouTube player view. inflate builds the view tree, using the parent only for layout parameters,
 * and hands the root to bind. bind checks each id in turn against the root and, when all are
 * present, passes them to the private constructor. The first absent id instead becomes a
 * NullPointerException naming it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

/**
 * A view binding object class for the fragment_pro_info_beta layout file.
 */
public final class FragmentProInfoBetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnTutorials;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final LottieAnimationView lotFullScreen;

  @NonNull
  public final LottieAnimationView lotSound;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final YouTubePlayerView videoFrag;

  private FragmentProInfoBetaBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnTutorials, @NonNull ConstraintLayout layoutVideo,
      @NonNull LottieAnimationView lotFullScreen, @NonNull LottieAnimationView lotSound,
      @NonNull ImageView menuBtnClose, @NonNull YouTubePlayerView videoFrag) {
    this.rootView = rootView;
    this.btnTutorials = btnTutorials;
    this.layoutVideo = layoutVideo;
    this.lotFullScreen = lotFullScreen;
    this.lotSound = lotSound;
    this.menuBtnClose = menuBtnClose;
    this.videoFrag = videoFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProInfoBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProInfoBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true the inflater would return
    // the parent instead of this layout's root. Attaching happens below, so bind always receives
    // the layout root itself.
    View root = inflater.inflate(R.layout.fragment_pro_info_beta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProInfoBetaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_tutorials;
      AVButton btnTutorials = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorials == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // Both Lottie fields share one type, so only their ids keep lotFullScreen and lotSound
      // apart. This order also fixes that lot_full_screen is the one reported if both are missing.
      id = R.id.lot_full_screen;
      LottieAnimationView lotFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (lotFullScreen == null) {
        break missingId;
      }

      id = R.id.lot_sound;
      LottieAnimationView lotSound = ViewBindings.findChildViewById(rootView, id);
      if (lotSound == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.videoFrag;
      YouTubePlayerView videoFrag = ViewBindings.findChildViewById(rootView, id);
      if (videoFrag == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated root to be a LinearLayout, the type getRoot
      // returns.
      return new FragmentProInfoBetaBinding((LinearLayout) rootView, btnTutorials, layoutVideo,
          lotFullScreen, lotSound, menuBtnClose, videoFrag);
    }
    // If menu_btn_close were the first view missing, the exception would read Missing required
    // view with ID: talmeno.ilokyou:id/menu_btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
