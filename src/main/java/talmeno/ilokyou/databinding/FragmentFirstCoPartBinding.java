/*
 * Wraps the views of one inflated layout in final fields: the LinearLayout root, which also serves
 * as layoutConnected, and fourteen children found by ID. Both inflate overloads end in bind, which
 * searches for each child in turn, stops at the first missing one and throws a
 * NullPointerException naming it. Otherwise bind passes everything to the private constructor, and
 * getRoot returns the same object as layoutConnected.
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

public final class FragmentFirstCoPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ConstraintLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutChoice;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final ConstraintLayout layoutPostSearch;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNothingNow;

  @NonNull
  public final TextView tvWhatFor;

  /**
   * Private; instances come only from bind, where layoutConnected and rootView receive the same
   * view.
   */
  private FragmentFirstCoPartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ConstraintLayout layoutAnswer,
      @NonNull LinearLayout layoutChoice, @NonNull LinearLayout layoutConnected,
      @NonNull ConstraintLayout layoutPostSearch, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout19,
      @NonNull TextView tvExplain, @NonNull TextView tvName, @NonNull TextView tvNothingNow,
      @NonNull TextView tvWhatFor) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.layoutAnswer = layoutAnswer;
    this.layoutChoice = layoutChoice;
    this.layoutConnected = layoutConnected;
    this.layoutPostSearch = layoutPostSearch;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout19 = linearLayout19;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
    this.tvNothingNow = tvNothingNow;
    this.tvWhatFor = tvWhatFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstCoPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied as layout parameters, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstCoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the inflated root; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_first_co_part, parent, false);
    // Attaching requires a non-null parent, and it happens before bind, so a missing child throws
    // with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order below; when several are absent, the earliest one, for example
   * imageView13 before tv_name, is the ID named in the exception.
   */
  @NonNull
  public static FragmentFirstCoPartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      ConstraintLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layout_choice;
      LinearLayout layoutChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is taken by a cast with no
      // null check; a root that is not a LinearLayout throws ClassCastException here, before the
      // later lookups run.
      LinearLayout layoutConnected = (LinearLayout) rootView;

      id = R.id.layout_post_search;
      ConstraintLayout layoutPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nothing_now;
      TextView tvNothingNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingNow == null) {
        break missingId;
      }

      id = R.id.tv_what_for;
      TextView tvWhatFor = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatFor == null) {
        break missingId;
      }

      return new FragmentFirstCoPartBinding((LinearLayout) rootView, imageView13, imageView14,
          imageView15, imageView16, layoutAnswer, layoutChoice, layoutConnected, layoutPostSearch,
          linearLayout10, linearLayout11, linearLayout19, tvExplain, tvName, tvNothingNow,
          tvWhatFor);
    }
    // id is the last ID assigned before the break, which is exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
