/*
 * Binds the fragment_completion_profil_offre layout, including an app bar, two buttons, a
 * FillProgressLayout, a scroll view, several linear layouts and text views. The inflate overloads
 * create the view tree and pass the root to bind. bind looks up thirteen child views by id in a
 * fixed order. It stops at the first missing one and throws with that view's resource name. When
 * every view is found, it returns an instance whose public fields and getRoot expose them.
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
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentCompletionProfilOffreBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnResiliation;

  @NonNull
  public final AVButton btnValid;

  /**
   * FillProgressLayout comes from an external library. bind looks it up by id like the app's own
   * view classes.
   */
  @NonNull
  public final FillProgressLayout fillProgressLayout;

  @NonNull
  public final LinearLayout layoutAttraction;

  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final NestedScrollView nsvGlobal;

  /**
   * textView2 and textView7 are plain TextViews named after their ids. They are looked up in bind
   * like the other views.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final AVTextView tvEncartTitle;

  @NonNull
  public final TextView tvPercentComplete;

  @NonNull
  public final AVTextView tvPourcentage;

  /**
   * Several parameters share the type TextView or AVTextView, so swapping two arguments in bind's
   * call would still compile but bind the wrong views. Keep the argument order aligned with these
   * parameters.
   */
  private FragmentCompletionProfilOffreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnResiliation,
      @NonNull AVButton btnValid, @NonNull FillProgressLayout fillProgressLayout,
      @NonNull LinearLayout layoutAttraction, @NonNull LinearLayout layoutPrincipal,
      @NonNull LinearLayout linearLayout6, @NonNull NestedScrollView nsvGlobal,
      @NonNull TextView textView2, @NonNull TextView textView7, @NonNull AVTextView tvEncartTitle,
      @NonNull TextView tvPercentComplete, @NonNull AVTextView tvPourcentage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.fillProgressLayout = fillProgressLayout;
    this.layoutAttraction = layoutAttraction;
    this.layoutPrincipal = layoutPrincipal;
    this.linearLayout6 = linearLayout6;
    this.nsvGlobal = nsvGlobal;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.tvEncartTitle = tvEncartTitle;
    this.tvPercentComplete = tvPercentComplete;
    this.tvPourcentage = tvPourcentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletionProfilOffreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and attachToParent false, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletionProfilOffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The parent only supplies layout params, and
    // attaching is left to addView so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_completion_profil_offre, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletionProfilOffreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The lookups run in field order. A break after any of them jumps past the constructor call
    // with id left at the failing id. For example, if tv_percent_complete is absent, the
    // tv_pourcentage lookup never runs.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_resiliation;
      // The lookup's type comes from the assignment. If a plain button had this id, the implicit
      // cast to AVProgressButton would throw ClassCastException instead of reporting a missing
      // view.
      AVProgressButton btnResiliation = ViewBindings.findChildViewById(rootView, id);
      if (btnResiliation == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      // This id uses camel case, unlike most ids here. The resource name has to match the layout
      // exactly, or the lookup returns null and bind throws.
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

      id = R.id.layout_principal;
      LinearLayout layoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrincipal == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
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

      id = R.id.tv_encart_title;
      AVTextView tvEncartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncartTitle == null) {
        break missingId;
      }

      id = R.id.tv_percent_complete;
      TextView tvPercentComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentComplete == null) {
        break missingId;
      }

      id = R.id.tv_pourcentage;
      AVTextView tvPourcentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPourcentage == null) {
        break missingId;
      }

      // The unchecked cast to ConstraintLayout happens only after all thirteen views are found. A
      // root of another class fails here with ClassCastException.
      return new FragmentCompletionProfilOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, fillProgressLayout, layoutAttraction, layoutPrincipal,
          linearLayout6, nsvGlobal, textView2, textView7, tvEncartTitle, tvPercentComplete,
          tvPourcentage);
    }
    // The numeric id becomes its full name, e.g. "talmeno.ilokyou:id/tv_pourcentage", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resolved name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
