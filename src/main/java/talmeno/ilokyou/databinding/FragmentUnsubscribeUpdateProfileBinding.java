/*
 * Wraps the fragment_unsubscribe_update_profile layout in a holder with one final field per
 * required child view, eleven in all, plus the ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves every child by ID before calling the private constructor, so a returned
 * instance never holds a null field. If any ID cannot be found, bind throws instead of returning a
 * partial binding, and the exception message names that ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devzone.fillprogresslayout.FillProgressLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribeUpdateProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView6;

  @NonNull
  public final AVButton btnCompleteProfile;

  @NonNull
  public final TextView btnUnsubscribe;

  @NonNull
  public final FillProgressLayout fillProgressLayout;

  @NonNull
  public final LinearLayout layoutAttraction;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout menuPhotoSeeProfile;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvPercentComplete;

  private FragmentUnsubscribeUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView6, @NonNull AVButton btnCompleteProfile,
      @NonNull TextView btnUnsubscribe, @NonNull FillProgressLayout fillProgressLayout,
      @NonNull LinearLayout layoutAttraction, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout menuPhotoSeeProfile, @NonNull NestedScrollView nestedScrollView10,
      @NonNull TextView textView2, @NonNull TextView textView7,
      @NonNull TextView tvPercentComplete) {
    this.rootView = rootView;
    this.appBarView6 = appBarView6;
    this.btnCompleteProfile = btnCompleteProfile;
    this.btnUnsubscribe = btnUnsubscribe;
    this.fillProgressLayout = fillProgressLayout;
    this.layoutAttraction = layoutAttraction;
    this.linearLayout6 = linearLayout6;
    this.menuPhotoSeeProfile = menuPhotoSeeProfile;
    this.nestedScrollView10 = nestedScrollView10;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.tvPercentComplete = tvPercentComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: any layout_ attributes on the layout's root element get no
    // parent to build layout params from, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root itself, which
    // bind needs, rather than parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_update_profile, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeUpdateProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that failed, which the error path below turns into a resource name.
    missingId: {
      // Lookups run in this order and stop at the first miss: if btn_unsubscribe is absent, id is
      // left at R.id.btn_unsubscribe and the eight later lookups never run.
      id = R.id.appBarView6;
      AppBarView appBarView6 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView6 == null) {
        break missingId;
      }

      id = R.id.btn_complete_profile;
      AVButton btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.btn_unsubscribe;
      TextView btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribe == null) {
        break missingId;
      }

      id = R.id.fillProgressLayout;
      FillProgressLayout fillProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillProgressLayout == null) {
        break missingId;
      }

      id = R.id.layout_attraction;
      LinearLayout layoutAttraction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttraction == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.menu_photo_see_profile;
      LinearLayout menuPhotoSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoSeeProfile == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_percent_complete;
      TextView tvPercentComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentComplete == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new FragmentUnsubscribeUpdateProfileBinding((ConstraintLayout) rootView, appBarView6,
          btnCompleteProfile, btnUnsubscribe, fillProgressLayout, layoutAttraction, linearLayout6,
          menuPhotoSeeProfile, nestedScrollView10, textView2, textView7, tvPercentComplete);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
