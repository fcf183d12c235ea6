/*
 * Wraps the segmented_control_test_frag layout in one holder of typed view references, with the
 * ConstraintLayout root and four required children. Callers either inflate the layout here or pass
 * an already inflated root to bind. Both inflate overloads end in bind, so a layout lacking any
 * required id fails at creation with a NullPointerException rather than leaving a null field.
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
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class SegmentedControlTestFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView10;

  @NonNull
  public final AVButton btnTest;

  @NonNull
  public final ImageView imgTestIcons;

  @NonNull
  public final TextView tvTest;

  private SegmentedControlTestFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView10, @NonNull AVButton btnTest, @NonNull ImageView imgTestIcons,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.appBarView10 = appBarView10;
    this.btnTest = btnTest;
    this.imgTestIcons = imgTestIcons;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedControlTestFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedControlTestFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching is left to the check
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.segmented_control_test_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedControlTestFragBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the id
    // that was not found. Lookups run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.appBarView10;
      AppBarView appBarView10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView10 == null) {
        break missingId;
      }

      id = R.id.btnTest;
      AVButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.img_test_icons;
      ImageView imgTestIcons = ViewBindings.findChildViewById(rootView, id);
      if (imgTestIcons == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // This assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SegmentedControlTestFragBinding((ConstraintLayout) rootView, appBarView10, btnTest,
          imgTestIcons, tvTest);
    }
    // getResourceName turns the numeric id into its full name, so a missing tv_test is reported
    // with a name ending in id/tv_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
