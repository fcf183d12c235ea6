/*
 * Wraps the view_multiple_avatar layout, which holds three avatar images and a text view, in typed
 * fields. inflate builds the tree and passes the root to bind, which looks up each child by ID and
 * throws if any is missing. layoutImgAns is the root itself and is not looked up.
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

public final class ViewMultipleAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAns1;

  @NonNull
  public final ImageView imgAns2;

  @NonNull
  public final ImageView imgAns3;

  @NonNull
  public final ConstraintLayout layoutImgAns;

  @NonNull
  public final TextView tvRest;

  private ViewMultipleAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAns1, @NonNull ImageView imgAns2, @NonNull ImageView imgAns3,
      @NonNull ConstraintLayout layoutImgAns, @NonNull TextView tvRest) {
    this.rootView = rootView;
    this.imgAns1 = imgAns1;
    this.imgAns2 = imgAns2;
    this.imgAns3 = imgAns3;
    this.layoutImgAns = layoutImgAns;
    this.tvRest = tvRest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added by hand when asked. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_multiple_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, if img_ans_2 is missing, img_ans_3 and tv_rest are never searched.
    missingId: {
      id = R.id.img_ans_1;
      ImageView imgAns1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAns1 == null) {
        break missingId;
      }

      id = R.id.img_ans_2;
      ImageView imgAns2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAns2 == null) {
        break missingId;
      }

      id = R.id.img_ans_3;
      ImageView imgAns3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAns3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutImgAns = (ConstraintLayout) rootView;

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      return new ViewMultipleAvatarBinding((ConstraintLayout) rootView, imgAns1, imgAns2, imgAns3,
          layoutImgAns, tvRest);
    }
    // Runs only after a break and turns the id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
