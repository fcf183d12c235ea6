/*
 * Gives typed, final access to the force-update layout: two guidelines, a header image, title and
 * message text, and two AVButton views under a NestedScrollView root. Both inflate overloads end
 * in bind, which resolves each child once by id in a fixed order and throws on the first one not
 * found, so a returned binding never holds a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final AVButton updateButton;

  @NonNull
  public final AVButton visitWebsiteButton;

  private ActivityForceUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView header,
      @NonNull TextView message, @NonNull TextView title, @NonNull AVButton updateButton,
      @NonNull AVButton visitWebsiteButton) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.message = message;
    this.title = title;
    this.updateButton = updateButton;
    this.visitWebsiteButton = visitWebsiteButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's own layout_ attributes are not turned into
    // layout parameters; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only attach and
    // runs only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both header and title are missing, the
      // search stops at header and the exception names header alone.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_button;
      AVButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.visit_website_button;
      AVButton visitWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (visitWebsiteButton == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout whose top element is another class fails
      // here with ClassCastException even when every child exists.
      return new ActivityForceUpdateBinding((NestedScrollView) rootView, guidelineEnd,
          guidelineStart, header, message, title, updateButton, visitWebsiteButton);
    }
    // getResourceName yields the full package:type/entry form, so the message names the qualified
    // id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
