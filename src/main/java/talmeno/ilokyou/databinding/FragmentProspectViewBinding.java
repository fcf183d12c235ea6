/*
 * Binds the fragment_prospect_view layout to twenty typed, final view references: five images,
 * four linear layouts, ten text views and a nested ConstraintLayout. inflate produces the view
 * tree and hands it to bind, or bind runs on a tree obtained elsewhere. bind searches for each of
 * the twenty ids in field order and builds the binding only after all are found. A single missing
 * view aborts the whole bind with an exception that names it, so the layout and this class must
 * declare the same ids.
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

public final class FragmentProspectViewBinding implements ViewBinding {
  /**
   * Private root view; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ViewBindings.findChildViewById, which searches only the root's descendants, so this
   * is a ConstraintLayout inside the tree and never the root itself, even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLast;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSeo;

  @NonNull
  public final TextView tvSociete;

  /**
   * Takes twenty-one parameters: the root followed by each view in field order. bind is the only
   * caller and passes them in that same order, so adding a view means updating both lists
   * together.
   */
  private FragmentProspectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView imgAvatar, @NonNull ImageView imgQrCode,
      @NonNull LinearLayout layoutImg, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout20,
      @NonNull TextView textView29, @NonNull TextView tvAddress, @NonNull TextView tvDescription,
      @NonNull TextView tvJob, @NonNull TextView tvName, @NonNull TextView tvNameLast,
      @NonNull TextView tvPhone, @NonNull TextView tvRating, @NonNull TextView tvSeo,
      @NonNull TextView tvSociete) {
    this.rootView = rootView;
    this.container = container;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgAvatar = imgAvatar;
    this.imgQrCode = imgQrCode;
    this.layoutImg = layoutImg;
    this.layoutRating = layoutRating;
    this.linearLayout15 = linearLayout15;
    this.linearLayout20 = linearLayout20;
    this.textView29 = textView29;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvNameLast = tvNameLast;
    this.tvPhone = tvPhone;
    this.tvRating = tvRating;
    this.tvSeo = tvSeo;
    this.tvSociete = tvSociete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProspectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProspectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the layout root rather than the parent; the
    // parent, if non-null, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_prospect_view, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; a null parent with attachToParent true fails on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProspectViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      // These three ids are camelCase while the rest are snake_case; each R.id name must match the
      // layout's id exactly, whatever its style.
      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // Example: if tv_address is absent, the first eleven lookups succeed, id becomes
      // R.id.tv_address, the break fires, and the eight text views after it are never searched.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_last;
      TextView tvNameLast = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLast == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_seo;
      TextView tvSeo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeo == null) {
        break missingId;
      }

      id = R.id.tv_societe;
      TextView tvSociete = ViewBindings.findChildViewById(rootView, id);
      if (tvSociete == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; a different type
      // throws ClassCastException at this point, after every lookup has succeeded.
      return new FragmentProspectViewBinding((ConstraintLayout) rootView, container, img1, img2,
          img3, imgAvatar, imgQrCode, layoutImg, layoutRating, linearLayout15, linearLayout20,
          textView29, tvAddress, tvDescription, tvJob, tvName, tvNameLast, tvPhone, tvRating, tvSeo,
          tvSociete);
    }
    // Resolves the numeric id to its package:type/entry name, so the message names the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type for every missing view in this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
