/*
 * Holds typed references to the child views of the off_fragment_password_step2 layout: a text
 * button, a back image, a button row and two constraint layouts. Both inflate overloads build the
 * view tree and pass its top view to bind. bind looks up each required id in a fixed order and
 * either returns an instance with every field filled or throws, naming the first id it could not
 * find. bind casts the top view to ConstraintLayout, so the layout's root element must be one.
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

public final class OffFragmentPasswordStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAskMail;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  private OffFragmentPasswordStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAskMail, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutButton,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.btnAskMail = btnAskMail;
    this.constraintLayout8 = constraintLayout8;
    this.imgBack = imgBack;
    this.layoutButton = layoutButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffFragmentPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent must stay false here; true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffFragmentPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so root is always the
    // layout's own top view and never the parent. The parent is still passed so that the top view
    // gets layout params that suit that container.
    View root = inflater.inflate(R.layout.off_fragment_password_step2, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffFragmentPasswordStep2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing.
      id = R.id.btn_ask_mail;
      TextView btnAskMail = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMail == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new OffFragmentPasswordStep2Binding((ConstraintLayout) rootView, btnAskMail,
          constraintLayout8, imgBack, layoutButton, titleLayout);
    }
    // Reached only by a break, and id still holds the lookup that failed. For example, if img_back
    // and title_layout are both absent, only the resource name for R.id.img_back appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
