/*
 * Binds the swipeable_photos layout: a back ImageButton and a ViewPager2 under a FrameLayout root.
 * inflate creates the tree and bind finds both children by id. If either child is absent, bind
 * throws a NullPointerException naming that id; otherwise it returns the holder.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import talmeno.ilokyou.R;

public final class SwipeablePhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ViewPager2 viewPager;

  private SwipeablePhotosBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeablePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeablePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach here; attachToParent true adds the root to parent below, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.swipeable_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeablePhotosBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // back_button is searched first, so if both views are missing the error names back_button
      // and view_pager is never looked up.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // getRoot returns a FrameLayout, so the layout's top view must be one; any other type throws
      // ClassCastException here.
      return new SwipeablePhotosBinding((FrameLayout) rootView, backButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
