/*
 * Binds the ask_review_fragment layout: a ConstraintLayout root holding a submit button, an image,
 * three text views, two LinearLayout sections, an app bar and an included review block. bind looks
 * the views up by id in field order and throws on the first one that is missing. The included
 * block is passed to ViewReviewBinding.bind, so it arrives as a nested binding rather than a View.
 * Both inflate overloads inflate without attaching and then go through bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class AskReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVProgressButton btnSubmit;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final LinearLayout layoutAskReview;

  @NonNull
  public final LinearLayout layoutFid;

  /**
   * This is a nested binding rather than a View; its root and children come from
   * ViewReviewBinding.
   */
  @NonNull
  public final ViewReviewBinding layoutReview;

  @NonNull
  public final AppBarView navBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFidTitle;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private AskReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVProgressButton btnSubmit, @NonNull ImageView imageView33,
      @NonNull LinearLayout layoutAskReview, @NonNull LinearLayout layoutFid,
      @NonNull ViewReviewBinding layoutReview, @NonNull AppBarView navBar,
      @NonNull TextView tvContent, @NonNull TextView tvFidTitle, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imageView33 = imageView33;
    this.layoutAskReview = layoutAskReview;
    this.layoutFid = layoutFid;
    this.layoutReview = layoutReview;
    this.navBar = navBar;
    this.tvContent = tvContent;
    this.tvFidTitle = tvFidTitle;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams to the root during inflation. Attaching happens in the
    // addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ask_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskReviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup returns null, the break leaves id set to that lookup's id for the message
    // below. Views later in the order are not checked.
    missingId: {
      id = R.id.btn_submit;
      AVProgressButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.layout_ask_review;
      LinearLayout layoutAskReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskReview == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.layout_review;
      View layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }
      // Any failure inside ViewReviewBinding.bind happens before nav_bar and the remaining views
      // here are looked up.
      ViewReviewBinding binding_layoutReview = ViewReviewBinding.bind(layoutReview);

      id = R.id.nav_bar;
      AppBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fid_title;
      TextView tvFidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFidTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive the layout's root view. Passing
      // a child would throw ClassCastException once every lookup had succeeded.
      return new AskReviewFragmentBinding((ConstraintLayout) rootView, btnSubmit, imageView33,
          layoutAskReview, layoutFid, binding_layoutReview, navBar, tvContent, tvFidTitle,
          tvMainTitle);
    }
    // For a missing tv_fid_title this yields a name ending in id/tv_fid_title, and the exception
    // message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
