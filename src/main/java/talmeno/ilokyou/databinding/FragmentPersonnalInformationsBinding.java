/*
 * Binds the views of the fragment_personnal_informations layout into one object with a final,
 * typed field for each of seven child views plus the root. Callers either use one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up every child by id and throws on the first one it cannot find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentPersonnalInformationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AVProgressButton btnSave;

  @NonNull
  public final LoadingViewFull layoutLoading;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so instances come only from bind, which calls this only after all seven lookups
   * returned non-null views; no field here ever holds null.
   */
  private FragmentPersonnalInformationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AVProgressButton btnSave, @NonNull LoadingViewFull layoutLoading,
      @NonNull View shadow, @NonNull TabLayout tabs, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.layoutLoading = layoutLoading;
    this.shadow = shadow;
    this.tabs = tabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonnalInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonnalInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching on it would return the
    // parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_personnal_informations, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null; it is dereferenced here without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonnalInformationsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the first view not found
    // and later ids are never checked; if btn_save is absent, appBar and bottom_layout are found
    // first and id still equals R.id.btn_save.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AVProgressButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPersonnalInformationsBinding((ConstraintLayout) rootView, appBar,
          bottomLayout, btnSave, layoutLoading, shadow, tabs, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
