/*
 * Binds the fragment_about layout, rooted at a CoordinatorLayout, to seventeen typed fields: an
 * app bar, a version text, and several LinearLayouts, ConstraintLayouts and ImageViews. bind
 * resolves each one by id in declaration order, stopping at the first id not found and throwing a
 * NullPointerException that names it. Only a complete set reaches the private constructor. The
 * inflate overloads build the tree and delegate to bind, so every path to an instance goes through
 * the same checks.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

/**
 * Fields are final and set once by the private constructor, so a binding always refers to the
 * views of the tree it was bound to.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout div1;

  @NonNull
  public final LinearLayout div2;

  @NonNull
  public final LinearLayout div3;

  @NonNull
  public final LinearLayout div4;

  @NonNull
  public final LinearLayout div6;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ConstraintLayout layoutCgvu;

  @NonNull
  public final ConstraintLayout layoutLicenses;

  @NonNull
  public final ConstraintLayout layoutManageCmp;

  @NonNull
  public final ConstraintLayout layoutPcrvp;

  @NonNull
  public final ConstraintLayout layoutVersion;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Stores the references unchecked, because bind has already ensured that none is null before
   * calling here.
   */
  private FragmentAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarView appBar,
      @NonNull TextView appVersion, @NonNull LinearLayout div1, @NonNull LinearLayout div2,
      @NonNull LinearLayout div3, @NonNull LinearLayout div4, @NonNull LinearLayout div6,
      @NonNull ImageView imageView23, @NonNull ImageView imageView26, @NonNull ImageView imageView27,
      @NonNull ImageView imageView28, @NonNull ConstraintLayout layoutCgvu,
      @NonNull ConstraintLayout layoutLicenses, @NonNull ConstraintLayout layoutManageCmp,
      @NonNull ConstraintLayout layoutPcrvp, @NonNull ConstraintLayout layoutVersion,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.div6 = div6;
    this.imageView23 = imageView23;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.layoutCgvu = layoutCgvu;
    this.layoutLicenses = layoutLicenses;
    this.layoutManageCmp = layoutManageCmp;
    this.layoutPcrvp = layoutPcrvp;
    this.layoutVersion = layoutVersion;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break from missingId it identifies the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in field order, and each null result breaks out at once, so later views are
      // not searched once one is absent.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.div_1;
      LinearLayout div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div_2;
      LinearLayout div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div_3;
      LinearLayout div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div_4;
      LinearLayout div4 = ViewBindings.findChildViewById(rootView, id);
      if (div4 == null) {
        break missingId;
      }

      // The layout must provide div_1 through div_4 and div_6; there is no lookup for a div_5.
      id = R.id.div_6;
      LinearLayout div6 = ViewBindings.findChildViewById(rootView, id);
      if (div6 == null) {
        break missingId;
      }

      // The camel-case ids imageView23 through imageView28 are looked up exactly as written and
      // keep those names as fields, while snake-case ids such as div_6 lose the underscore.
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.layout_cgvu;
      ConstraintLayout layoutCgvu = ViewBindings.findChildViewById(rootView, id);
      if (layoutCgvu == null) {
        break missingId;
      }

      id = R.id.layout_licenses;
      ConstraintLayout layoutLicenses = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicenses == null) {
        break missingId;
      }

      id = R.id.layout_manage_cmp;
      ConstraintLayout layoutManageCmp = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageCmp == null) {
        break missingId;
      }

      id = R.id.layout_pcrvp;
      ConstraintLayout layoutPcrvp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPcrvp == null) {
        break missingId;
      }

      id = R.id.layout_version;
      ConstraintLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast requires the inflated root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, appBar, appVersion, div1, div2,
          div3, div4, div6, imageView23, imageView26, imageView27, imageView28, layoutCgvu,
          layoutLicenses, layoutManageCmp, layoutPcrvp, layoutVersion, linearLayout);
    }
    // getResourceName maps the failed int id to the package:id/entry form. For instance, if
    // layout_pcrvp were absent, fourteen lookups would pass and the message would name
    // id/layout_pcrvp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
