package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * A view binding for the profile skill item layout.
 */
public final class ProfileFragmentSkillItemBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A layout view group.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A text view widget.
   */
  @NonNull
  public final TextView tvFirstService;

  /**
   * A text view widget.
   */
  @NonNull
  public final TextView tvNbr;

  /**
   * A text view widget.
   */
  @NonNull
  public final TextView tvOtherService;

  /**
   * A text view widget.
   */
  @NonNull
  public final TextView tvSecondService;

  /**
   * A text view widget.
   */
  @NonNull
  public final TextView tvSkill;

  /**
   * A text view widget.
   */
  @NonNull
  public final TextView tvThridService;

  /**
   * Private so that instances come only from bind, which has already found every required child.
   * Each field is set once here.
   */
  private ProfileFragmentSkillItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvFirstService,
      @NonNull TextView tvNbr, @NonNull TextView tvOtherService, @NonNull TextView tvSecondService,
      @NonNull TextView tvSkill, @NonNull TextView tvThridService) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvFirstService = tvFirstService;
    this.tvNbr = tvNbr;
    this.tvOtherService = tvOtherService;
    this.tvSecondService = tvSecondService;
    this.tvSkill = tvSkill;
    this.tvThridService = tvThridService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the required child views of the given root view.
   *
   * @param rootView The root view.
   * @return The fully initialized view binding.
   */
  @NonNull
  public static ProfileFragmentSkillItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself serves as layoutContent, so no lookup is done for it. A root that is not a
      // LinearLayout fails here with a ClassCastException before any child is checked.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // Children are looked up in this order. When several are missing, only the first one in this
      // order is reported.
      id = R.id.tv_first_service;
      TextView tvFirstService = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstService == null) {
        break missingId;
      }

      id = R.id.tv_nbr;
      TextView tvNbr = ViewBindings.findChildViewById(rootView, id);
      if (tvNbr == null) {
        break missingId;
      }

      id = R.id.tv_other_service;
      TextView tvOtherService = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherService == null) {
        break missingId;
      }

      id = R.id.tv_second_service;
      TextView tvSecondService = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondService == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_thrid_service;
      TextView tvThridService = ViewBindings.findChildViewById(rootView, id);
      if (tvThridService == null) {
        break missingId;
      }

      return new ProfileFragmentSkillItemBinding((LinearLayout) rootView, layoutContent,
          tvFirstService, tvNbr, tvOtherService, tvSecondService, tvSkill, tvThridService);
    }
    // Reached only through a break, so id holds the first child that was not found. The resource
    // name makes the message readable in place of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates root view.
   *
   * @param inflater A layout inflater.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static ProfileFragmentSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates root view.
   *
   * @param inflater A layout inflater.
   * @param parent The optional parent view.
   * @param attachParent Whether to attach the inflated hierarchy to the parent.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static ProfileFragmentSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // The parent supplies only layout parameters here. The view is added by hand below, so bind
    // always receives the inflated root and not the parent.
    View rootView = inflater.inflate(R.layout.profile_fragment_skill_item, (ViewGroup)parent, false);
    // parent must be non-null whenever attachParent is true.
    if (attachParent) {
      (parent).addView(rootView);
    }
    return ProfileFragmentSkillItemBinding.bind(rootView);
  }
}
