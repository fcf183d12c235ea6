/*
 * Binds the fragment_communication_support layout, which holds an app bar, a nested scroll view,
 * four linear layouts and three text views. inflate creates the view tree and hands its root to
 * bind. bind resolves the nine child views by id in a fixed order and builds the instance only
 * when all of them are found. Otherwise it throws, naming the first missing id. getRoot returns
 * the top ConstraintLayout that bind received.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentCommunicationSupportBinding implements ViewBinding {
  /**
   * This is the top of the view tree, filled by casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final LinearLayout layoutMyDevisFacture;

  @NonNull
  public final LinearLayout layoutMyProspectus;

  @NonNull
  public final LinearLayout layoutMyVisitCard;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvCarteVisite;

  @NonNull
  public final AVTextView tvDevisFacture;

  @NonNull
  public final AVTextView tvProspectus;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views. The argument order
   * must match the field assignments below.
   */
  private FragmentCommunicationSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayout layoutGlobal,
      @NonNull LinearLayout layoutMyDevisFacture, @NonNull LinearLayout layoutMyProspectus,
      @NonNull LinearLayout layoutMyVisitCard, @NonNull NestedScrollView nsvGlobal,
      @NonNull AVTextView tvCarteVisite, @NonNull AVTextView tvDevisFacture,
      @NonNull AVTextView tvProspectus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutGlobal = layoutGlobal;
    this.layoutMyDevisFacture = layoutMyDevisFacture;
    this.layoutMyProspectus = layoutMyProspectus;
    this.layoutMyVisitCard = layoutMyVisitCard;
    this.nsvGlobal = nsvGlobal;
    this.tvCarteVisite = tvCarteVisite;
    this.tvDevisFacture = tvDevisFacture;
    this.tvProspectus = tvProspectus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation gets no parent layout params and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent is used only to size the root's layout
    // params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_communication_support, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. addView
    // without an index places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationSupportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Any failed lookup breaks out to the code after this block, skipping the constructor call. id
    // still holds the id that failed.
    missingId: {
      // The app bar is checked first, so when several views are absent the error names app_bar
      // ahead of any other.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.layout_my_devis_facture;
      LinearLayout layoutMyDevisFacture = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevisFacture == null) {
        break missingId;
      }

      id = R.id.layout_my_prospectus;
      LinearLayout layoutMyProspectus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyProspectus == null) {
        break missingId;
      }

      id = R.id.layout_my_visit_card;
      LinearLayout layoutMyVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyVisitCard == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      // findChildViewById infers its return type from the assignment. A view of another class
      // under this id would fail with ClassCastException instead of returning null.
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_carte_visite;
      AVTextView tvCarteVisite = ViewBindings.findChildViewById(rootView, id);
      if (tvCarteVisite == null) {
        break missingId;
      }

      id = R.id.tv_devis_facture;
      AVTextView tvDevisFacture = ViewBindings.findChildViewById(rootView, id);
      if (tvDevisFacture == null) {
        break missingId;
      }

      id = R.id.tv_prospectus;
      AVTextView tvProspectus = ViewBindings.findChildViewById(rootView, id);
      if (tvProspectus == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException at this point rather than the missing-view
      // error.
      return new FragmentCommunicationSupportBinding((ConstraintLayout) rootView, appBar,
          layoutGlobal, layoutMyDevisFacture, layoutMyProspectus, layoutMyVisitCard, nsvGlobal,
          tvCarteVisite, tvDevisFacture, tvProspectus);
    }
    // The numeric id becomes its full resource name, e.g. "talmeno.ilokyou:id/tv_prospectus", so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved resource name, so it reports which of the nine ids was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
