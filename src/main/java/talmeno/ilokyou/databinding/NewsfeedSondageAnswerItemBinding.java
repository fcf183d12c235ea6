/*
 * Gives typed access to the views of the newsfeed_sondage_answer_item layout. Either inflate
 * method builds the view tree and passes its root to bind, which finds each required child by ID
 * and hands them all to the private constructor. bind can also wrap a view that was inflated
 * elsewhere, provided it has the same IDs and view types. The object keeps only final view
 * references, so callers read the public fields directly once bind has returned.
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

import com.devzone.fillprogresslayout.FillProgressLayout;

import talmeno.ilokyou.R;

public final class NewsfeedSondageAnswerItemBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutParam, because bind uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FillProgressLayout fillL;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutParam;

  @NonNull
  public final LinearLayout layoutValid;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private NewsfeedSondageAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FillProgressLayout fillL, @NonNull ImageView imgAnswer,
      @NonNull LinearLayout layoutBackground, @NonNull LinearLayout layoutImg,
      @NonNull LinearLayout layoutMain, @NonNull ConstraintLayout layoutParam,
      @NonNull LinearLayout layoutValid, @NonNull TextView tvQuestion, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.fillL = fillL;
    this.imgAnswer = imgAnswer;
    this.layoutBackground = layoutBackground;
    this.layoutImg = layoutImg;
    this.layoutMain = layoutMain;
    this.layoutParam = layoutParam;
    this.layoutValid = layoutValid;
    this.tvQuestion = tvQuestion;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedSondageAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no container to resolve against, so
    // the caller must set layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedSondageAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while a non-null
    // parent still supplies matching layout params. Attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.newsfeed_sondage_answer_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedSondageAnswerItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID of the missing view.
    // Reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.fillL;
      FillProgressLayout fillL = ViewBindings.findChildViewById(rootView, id);
      if (fillL == null) {
        break missingId;
      }

      id = R.id.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.layout_background;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root itself is the layoutParam view, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutParam = (ConstraintLayout) rootView;

      id = R.id.layout_valid;
      LinearLayout layoutValid = ViewBindings.findChildViewById(rootView, id);
      if (layoutValid == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new NewsfeedSondageAnswerItemBinding((ConstraintLayout) rootView, fillL, imgAnswer,
          layoutBackground, layoutImg, layoutMain, layoutParam, layoutValid, tvQuestion, tvTotal);
    }
    // For example, if img_answer is absent, id still holds R.id.img_answer, so the message ends
    // with that resource's full package:type/entry name. The fillL found before it is discarded.
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
