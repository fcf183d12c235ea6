/*
 * Holds typed references to the views of the layout R.layout.blog_details_fragment, so callers can
 * reach them without repeated lookups. Control runs one way: either inflate overload inflates the
 * layout and passes its root to bind. bind looks up each child view by ID, stops at the first one
 * it cannot find, and otherwise hands every reference to the private constructor. The result is an
 * immutable holder. Its root and its layoutRoot field are the same ConstraintLayout object.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.AvatarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.social_bar.SocialBarView;

/**
 * Every field is final and assigned exactly once in the constructor, so a binding never changes
 * which views it points to. Create a new binding whenever the view hierarchy is inflated again.
 */
public final class BlogDetailsFragmentBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; getRoot returns this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled in bind from the view whose resource ID matches its name,
   * and it is non-null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final AVButton btnTellTip;

  @NonNull
  public final AVButton btnTellUsMore;

  @NonNull
  public final AVButton btnWantSameThink;

  @NonNull
  public final ImageView commentAvatarImageView;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final View commentsDivider;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final WebView contentWebview;

  @NonNull
  public final View divider8;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final LoadingViewFull layoutLoading;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Unlike the other public fields, this one is not found by ID: bind sets it to the root view
   * itself, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTellTip;

  @NonNull
  public final LinearLayout layoutTellUsMore;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final LinearLayout layoutWantSameThink;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LinearLayout linearSimilarArticle;

  @NonNull
  public final LottieAnimationView lotFullScreen;

  @NonNull
  public final LottieAnimationView lotSound;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvSimilarArticle;

  @NonNull
  public final AVButton seeMoreCommentsbutton;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final TextView tvSimilarArticle;

  /**
   * Typed as YouTubePlayerView from the android-youtube-player library; if the view with ID
   * videoFrag is of another type, bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final YouTubePlayerView videoFrag;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Private, so bind is the only way to build an instance; that is what guarantees that every
   * argument was found and is non-null. Argument order must match the call in bind exactly,
   * because several parameters share a type and a swap would still compile.
   */
  private BlogDetailsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull ImageView articleImageView, @NonNull ImageButton btnSendComment,
      @NonNull AVButton btnTellTip, @NonNull AVButton btnTellUsMore,
      @NonNull AVButton btnWantSameThink, @NonNull ImageView commentAvatarImageView,
      @NonNull View commentDivider, @NonNull ConstraintLayout commentLayout,
      @NonNull View commentsDivider, @NonNull ScrollView contentScrollView,
      @NonNull WebView contentWebview, @NonNull View divider8, @NonNull EditText edtComment,
      @NonNull AvatarView imgAvatar, @NonNull LoadingViewFull layoutLoading,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout layoutTellTip, @NonNull LinearLayout layoutTellUsMore,
      @NonNull ConstraintLayout layoutVideo, @NonNull LinearLayout layoutWantSameThink,
      @NonNull LinearLayout linearContainer, @NonNull LinearLayout linearSimilarArticle,
      @NonNull LottieAnimationView lotFullScreen, @NonNull LottieAnimationView lotSound,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvSimilarArticle,
      @NonNull AVButton seeMoreCommentsbutton, @NonNull SocialBarView socialBarView,
      @NonNull TextView titleTextView, @NonNull TextView tvError, @NonNull TextView tvName,
      @NonNull TextView tvSecondaryText, @NonNull TextView tvSimilarArticle,
      @NonNull YouTubePlayerView videoFrag, @NonNull FrameLayout videoLayout) {
    // Plain assignments with no checks; the null checks already happened in bind.
    this.rootView = rootView;
    this.appBar = appBar;
    this.articleImageView = articleImageView;
    this.btnSendComment = btnSendComment;
    this.btnTellTip = btnTellTip;
    this.btnTellUsMore = btnTellUsMore;
    this.btnWantSameThink = btnWantSameThink;
    this.commentAvatarImageView = commentAvatarImageView;
    this.commentDivider = commentDivider;
    this.commentLayout = commentLayout;
    this.commentsDivider = commentsDivider;
    this.contentScrollView = contentScrollView;
    this.contentWebview = contentWebview;
    this.divider8 = divider8;
    this.edtComment = edtComment;
    this.imgAvatar = imgAvatar;
    this.layoutLoading = layoutLoading;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutTellTip = layoutTellTip;
    this.layoutTellUsMore = layoutTellUsMore;
    this.layoutVideo = layoutVideo;
    this.layoutWantSameThink = layoutWantSameThink;
    this.linearContainer = linearContainer;
    this.linearSimilarArticle = linearSimilarArticle;
    this.lotFullScreen = lotFullScreen;
    this.lotSound = lotSound;
    this.rvComments = rvComments;
    this.rvSimilarArticle = rvSimilarArticle;
    this.seeMoreCommentsbutton = seeMoreCommentsbutton;
    this.socialBarView = socialBarView;
    this.titleTextView = titleTextView;
    this.tvError = tvError;
    this.tvName = tvName;
    this.tvSecondaryText = tvSecondaryText;
    this.tvSimilarArticle = tvSimilarArticle;
    this.videoFrag = videoFrag;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding; callers typically return this from onCreateView or pass it to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static BlogDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. With a null parent, LayoutInflater
    // ignores the root element's layout_ attributes, so the caller's container must supply layout
    // params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater build layout params for the root, and the root itself, not
    // the parent, comes back for bind. Precondition: if attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.blog_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw here, so inflate never returns a partly bound
    // object.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as a fragment's view. rootView must be a
   * ConstraintLayout: the cast for layoutRoot throws a ClassCastException if it is not, but only
   * after all lookups before layout_tell_tip have succeeded.
   */
  @NonNull
  public static BlogDetailsFragmentBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out of the block so its ID can be reported.
    int id;
    // Labeled block used instead of nested ifs: id always holds the ID of the lookup in progress,
    // so a break jumps straight to the error code with the failing ID. Only the first missing view
    // is reported, even when several are absent.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches rootView's descendants and returns null when none has the ID.
      // The result is cast to the declared type through the generic return, so a view of the wrong
      // class fails with a ClassCastException, not with the missing-view message.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.articleImageView;
      ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.btn_send_comment;
      ImageButton btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.btn_tell_tip;
      AVButton btnTellTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTellTip == null) {
        break missingId;
      }

      id = R.id.btn_tell_us_more;
      AVButton btnTellUsMore = ViewBindings.findChildViewById(rootView, id);
      if (btnTellUsMore == null) {
        break missingId;
      }

      id = R.id.btn_want_same_think;
      AVButton btnWantSameThink = ViewBindings.findChildViewById(rootView, id);
      if (btnWantSameThink == null) {
        break missingId;
      }

      id = R.id.comment_avatar_image_view;
      ImageView commentAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatarImageView == null) {
        break missingId;
      }

      id = R.id.comment_divider;
      View commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comments_divider;
      View commentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentsDivider == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.content_webview;
      WebView contentWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentWebview == null) {
        break missingId;
      }

      // Same pattern as the lookups above; the order of these lookups decides which ID gets
      // reported when more than one view is missing.
      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AvatarView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used as is, so a later failed lookup still
      // reports a child ID, never the root.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_tell_tip;
      LinearLayout layoutTellTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTellTip == null) {
        break missingId;
      }

      id = R.id.layout_tell_us_more;
      LinearLayout layoutTellUsMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTellUsMore == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_want_same_think;
      LinearLayout layoutWantSameThink = ViewBindings.findChildViewById(rootView, id);
      if (layoutWantSameThink == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.linear_similar_article;
      LinearLayout linearSimilarArticle = ViewBindings.findChildViewById(rootView, id);
      if (linearSimilarArticle == null) {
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

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_similar_article;
      RecyclerView rvSimilarArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarArticle == null) {
        break missingId;
      }

      // This ID is camelCase, unlike most others, so a rename in the layout must keep the
      // generated field and this lookup in step.
      id = R.id.seeMoreCommentsbutton;
      AVButton seeMoreCommentsbutton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreCommentsbutton == null) {
        break missingId;
      }

      id = R.id.socialBarView;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_secondary_text;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_similar_article;
      TextView tvSimilarArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarArticle == null) {
        break missingId;
      }

      // videoFrag and videoLayout are the final lookups; passing them means all of the child views
      // were found.
      id = R.id.videoFrag;
      YouTubePlayerView videoFrag = ViewBindings.findChildViewById(rootView, id);
      if (videoFrag == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when no break happened. rootView is cast again here. It cannot fail at this
      // point, because the same cast already succeeded for layoutRoot.
      return new BlogDetailsFragmentBinding((ConstraintLayout) rootView, appBar, articleImageView,
          btnSendComment, btnTellTip, btnTellUsMore, btnWantSameThink, commentAvatarImageView,
          commentDivider, commentLayout, commentsDivider, contentScrollView, contentWebview,
          divider8, edtComment, imgAvatar, layoutLoading, layoutMain, layoutRoot,
          layoutTellTip, layoutTellUsMore, layoutVideo, layoutWantSameThink, linearContainer,
          linearSimilarArticle, lotFullScreen, lotSound, rvComments, rvSimilarArticle,
          seeMoreCommentsbutton, socialBarView, titleTextView, tvError, tvName,
          tvSecondaryText, tvSimilarArticle, videoFrag, videoLayout);
    }
    // Runs only after a break, with id still set to the failing lookup. getResourceName returns
    // the package:type/entry form. For example, if tv_error is absent, id equals R.id.tv_error and
    // the name ends in id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate need no null check. A layout
    // variant that lacks any of these IDs crashes on binding, with the message naming the first
    // missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
