/*
 * Binds the newsfeed_flash_item layout: its LinearLayout root plus eight required children, among
 * them a SocialBarView and an AVButton. Both inflate overloads build the tree and call bind. bind
 * finds each child by id in a fixed order, exposes the root a second time as layoutBackground, and
 * returns an instance only if nothing was missing. The first absent id is reported through a
 * NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.social_bar.SocialBarView;

public final class NewsfeedFlashItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnDeep;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final ImageView imgFlash;

  /**
   * Refers to the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutBlogContent;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all fields checked non-null.
   */
  private NewsfeedFlashItemBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnDeep,
      @NonNull View dividerEnd, @NonNull ImageView imgFlash, @NonNull LinearLayout layoutBackground,
      @NonNull LinearLayout layoutBlogContent, @NonNull SocialBarView socialBarView,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeep = btnDeep;
    this.dividerEnd = dividerEnd;
    this.imgFlash = imgFlash;
    this.layoutBackground = layoutBackground;
    this.layoutBlogContent = layoutBlogContent;
    this.socialBarView = socialBarView;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedFlashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedFlashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below lets bind receive the item
    // root in both cases, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.newsfeed_flash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedFlashItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it on the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_deep;
      AVButton btnDeep = ViewBindings.findChildViewById(rootView, id);
      if (btnDeep == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      // The root becomes layoutBackground without an id check. Since the cast follows three
      // lookups, a non-LinearLayout root raises ClassCastException only when btn_deep, dividerEnd
      // and img_flash were all present.
      LinearLayout layoutBackground = (LinearLayout) rootView;

      id = R.id.layout_blog_content;
      LinearLayout layoutBlogContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlogContent == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is cast again for the root
      // field.
      return new NewsfeedFlashItemBinding((LinearLayout) rootView, btnDeep, dividerEnd, imgFlash,
          layoutBackground, layoutBlogContent, socialBarView, tvCategoryTitle, tvSummary, tvTitle);
    }
    // getResourceName maps the failing id to its name, so the message shows which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
