/*
 * Binds the skill_detail_item layout to typed fields so callers can reach its five child views
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind can also be called on a view that was inflated elsewhere. bind finds each child by id,
 * stops at the first one that is absent, and otherwise builds the holder. The root must be a
 * LinearLayout, and every field is set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import talmeno.ilokyou.R;

public final class SkillDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout fbLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvNbr;

  @NonNull
  public final TextView tvSkill;

  private SkillDetailItemBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout fbLayout,
      @NonNull ImageView imgArrow, @NonNull LinearLayout layoutHeader, @NonNull TextView tvNbr,
      @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.fbLayout = fbLayout;
    this.imgArrow = imgArrow;
    this.layoutHeader = layoutHeader;
    this.tvNbr = tvNbr;
    this.tvSkill = tvSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from any parent, so its own
    // layout_width/height attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching is done separately below, so a call with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.skill_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillDetailItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and leave at the first absent view. If img_arrow is missing, id
    // still holds R.id.img_arrow when the block ends, the fb_layout found earlier is dropped, and
    // the last three ids are never searched.
    missingId: {
      id = R.id.fb_layout;
      FlexboxLayout fbLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbLayout == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_nbr;
      TextView tvNbr = ViewBindings.findChildViewById(rootView, id);
      if (tvNbr == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new SkillDetailItemBinding((LinearLayout) rootView, fbLayout, imgArrow, layoutHeader,
          tvNbr, tvSkill);
    }
    // Gives a name such as "talmeno.ilokyou:id/tv_skill" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
