/*
 * Holds typed references to the views of the fragment_pro_devis_filter layout: an app bar, a
 * TextView and an AVButton, an archived switch, seven status chips, a LinearLayout and a
 * RecyclerView. Both inflate overloads end in bind. bind looks up each view by ID in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find, so a returned instance has
 * every field filled. It also exposes the root view a second time as layoutRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentProDevisFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView btnDeleteFilter;

  @NonNull
  public final AVButton btnFilter;

  /**
   * A SwitchMaterial, so it offers CompoundButton methods such as isChecked and setChecked, but it
   * is not a CheckBox.
   */
  @NonNull
  public final SwitchMaterial cbArchived;

  /**
   * The seven Chip fields are independent views; nothing in this class groups them or keeps their
   * checked states in line.
   */
  @NonNull
  public final Chip chipDraft;

  @NonNull
  public final Chip chipInvoiced;

  @NonNull
  public final Chip chipPayed;

  @NonNull
  public final Chip chipRefused;

  @NonNull
  public final Chip chipSent;

  @NonNull
  public final Chip chipSigned;

  @NonNull
  public final Chip chipToEmit;

  /**
   * The same object as rootView: bind casts the root itself instead of searching for it, because
   * findChildViewById only looks below the root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout linearLayout28;

  @NonNull
  public final RecyclerView rvCat;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments unchecked.
   */
  private FragmentProDevisFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull TextView btnDeleteFilter, @NonNull AVButton btnFilter,
      @NonNull SwitchMaterial cbArchived, @NonNull Chip chipDraft, @NonNull Chip chipInvoiced,
      @NonNull Chip chipPayed, @NonNull Chip chipRefused, @NonNull Chip chipSent,
      @NonNull Chip chipSigned, @NonNull Chip chipToEmit, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout linearLayout28, @NonNull RecyclerView rvCat) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDeleteFilter = btnDeleteFilter;
    this.btnFilter = btnFilter;
    this.cbArchived = cbArchived;
    this.chipDraft = chipDraft;
    this.chipInvoiced = chipInvoiced;
    this.chipPayed = chipPayed;
    this.chipRefused = chipRefused;
    this.chipSent = chipSent;
    this.chipSigned = chipSigned;
    this.chipToEmit = chipToEmit;
    this.layoutRoot = layoutRoot;
    this.linearLayout28 = linearLayout28;
    this.rvCat = rvCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind expects.
    // Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_pro_devis_filter, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisFilterBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id holds the ID whose lookup returned null, and control goes to the throw
    // at the end.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete_filter;
      TextView btnDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFilter == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      AVButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cb_archived;
      SwitchMaterial cbArchived = ViewBindings.findChildViewById(rootView, id);
      if (cbArchived == null) {
        break missingId;
      }

      id = R.id.chip_draft;
      Chip chipDraft = ViewBindings.findChildViewById(rootView, id);
      if (chipDraft == null) {
        break missingId;
      }

      id = R.id.chip_invoiced;
      Chip chipInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (chipInvoiced == null) {
        break missingId;
      }

      id = R.id.chip_payed;
      Chip chipPayed = ViewBindings.findChildViewById(rootView, id);
      if (chipPayed == null) {
        break missingId;
      }

      id = R.id.chip_refused;
      Chip chipRefused = ViewBindings.findChildViewById(rootView, id);
      if (chipRefused == null) {
        break missingId;
      }

      id = R.id.chip_sent;
      Chip chipSent = ViewBindings.findChildViewById(rootView, id);
      if (chipSent == null) {
        break missingId;
      }

      id = R.id.chip_signed;
      Chip chipSigned = ViewBindings.findChildViewById(rootView, id);
      if (chipSigned == null) {
        break missingId;
      }

      id = R.id.chip_to_emit;
      Chip chipToEmit = ViewBindings.findChildViewById(rootView, id);
      if (chipToEmit == null) {
        break missingId;
      }

      // Taken without a lookup, so it can never trigger the missing-ID path. A root that is not a
      // ConstraintLayout throws a ClassCastException here, before linearLayout28 is checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.linearLayout28;
      LinearLayout linearLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout28 == null) {
        break missingId;
      }

      id = R.id.rv_cat;
      RecyclerView rvCat = ViewBindings.findChildViewById(rootView, id);
      if (rvCat == null) {
        break missingId;
      }

      // rootView is cast again and passed next to layoutRoot, so the constructor receives the same
      // instance twice.
      return new FragmentProDevisFilterBinding((ConstraintLayout) rootView, appBar, btnDeleteFilter,
          btnFilter, cbArchived, chipDraft, chipInvoiced, chipPayed, chipRefused, chipSent,
          chipSigned, chipToEmit, layoutRoot, linearLayout28, rvCat);
    }
    // The numeric ID is turned into its resource name for the message; an ID unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
