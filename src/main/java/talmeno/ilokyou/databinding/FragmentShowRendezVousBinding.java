/*
 * Binds the fragment_show_rendez_vous layout, rooted in a ConstraintLayout, to thirteen typed
 * child views, one of them a Google Maps MapView. Both inflate overloads build the layout and pass
 * its root to bind, which searches for each ID in a fixed order and reaches the private
 * constructor only when all thirteen are found. If a view is absent, bind throws an exception
 * naming its resource, so callers never get a binding with a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentShowRendezVousBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor; like every field here it is non-null, because bind rejects any
   * failed lookup.
   */
  @NonNull
  public final AVButton addToCalandar;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AVButton btnCancelRdv;

  /**
   * Declared as a TextView, so only the TextView API is available through this field without a
   * cast.
   */
  @NonNull
  public final TextView btnMakeNew;

  /**
   * The binding only holds this MapView. It forwards none of the lifecycle calls (onCreate,
   * onResume and so on) that a Maps MapView needs, so the code that owns this binding must make
   * them.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Typed as a plain View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfos;

  @NonNull
  public final TextView tvTitleRdv;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragmentShowRendezVousBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton addToCalandar, @NonNull AppBarView appBar,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AVButton btnCancelRdv,
      @NonNull TextView btnMakeNew, @NonNull MapView mapView, @NonNull View shadow,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvHours,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvInfos, @NonNull TextView tvTitleRdv) {
    this.rootView = rootView;
    this.addToCalandar = addToCalandar;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnCancelRdv = btnCancelRdv;
    this.btnMakeNew = btnMakeNew;
    this.mapView = mapView;
    this.shadow = shadow;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvHours = tvHours;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfos = tvInfos;
    this.tvTitleRdv = tvTitleRdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentShowRendezVousBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowRendezVousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches; attaching, if asked, happens on the next lines,
    // so a caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_show_rendez_vous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowRendezVousBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so after a break id names the first missing
    // view. Example: if map_view is absent, the five lookups before it succeed, id is left as
    // R.id.map_view, and the message names that resource.
    missingId: {
      id = R.id.add_to_calandar;
      AVButton addToCalandar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalandar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel_rdv;
      AVButton btnCancelRdv = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRdv == null) {
        break missingId;
      }

      id = R.id.btn_make_new;
      TextView btnMakeNew = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeNew == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_infos;
      TextView tvInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos == null) {
        break missingId;
      }

      id = R.id.tv_title_rdv;
      TextView tvTitleRdv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRdv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new FragmentShowRendezVousBinding((ConstraintLayout) rootView, addToCalandar, appBar,
          bottomLayout, btnCancelRdv, btnMakeNew, mapView, shadow, tvAddress, tvDate, tvHours,
          tvInfoTitle, tvInfos, tvTitleRdv);
    }
    // getResourceName gives the package:type/entry form of the ID for the message and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
