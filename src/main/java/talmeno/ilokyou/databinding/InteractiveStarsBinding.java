/*
 * Binds a row of five star animations: a LinearLayout root whose children star_1 through star_5
 * are LottieAnimationView instances, exposed as star1 to star5. inflate calls bind, which checks
 * the stars in ascending order and throws for the lowest-numbered one that is missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import talmeno.ilokyou.R;

public final class InteractiveStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView star1;

  @NonNull
  public final LottieAnimationView star2;

  @NonNull
  public final LottieAnimationView star3;

  @NonNull
  public final LottieAnimationView star4;

  @NonNull
  public final LottieAnimationView star5;

  /**
   * Private, so bind is the only place a binding is built, and only after all five stars were
   * found non-null.
   */
  private InteractiveStarsBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView star1, @NonNull LottieAnimationView star2,
      @NonNull LottieAnimationView star3, @NonNull LottieAnimationView star4,
      @NonNull LottieAnimationView star5) {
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
  public static InteractiveStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interactive_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveStarsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with star_1 and star_2 found and both star_3 and star_5 absent, the chain stops at
    // star_3, and the exception names only that id.
    missingId: {
      id = R.id.star_1;
      // A view with this id that is not a LottieAnimationView throws ClassCastException on this
      // assignment rather than taking the missing-view path.
      LottieAnimationView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      LottieAnimationView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      LottieAnimationView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      LottieAnimationView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      LottieAnimationView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The stars may sit at any depth below it,
      // since each lookup searches by id rather than by position.
      return new InteractiveStarsBinding((LinearLayout) rootView, star1, star2, star3, star4,
          star5);
    }
    // Builds the message from the resource name of the star that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
