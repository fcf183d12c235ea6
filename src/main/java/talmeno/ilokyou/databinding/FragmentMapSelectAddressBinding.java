/*
 * Binds a map-based address-picking layout and exposes each of its views as a typed final field.
 * Both inflate methods end in bind, and callers holding an already inflated view can call bind
 * directly. Bind looks up eight child views by id and builds the holder only when all are present,
 * so a holder never carries a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Fields are assigned once in the constructor and never change afterwards.
 */
public final class FragmentMapSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnValidAddress;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LottieAnimationView lotLocationDot;

  @NonNull
  public final MapView searchDetailMap;

  @NonNull
  public final ProgressBar searchLocationAddressLoader;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvAddressSelected;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentMapSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnValidAddress,
      @NonNull LinearLayout layoutBottom, @NonNull LottieAnimationView lotLocationDot,
      @NonNull MapView searchDetailMap, @NonNull ProgressBar searchLocationAddressLoader,
      @NonNull View shadow, @NonNull TextView tvAddressSelected) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValidAddress = btnValidAddress;
    this.layoutBottom = layoutBottom;
    this.lotLocationDot = lotLocationDot;
    this.searchDetailMap = searchDetailMap;
    this.searchLocationAddressLoader = searchLocationAddressLoader;
    this.shadow = shadow;
    this.tvAddressSelected = tvAddressSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the view passed to bind, cast to a constraint layout.
    return rootView;
  }

  @NonNull
  public static FragmentMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes the returned root
    // the inflated layout rather than the parent. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_map_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order. If both the app bar and the map are absent, id still holds the
    // app bar id when the block is left, so only that id is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid_address;
      AVButton btnValidAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnValidAddress == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lot_location_dot;
      LottieAnimationView lotLocationDot = ViewBindings.findChildViewById(rootView, id);
      if (lotLocationDot == null) {
        break missingId;
      }

      id = R.id.search_detail_map;
      MapView searchDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailMap == null) {
        break missingId;
      }

      id = R.id.search_location_address_loader;
      ProgressBar searchLocationAddressLoader = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationAddressLoader == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_address_selected;
      TextView tvAddressSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSelected == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a constraint layout; any other root type
      // throws a class cast exception here.
      return new FragmentMapSelectAddressBinding((ConstraintLayout) rootView, appBar,
          btnValidAddress, layoutBottom, lotLocationDot, searchDetailMap,
          searchLocationAddressLoader, shadow, tvAddressSelected);
    }
    // Reached only through a break, with id set to the lookup that returned null. Its full
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
