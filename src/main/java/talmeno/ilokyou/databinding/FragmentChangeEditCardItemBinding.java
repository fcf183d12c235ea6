/*
 * Binds fragment_change_edit_card_item, the layout for one card entry, to nine typed child fields
 * plus its ConstraintLayout root. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each ID in turn and either returns a complete binding or throws, naming the
 * first ID it could not find. bind can also be called directly on a view that is already inflated,
 * which skips inflation and just collects the references.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.StickerView;

/**
 * Every field is final and set once by the private constructor. A binding therefore always refers
 * to the tree it was bound to, and a different tree needs a new instance.
 */
public final class FragmentChangeEditCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOptions;

  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final StickerView stkCardStatus;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvCardName;

  private FragmentChangeEditCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOptions, @NonNull ImageView imgCardType,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutTop, @NonNull RadioButton radioSelect,
      @NonNull StickerView stkCardStatus, @NonNull LinearLayout topContainer,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.imgCardType = imgCardType;
    this.layoutBack = layoutBack;
    this.layoutDelete = layoutDelete;
    this.layoutTop = layoutTop;
    this.radioSelect = radioSelect;
    this.stkCardStatus = stkCardStatus;
    this.topContainer = topContainer;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a container, and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. It only controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_edit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEditCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The nine lookups run in field order, and id is reassigned before each one, so leaving the
    // block always leaves id on the failing ID. Example: if only tv_card_name is missing, eight
    // lookups succeed and the error names tv_card_name.
    missingId: {
      id = R.id.btn_options;
      // The type is checked only by this assignment. A view of another class under btn_options
      // throws ClassCastException here, not the missing-view error.
      TextView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.img_card_type;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.radio_select;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.stk_card_status;
      StickerView stkCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (stkCardStatus == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found.
      return new FragmentChangeEditCardItemBinding((ConstraintLayout) rootView, btnOptions,
          imgCardType, layoutBack, layoutDelete, layoutTop, radioSelect, stkCardStatus, topContainer,
          tvCardName);
    }
    // The message uses the resource name, not the numeric ID, so it stays readable whichever
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
