/*
 * Binds the fragment_pro_devis_item layout to typed references. Either inflate overload inflates
 * the layout and passes its root to bind, which looks up eighteen child views by id and hands
 * them, with the root, to the private constructor. Each public final field is set once there and
 * is never null, so callers can use the fields without checks. bind stops at the first id it
 * cannot find and throws, so it never returns a half-filled instance. The root must be a
 * ConstraintLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.StickerView;

/**
 * Instances come only from inflate or bind, since the constructor is private; each instance just
 * pairs views that already exist in one inflated tree.
 */
public final class FragmentProDevisItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imgArchive;

  @NonNull
  public final LinearLayout layoutActivate;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final StickerView stickerView2;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvInvoiced;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * it stores the references and does no lookups of its own.
   */
  private FragmentProDevisItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView imageView21, @NonNull ImageView imgArchive,
      @NonNull LinearLayout layoutActivate, @NonNull LinearLayout layoutArchive,
      @NonNull ConstraintLayout layoutAvatar, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutNoPic, @NonNull LinearLayout layoutOption,
      @NonNull ConstraintLayout layoutTop, @NonNull StickerView stickerView2,
      @NonNull LinearLayout topContainer, @NonNull TextView tvArchive,
      @NonNull TextView tvInvoiced, @NonNull TextView tvName, @NonNull TextView tvNoPic,
      @NonNull TextView tvSecondary, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imageView21 = imageView21;
    this.imgArchive = imgArchive;
    this.layoutActivate = layoutActivate;
    this.layoutArchive = layoutArchive;
    this.layoutAvatar = layoutAvatar;
    this.layoutBack = layoutBack;
    this.layoutNoPic = layoutNoPic;
    this.layoutOption = layoutOption;
    this.layoutTop = layoutTop;
    this.stickerView2 = stickerView2;
    this.topContainer = topContainer;
    this.tvArchive = tvArchive;
    this.tvInvoiced = tvInvoiced;
    this.tvName = tvName;
    this.tvNoPic = tvNoPic;
    this.tvSecondary = tvSecondary;
    this.tvType = tvType;
  }

  /**
   * Returns the same root object on every call; after the one-argument inflate this root has no
   * parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built with no parent to derive layout
   * parameters from and is returned detached.
   */
  @NonNull
  public static FragmentProDevisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentProDevisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not
    // parent; parent only supplies layout parameters, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_pro_devis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; it reads ids from the views below rootView without
   * changing any of them.
   */
  @NonNull
  public static FragmentProDevisItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Each local is typed by the class it is assigned to, so a view that has this id but is not
      // an ImageView throws ClassCastException here instead of reaching the missing-view message.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.img_archive;
      ImageView imgArchive = ViewBindings.findChildViewById(rootView, id);
      if (imgArchive == null) {
        break missingId;
      }

      id = R.id.layout_activate;
      LinearLayout layoutActivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivate == null) {
        break missingId;
      }

      id = R.id.layout_archive;
      LinearLayout layoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_no_pic;
      LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPic == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.stickerView2;
      StickerView stickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (stickerView2 == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_archive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tv_invoiced;
      TextView tvInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiced == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentProDevisItemBinding((ConstraintLayout) rootView, avatar, imageView21,
          imgArchive, layoutActivate, layoutArchive, layoutAvatar, layoutBack, layoutNoPic,
          layoutOption, layoutTop, stickerView2, topContainer, tvArchive, tvInvoiced, tvName,
          tvNoPic, tvSecondary, tvType);
    }
    // For example, with tv_type absent the message reads "Missing required view with ID:
    // talmeno.ilokyou:id/tv_type". Only the first missing id, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failing lookup's value, because each assignment to id comes before its
    // lookup and the break skips every later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
