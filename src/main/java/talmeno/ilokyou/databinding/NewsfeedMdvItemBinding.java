/*
 * Connects the newsfeed_mdv_item layout to typed references for its background image, inner
 * layout, social bar and title. Both inflate overloads pass the new tree to bind, which searches
 * for the four children in order. bind returns a binding only if every child is found; otherwise
 * it throws an error naming the first missing ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.social_bar.SocialBarView;

public final class NewsfeedMdvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout mdvLayout;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView title;

  private NewsfeedMdvItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ConstraintLayout mdvLayout, @NonNull SocialBarView socialBarView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.mdvLayout = mdvLayout;
    this.socialBarView = socialBarView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedMdvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedMdvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout params; adding the
    // view happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.newsfeed_mdv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedMdvItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. If both background
    // and title are absent, only background is reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.mdvLayout;
      ConstraintLayout mdvLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdvLayout == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; mdvLayout is a separate
      // descendant found by its own ID.
      return new NewsfeedMdvItemBinding((ConstraintLayout) rootView, background, mdvLayout,
          socialBarView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
