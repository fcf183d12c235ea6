/*
 * Binds the fragment_unsubscribe_promo1 layout to a typed holder. inflate builds the view tree,
 * bind looks up the single required child, a FragmentContainerView, and the constructor stores it
 * beside the ConstraintLayout root. Callers use either inflate overload, or bind on a view tree
 * inflated elsewhere; both paths end in bind, so the lookup and its failure rule are the same.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentUnsubscribePromo1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView layoutOfferContainer;

  private FragmentUnsubscribePromo1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView layoutOfferContainer) {
    this.rootView = rootView;
    this.layoutOfferContainer = layoutOfferContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribePromo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribePromo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent, and
    // parent, if given, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_promo1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribePromo1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_offer_container;
      FragmentContainerView layoutOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentUnsubscribePromo1Binding((ConstraintLayout) rootView,
          layoutOfferContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
