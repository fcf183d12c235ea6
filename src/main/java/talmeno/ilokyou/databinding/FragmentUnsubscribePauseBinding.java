/*
 * Binds the seven required children of the fragment_unsubscribe_pause layout to final fields: an
 * AppBarView, an AVButton, an AVProgressButton, a TextInputLayout, two TextViews and an
 * AutoCompleteTextView. inflate creates the tree and passes its root to bind. bind looks up each
 * ID in declaration order and constructs the binding only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first missing ID. Callers get the views as plain public
 * fields and the root through getRoot.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribePauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final AVButton btnContinueUnsubNj;

  /**
   * Typed as AVProgressButton, unlike the AVButton fields, so the layout must hold that class
   * under btn_pause or the lookup fails with a cast error.
   */
  @NonNull
  public final AVProgressButton btnPause;

  /**
   * Holds the TextInputLayout found under its own ID; it is not reached through tvPauseDuration,
   * and the two are bound independently.
   */
  @NonNull
  public final TextInputLayout layoutTvPauseDuration;

  @NonNull
  public final TextView tvContractEnd;

  @NonNull
  public final TextView tvPauseDate;

  @NonNull
  public final AutoCompleteTextView tvPauseDuration;

  private FragmentUnsubscribePauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull AVButton btnContinueUnsubNj,
      @NonNull AVProgressButton btnPause, @NonNull TextInputLayout layoutTvPauseDuration,
      @NonNull TextView tvContractEnd, @NonNull TextView tvPauseDate,
      @NonNull AutoCompleteTextView tvPauseDuration) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.btnContinueUnsubNj = btnContinueUnsubNj;
    this.btnPause = btnPause;
    this.layoutTvPauseDuration = layoutTvPauseDuration;
    this.tvContractEnd = tvContractEnd;
    this.tvPauseDate = tvPauseDate;
    this.tvPauseDuration = tvPauseDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribePauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind searches, even
    // when the caller wants it attached.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_pause, parent, false);
    if (attachToParent) {
      // Attaches manually; a null parent with attachToParent true cannot take this step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribePauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarView9;
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.btn_continue_unsub_nj;
      AVButton btnContinueUnsubNj = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueUnsubNj == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      AVProgressButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      // The TextInputLayout and the AutoCompleteTextView are looked up separately from the root,
      // so neither reference is derived from the other.
      id = R.id.layout_tv_pause_duration;
      TextInputLayout layoutTvPauseDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvPauseDuration == null) {
        break missingId;
      }

      id = R.id.tv_contract_end;
      TextView tvContractEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvContractEnd == null) {
        break missingId;
      }

      id = R.id.tv_pause_date;
      TextView tvPauseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseDate == null) {
        break missingId;
      }

      // Last of seven lookups; for example, if only tv_pause_duration is absent, the six earlier
      // lookups pass and the exception names tv_pause_duration.
      id = R.id.tv_pause_duration;
      AutoCompleteTextView tvPauseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseDuration == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to ConstraintLayout
      // and fails if the layout root is another type.
      return new FragmentUnsubscribePauseBinding((ConstraintLayout) rootView, appBarView9,
          btnContinueUnsubNj, btnPause, layoutTvPauseDuration, tvContractEnd, tvPauseDate,
          tvPauseDuration);
    }
    // Converts the failing ID to its resource name so the message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
