/*
 * Binds the user card layout, rooted in a ConstraintLayout, to typed references for its avatar,
 * star and favourite images, two LinearLayout containers and four text views. inflate creates the
 * layout and optionally attaches it, then defers to bind, which looks up all nine children in a
 * fixed order and fails on the first absent one. The resulting holder keeps every reference final,
 * so a caller that inflates again gets a new holder rather than an updated one.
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
import talmeno.ilokyou.view.AvatarView;
import talmeno.ilokyou.view.EllipsizeTextView;

public final class ViewUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom avatar view type; bind's lookup result is assigned to this type, so a differently typed
   * view under this ID would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final AvatarView imgAvatarWelcome;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView layoutFavoriteTrue;

  @NonNull
  public final LinearLayout linearLayout35;

  @NonNull
  public final LinearLayout linearLayout36;

  @NonNull
  public final TextView tvNbrAvis;

  @NonNull
  public final TextView tvRatingNote;

  /**
   * Declared as EllipsizeTextView rather than a plain TextView, so the layout element under
   * tv_secondary_text must be that class or a subclass.
   */
  @NonNull
  public final EllipsizeTextView tvSecondaryText;

  @NonNull
  public final TextView tvUserName;

  private ViewUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView imgAvatarWelcome, @NonNull ImageView imgStar,
      @NonNull ImageView layoutFavoriteTrue, @NonNull LinearLayout linearLayout35,
      @NonNull LinearLayout linearLayout36, @NonNull TextView tvNbrAvis,
      @NonNull TextView tvRatingNote, @NonNull EllipsizeTextView tvSecondaryText,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgAvatarWelcome = imgAvatarWelcome;
    this.imgStar = imgStar;
    this.layoutFavoriteTrue = layoutFavoriteTrue;
    this.linearLayout35 = linearLayout35;
    this.linearLayout36 = linearLayout36;
    this.tvNbrAvis = tvNbrAvis;
    this.tvRatingNote = tvRatingNote;
    this.tvSecondaryText = tvSecondaryText;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching, so the method always
    // gets the card's own root back; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure: if tvNbrAvis and tv_user_name
      // were both missing, the first five lookups succeed, id is left at R.id.tvNbrAvis, and only
      // that ID appears in the exception.
      id = R.id.imgAvatarWelcome;
      AvatarView imgAvatarWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarWelcome == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layout_favorite_true;
      ImageView layoutFavoriteTrue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteTrue == null) {
        break missingId;
      }

      // Even plain container layouts are looked up and required, so removing either of them from
      // the layout makes bind throw.
      id = R.id.linearLayout35;
      LinearLayout linearLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout35 == null) {
        break missingId;
      }

      id = R.id.linearLayout36;
      LinearLayout linearLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout36 == null) {
        break missingId;
      }

      id = R.id.tvNbrAvis;
      TextView tvNbrAvis = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrAvis == null) {
        break missingId;
      }

      id = R.id.tv_rating_note;
      TextView tvRatingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNote == null) {
        break missingId;
      }

      id = R.id.tv_secondary_text;
      EllipsizeTextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Built only after all nine lookups returned non-null, which is why every field can be
      // marked NonNull; the cast requires a ConstraintLayout root.
      return new ViewUserLayoutBinding((ConstraintLayout) rootView, imgAvatarWelcome, imgStar,
          layoutFavoriteTrue, linearLayout35, linearLayout36, tvNbrAvis, tvRatingNote,
          tvSecondaryText, tvUserName);
    }
    // id names the child that broke out of the block, so the exception reports exactly one missing
    // view per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
