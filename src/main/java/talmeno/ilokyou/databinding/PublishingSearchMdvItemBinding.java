/*
 * Binds the publishing_search_mdv_item layout, giving callers a background image, an inner
 * ConstraintLayout and a title under a ConstraintLayout root. Both inflate overloads build the
 * hierarchy and pass it to bind, which needs all three children by id and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class PublishingSearchMdvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * A second ConstraintLayout found by id beneath the root; it is not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mdvLayout;

  @NonNull
  public final TextView title;

  private PublishingSearchMdvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout mdvLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.mdvLayout = mdvLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishingSearchMdvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishingSearchMdvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters; the attachToParent
    // branch adds the view and then needs a non-null parent.
    View root = inflater.inflate(R.layout.publishing_search_mdv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishingSearchMdvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order background, mdvLayout, title, and id is set before each, so with
    // title alone missing the thrown message names title.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
      // child is reported ahead of a wrong root type.
      return new PublishingSearchMdvItemBinding((ConstraintLayout) rootView, background, mdvLayout,
          title);
    }
    // getResourceName maps the stored id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
