/*
 * Binds the fragment_pro_info layout, rooted in a ConstraintLayout, to nineteen final fields
 * covering its app bar, four buttons, text views, containers, two Lottie views, a scroll view and
 * a YouTube player view. inflate builds the tree, optionally adds it to a parent, and hands the
 * root to bind. bind resolves every id directly against the root, so a view is found however
 * deeply it sits under containers such as the scroll view. The first id that fails stops the
 * search and is reported in a NullPointerException. Only when all nineteen resolve is the private
 * constructor called.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * A view binding object class for the fragment_pro_info layout file.
 */
public final class FragmentProInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView13;

  @NonNull
  public final AVButton btnEditProfile;

  @NonNull
  public final AVButton btnSubscribePremier;

  @NonNull
  public final AVButton btnTutorials;

  @NonNull
  public final AVButton btnViewMore;

  @NonNull
  public final ImageView imgMailto;

  @NonNull
  public final LinearLayoutCompat layoutEditProfile;

  @NonNull
  public final LinearLayout layoutInfoBottom;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final LinearLayoutCompat layoutViewMore;

  @NonNull
  public final LottieAnimationView lotFullScreen;

  @NonNull
  public final LottieAnimationView lotSound;

  @NonNull
  public final NestedScrollView nestedScrollView18;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvMailto;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YouTubePlayerView videoFrag;

  /**
   * The constructor takes views by position. Four AVButton, two LinearLayoutCompat, two
   * LottieAnimationView and five TextView parameters share types, so the argument order in bind
   * alone ties each view to its field, and a swap would still compile.
   */
  private FragmentProInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView13, @NonNull AVButton btnEditProfile,
      @NonNull AVButton btnSubscribePremier, @NonNull AVButton btnTutorials,
      @NonNull AVButton btnViewMore, @NonNull ImageView imgMailto,
      @NonNull LinearLayoutCompat layoutEditProfile, @NonNull LinearLayout layoutInfoBottom,
      @NonNull ConstraintLayout layoutVideo, @NonNull LinearLayoutCompat layoutViewMore,
      @NonNull LottieAnimationView lotFullScreen, @NonNull LottieAnimationView lotSound,
      @NonNull NestedScrollView nestedScrollView18, @NonNull TextView tvCustomer,
      @NonNull TextView tvMailto, @NonNull TextView tvOrder, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull YouTubePlayerView videoFrag) {
    // Each field is assigned once here and is final, so every reference stays the view found by
    // bind.
    this.rootView = rootView;
    this.appBarView13 = appBarView13;
    this.btnEditProfile = btnEditProfile;
    this.btnSubscribePremier = btnSubscribePremier;
    this.btnTutorials = btnTutorials;
    this.btnViewMore = btnViewMore;
    this.imgMailto = imgMailto;
    this.layoutEditProfile = layoutEditProfile;
    this.layoutInfoBottom = layoutInfoBottom;
    this.layoutVideo = layoutVideo;
    this.layoutViewMore = layoutViewMore;
    this.lotFullScreen = lotFullScreen;
    this.lotSound = lotSound;
    this.nestedScrollView18 = nestedScrollView18;
    this.tvCustomer = tvCustomer;
    this.tvMailto = tvMailto;
    this.tvOrder = tvOrder;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.videoFrag = videoFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself rather than the parent, which is
    // what bind needs; the optional attach is then done by hand.
    View root = inflater.inflate(R.layout.fragment_pro_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported,
      // with appBarView13 checked before btn_edit_profile and so on.
      id = R.id.appBarView13;
      AppBarView appBarView13 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView13 == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      AVButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier;
      AVButton btnSubscribePremier = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremier == null) {
        break missingId;
      }

      id = R.id.btn_tutorials;
      AVButton btnTutorials = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorials == null) {
        break missingId;
      }

      id = R.id.btn_view_more;
      AVButton btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.img_mailto;
      ImageView imgMailto = ViewBindings.findChildViewById(rootView, id);
      if (imgMailto == null) {
        break missingId;
      }

      id = R.id.layout_edit_profile;
      // The declared variable type must match the view in the layout. findChildViewById returns
      // the view through an unchecked generic cast, so a LinearLayout here instead of a
      // LinearLayoutCompat would fail with a ClassCastException on assignment.
      LinearLayoutCompat layoutEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfile == null) {
        break missingId;
      }

      id = R.id.layout_info_bottom;
      LinearLayout layoutInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoBottom == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_view_more;
      LinearLayoutCompat layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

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

      // nestedScrollView18 is only held as a reference; views inside it are found through
      // rootView, not through this container.
      id = R.id.nestedScrollView18;
      NestedScrollView nestedScrollView18 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView18 == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_mailto;
      TextView tvMailto = ViewBindings.findChildViewById(rootView, id);
      if (tvMailto == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // videoFrag is the last check, so a missing player view is reported only when all eighteen
      // earlier ids were found.
      id = R.id.videoFrag;
      YouTubePlayerView videoFrag = ViewBindings.findChildViewById(rootView, id);
      if (videoFrag == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeed. The cast requires a
      // ConstraintLayout root, the type getRoot returns.
      return new FragmentProInfoBinding((ConstraintLayout) rootView, appBarView13, btnEditProfile,
          btnSubscribePremier, btnTutorials, btnViewMore, imgMailto, layoutEditProfile,
          layoutInfoBottom, layoutVideo, layoutViewMore, lotFullScreen, lotSound, nestedScrollView18,
          tvCustomer, tvMailto, tvOrder, tvSubtitle, tvTitle, videoFrag);
    }
    // getResourceName gives the full name, for example "talmeno.ilokyou:id/tv_title" when tv_title
    // is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name instead of the raw int, so the message identifies
    // the view without the number having to be looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
