/*
 * Binds the fragment_personnal_infomations_about_you layout, which has a single required view, the
 * RecyclerView rv_more_about_you, under a ConstraintLayout root. Either inflate method inflates
 * the layout and passes it to bind, which builds the object only when that one view is found.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentPersonnalInfomationsAboutYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMoreAboutYou;

  private FragmentPersonnalInfomationsAboutYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMoreAboutYou) {
    this.rootView = rootView;
    this.rvMoreAboutYou = rvMoreAboutYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonnalInfomationsAboutYouBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonnalInfomationsAboutYouBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; a non-null parent only lends it
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_personnal_infomations_about_you, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonnalInfomationsAboutYouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means rv_more_about_you is missing, and the
    // message names that id.
    missingId: {
      id = R.id.rv_more_about_you;
      RecyclerView rvMoreAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreAboutYou == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPersonnalInfomationsAboutYouBinding((ConstraintLayout) rootView,
          rvMoreAboutYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
