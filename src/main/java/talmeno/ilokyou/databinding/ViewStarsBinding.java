/*
 * Holds direct references to the five star images of the view_stars layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. Both inflate overloads build
 * the layout and pass it to bind, which resolves each child once and returns a holder whose fields
 * never change; getRoot hands back the root for adding to the screen.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ViewStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  private ViewStarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout parameters until the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout parameters and returns the
    // inflated view rather than the parent; attaching is done by hand below. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found: with star_3 absent, star_1 and star_2 resolve, id equals R.id.star_3, and the
      // exception names star_3.
      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ViewStarsBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
