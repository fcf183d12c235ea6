/*
 * Holds typed references to the views of the fragment_edit_profile_presentation layout so callers
 * can reach them without repeated lookups. Callers get an instance in one of two ways: through
 * inflate, which inflates the layout and hands its root to bind, or by calling bind directly on a
 * view tree that is already inflated. bind resolves each required child by its resource ID in a
 * fixed order and passes them all to the private constructor, so an instance exists only when
 * every view was found. Once built, the object does not change: every field is final and getRoot
 * returns the ConstraintLayout that was bound.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

/**
 * Implements ViewBinding so code that knows only that interface can still ask for the root through
 * getRoot. Instances come only from the static factories, because the constructor is private.
 */
public final class FragmentEditProfilePresentationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * is given to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public final field from here down holds the view that bind found under the matching
   * layout ID. None is looked up again later, so a view swapped into the hierarchy after binding
   * is not seen through these fields.
   */
  @NonNull
  public final AVButton btnAddInssurance;

  @NonNull
  public final ImageView btnDispo;

  @NonNull
  public final ImageView btnInfoTarif;

  @NonNull
  public final ImageView btnInsurance;

  @NonNull
  public final TextInputEditText edtBio;

  @NonNull
  public final TextInputEditText edtDegree;

  @NonNull
  public final TextInputEditText edtTarif;

  @NonNull
  public final ConstraintLayout layoutContentDegree;

  @NonNull
  public final LinearLayout layoutContentDispo;

  @NonNull
  public final ConstraintLayout layoutContentInfoTarif;

  @NonNull
  public final LinearLayout layoutContentInsurance;

  @NonNull
  public final LinearLayout layoutDispo;

  @NonNull
  public final TextInputLayout layoutEdtBio;

  @NonNull
  public final TextInputLayout layoutEdtDegree;

  @NonNull
  public final TextInputLayout layoutEdtTarif;

  @NonNull
  public final LinearLayout layoutInfoDegree;

  @NonNull
  public final LinearLayout layoutInfoTarif;

  @NonNull
  public final LinearLayoutCompat layoutPro;

  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabsCalendar;

  @NonNull
  public final ConstraintLayout topLayoutDispo;

  @NonNull
  public final ConstraintLayout topLayoutInfoDegree;

  @NonNull
  public final ConstraintLayout topLayoutInfoTarif;

  @NonNull
  public final ConstraintLayout topLayoutInsurance;

  @NonNull
  public final TextView tvBioTitle;

  @NonNull
  public final TextView tvCounterBio;

  @NonNull
  public final TextView tvCounterDegree;

  @NonNull
  public final TextView tvCounterTarif;

  @NonNull
  public final TextView tvDegreeTitle;

  @NonNull
  public final TextView tvDispoTitle;

  @NonNull
  public final TextView tvInfoTarifTitle;

  @NonNull
  public final TextView tvInsuranceTitle;

  @NonNull
  public final RecyclerView vpCalendar;

  /**
   * Only stores references. All null checks happen in bind before this is called, so the NonNull
   * annotations state that contract rather than check it here.
   */
  private FragmentEditProfilePresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnAddInssurance, @NonNull ImageView btnDispo,
      @NonNull ImageView btnInfoTarif, @NonNull ImageView btnInsurance,
      @NonNull TextInputEditText edtBio, @NonNull TextInputEditText edtDegree,
      @NonNull TextInputEditText edtTarif, @NonNull ConstraintLayout layoutContentDegree,
      @NonNull LinearLayout layoutContentDispo, @NonNull ConstraintLayout layoutContentInfoTarif,
      @NonNull LinearLayout layoutContentInsurance, @NonNull LinearLayout layoutDispo,
      @NonNull TextInputLayout layoutEdtBio, @NonNull TextInputLayout layoutEdtDegree,
      @NonNull TextInputLayout layoutEdtTarif, @NonNull LinearLayout layoutInfoDegree,
      @NonNull LinearLayout layoutInfoTarif, @NonNull LinearLayoutCompat layoutPro,
      @NonNull RecyclerView rvInsurance, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabsCalendar, @NonNull ConstraintLayout topLayoutDispo,
      @NonNull ConstraintLayout topLayoutInfoDegree, @NonNull ConstraintLayout topLayoutInfoTarif,
      @NonNull ConstraintLayout topLayoutInsurance, @NonNull TextView tvBioTitle,
      @NonNull TextView tvCounterBio, @NonNull TextView tvCounterDegree,
      @NonNull TextView tvCounterTarif, @NonNull TextView tvDegreeTitle,
      @NonNull TextView tvDispoTitle, @NonNull TextView tvInfoTarifTitle,
      @NonNull TextView tvInsuranceTitle, @NonNull RecyclerView vpCalendar) {
    this.rootView = rootView;
    this.btnAddInssurance = btnAddInssurance;
    this.btnDispo = btnDispo;
    this.btnInfoTarif = btnInfoTarif;
    this.btnInsurance = btnInsurance;
    this.edtBio = edtBio;
    this.edtDegree = edtDegree;
    this.edtTarif = edtTarif;
    this.layoutContentDegree = layoutContentDegree;
    this.layoutContentDispo = layoutContentDispo;
    this.layoutContentInfoTarif = layoutContentInfoTarif;
    this.layoutContentInsurance = layoutContentInsurance;
    this.layoutDispo = layoutDispo;
    this.layoutEdtBio = layoutEdtBio;
    this.layoutEdtDegree = layoutEdtDegree;
    this.layoutEdtTarif = layoutEdtTarif;
    this.layoutInfoDegree = layoutInfoDegree;
    this.layoutInfoTarif = layoutInfoTarif;
    this.layoutPro = layoutPro;
    this.rvInsurance = rvInsurance;
    this.scrollView = scrollView;
    this.tabsCalendar = tabsCalendar;
    this.topLayoutDispo = topLayoutDispo;
    this.topLayoutInfoDegree = topLayoutInfoDegree;
    this.topLayoutInfoTarif = topLayoutInfoTarif;
    this.topLayoutInsurance = topLayoutInsurance;
    this.tvBioTitle = tvBioTitle;
    this.tvCounterBio = tvCounterBio;
    this.tvCounterDegree = tvCounterDegree;
    this.tvCounterTarif = tvCounterTarif;
    this.tvDegreeTitle = tvDegreeTitle;
    this.tvDispoTitle = tvDispoTitle;
    this.tvInfoTarifTitle = tvInfoTarifTitle;
    this.tvInsuranceTitle = tvInsuranceTitle;
    this.vpCalendar = vpCalendar;
  }

  /**
   * Returns the same root instance on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated detached, so the root's layout attributes are not
   * resolved against any parent, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfilePresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always asks LayoutInflater not to attach, then attaches by hand when requested. This keeps the
   * value returned by inflater.inflate equal to the layout root; with attach set to true,
   * LayoutInflater would return the parent instead and bind would search the wrong view. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentEditProfilePresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type be used for the root's layout attributes, even
    // though the root is not attached by this call.
    View root = inflater.inflate(R.layout.fragment_edit_profile_presentation, parent, false);
    // With attachToParent false the root stays detached, the same result as the one-argument
    // inflate when parent is null.
    if (attachToParent) {
      // Adds root at the end of parent's children. The attach happens before bind, so if bind
      // throws below, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by ID and builds the binding, or throws if any one
   * is absent. ViewBindings.findChildViewById searches the children of rootView and returns null
   * when no view has the ID. Its generic result is assigned to each local's declared type, so a
   * view of another class under the same ID fails with ClassCastException instead of taking the
   * missing-ID path.
   */
  @NonNull
  public static FragmentEditProfilePresentationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is declared outside the labeled block so that,
    // after a break, the throw below still knows which ID failed.
    int id;
    // Labeled block used as an early exit: every null check breaks out of it, skipping the return
    // and falling through to the exception. Lookups run in a fixed order, so when several views
    // are absent only the first in this order is reported; for example, if both edt_bio and
    // vp_calendar are missing, the message names edt_bio.
    missingId: {
      id = R.id.btn_add_inssurance;
      AVButton btnAddInssurance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInssurance == null) {
        // The same pattern repeats for each field below: set id first, then look up, then break on
        // null. This order keeps id pointing at the ID that failed.
        break missingId;
      }

      id = R.id.btn_dispo;
      ImageView btnDispo = ViewBindings.findChildViewById(rootView, id);
      if (btnDispo == null) {
        break missingId;
      }

      id = R.id.btn_info_tarif;
      ImageView btnInfoTarif = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoTarif == null) {
        break missingId;
      }

      id = R.id.btn_insurance;
      ImageView btnInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnInsurance == null) {
        break missingId;
      }

      id = R.id.edt_bio;
      TextInputEditText edtBio = ViewBindings.findChildViewById(rootView, id);
      if (edtBio == null) {
        break missingId;
      }

      id = R.id.edt_degree;
      TextInputEditText edtDegree = ViewBindings.findChildViewById(rootView, id);
      if (edtDegree == null) {
        break missingId;
      }

      id = R.id.edt_tarif;
      TextInputEditText edtTarif = ViewBindings.findChildViewById(rootView, id);
      if (edtTarif == null) {
        break missingId;
      }

      id = R.id.layout_content_degree;
      ConstraintLayout layoutContentDegree = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentDegree == null) {
        break missingId;
      }

      id = R.id.layout_content_dispo;
      LinearLayout layoutContentDispo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentDispo == null) {
        break missingId;
      }

      id = R.id.layout_content_info_tarif;
      ConstraintLayout layoutContentInfoTarif = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentInfoTarif == null) {
        break missingId;
      }

      id = R.id.layout_content_insurance;
      LinearLayout layoutContentInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentInsurance == null) {
        break missingId;
      }

      id = R.id.layout_dispo;
      LinearLayout layoutDispo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDispo == null) {
        break missingId;
      }

      id = R.id.layout_edt_bio;
      TextInputLayout layoutEdtBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtBio == null) {
        break missingId;
      }

      id = R.id.layout_edt_degree;
      TextInputLayout layoutEdtDegree = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtDegree == null) {
        break missingId;
      }

      id = R.id.layout_edt_tarif;
      TextInputLayout layoutEdtTarif = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTarif == null) {
        break missingId;
      }

      id = R.id.layout_info_degree;
      LinearLayout layoutInfoDegree = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoDegree == null) {
        break missingId;
      }

      id = R.id.layout_info_tarif;
      LinearLayout layoutInfoTarif = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTarif == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      LinearLayoutCompat layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.rv_insurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabs_calendar;
      TabLayout tabsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tabsCalendar == null) {
        break missingId;
      }

      id = R.id.top_layout_dispo;
      ConstraintLayout topLayoutDispo = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutDispo == null) {
        break missingId;
      }

      id = R.id.top_layout_info_degree;
      ConstraintLayout topLayoutInfoDegree = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutInfoDegree == null) {
        break missingId;
      }

      id = R.id.top_layout_info_tarif;
      ConstraintLayout topLayoutInfoTarif = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutInfoTarif == null) {
        break missingId;
      }

      id = R.id.top_layout_insurance;
      ConstraintLayout topLayoutInsurance = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutInsurance == null) {
        break missingId;
      }

      id = R.id.tv_bio_title;
      TextView tvBioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBioTitle == null) {
        break missingId;
      }

      id = R.id.tv_counter_bio;
      TextView tvCounterBio = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterBio == null) {
        break missingId;
      }

      id = R.id.tv_counter_degree;
      TextView tvCounterDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterDegree == null) {
        break missingId;
      }

      id = R.id.tv_counter_tarif;
      TextView tvCounterTarif = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterTarif == null) {
        break missingId;
      }

      id = R.id.tv_degree_title;
      TextView tvDegreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dispo_title;
      TextView tvDispoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDispoTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_tarif_title;
      TextView tvInfoTarifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTarifTitle == null) {
        break missingId;
      }

      id = R.id.tv_insurance_title;
      TextView tvInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      RecyclerView vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root view to be a
      // ConstraintLayout; bind on any other view type throws ClassCastException here, after all
      // lookups have already run.
      return new FragmentEditProfilePresentationBinding((ConstraintLayout) rootView,
          btnAddInssurance, btnDispo, btnInfoTarif, btnInsurance, edtBio, edtDegree, edtTarif,
          layoutContentDegree, layoutContentDispo, layoutContentInfoTarif, layoutContentInsurance,
          layoutDispo, layoutEdtBio, layoutEdtDegree, layoutEdtTarif, layoutInfoDegree,
          layoutInfoTarif, layoutPro, rvInsurance, scrollView, tabsCalendar, topLayoutDispo,
          topLayoutInfoDegree, topLayoutInfoTarif, topLayoutInsurance, tvBioTitle, tvCounterBio,
          tvCounterDegree, tvCounterTarif, tvDegreeTitle, tvDispoTitle, tvInfoTarifTitle,
          tvInsuranceTitle, vpCalendar);
    }
    // Turns the numeric ID into its full resource name, made of package, type and entry, for a
    // readable message. The last value written to id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view with NullPointerException instead of returning a
    // partly filled binding, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
