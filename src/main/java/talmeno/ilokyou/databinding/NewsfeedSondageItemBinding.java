/*
 * Gives typed access to the views of the newsfeed_sondage_item layout: a header bar, texts, a
 * RecyclerView and a social bar inside a LinearLayout root. inflate builds the tree and delegates
 * to bind, which resolves each child by ID in a fixed order and throws at the first one that is
 * absent. Nothing is cached or mutated after construction, so a fresh binding is needed for each
 * inflated view.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.social_bar.SocialBarView;
import talmeno.ilokyou.view.user_header.ViewUserLayout;

public final class NewsfeedSondageItemBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutBackground, since bind takes both from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final ViewUserLayout headerUserBar;

  @NonNull
  public final LinearLayout layoutBackground;

  /**
   * Holds the list of answer rows. Setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinishDate;

  @NonNull
  public final TextView tvNbrVote;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments are positional and four of them are TextViews, so swapping two in bind's call
   * would still compile but would bind the wrong views.
   */
  private NewsfeedSondageItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerEnd,
      @NonNull ViewUserLayout headerUserBar, @NonNull LinearLayout layoutBackground,
      @NonNull RecyclerView rvAnswers, @NonNull SocialBarView socialBarView, @NonNull TextView tvDesc,
      @NonNull TextView tvFinishDate, @NonNull TextView tvNbrVote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerEnd = dividerEnd;
    this.headerUserBar = headerUserBar;
    this.layoutBackground = layoutBackground;
    this.rvAnswers = rvAnswers;
    this.socialBarView = socialBarView;
    this.tvDesc = tvDesc;
    this.tvFinishDate = tvFinishDate;
    this.tvNbrVote = tvNbrVote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedSondageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container. Any layout params come from whoever later adds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedSondageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.newsfeed_sondage_item, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedSondageItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name below.
    int id;
    // Seven children are looked up by ID and one comes from the root. The first null lookup breaks
    // out of the block, and the later ones are never tried.
    missingId: {
      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.header_user_bar;
      ViewUserLayout headerUserBar = ViewBindings.findChildViewById(rootView, id);
      if (headerUserBar == null) {
        break missingId;
      }

      // The root is the layoutBackground view, so the cast replaces a lookup. A root of any other
      // type throws ClassCastException instead of the missing-view error below.
      LinearLayout layoutBackground = (LinearLayout) rootView;

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish_date;
      TextView tvFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDate == null) {
        break missingId;
      }

      id = R.id.tv_nbr_vote;
      TextView tvNbrVote = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrVote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsfeedSondageItemBinding((LinearLayout) rootView, dividerEnd, headerUserBar,
          layoutBackground, rvAnswers, socialBarView, tvDesc, tvFinishDate, tvNbrVote, tvTitle);
    }
    // getResourceName turns the stored int ID into a readable name. For example, if tv_nbr_vote is
    // missing, the message names that ID, not the one for tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
