/*
 * Binds the fragment_webinaire layout: its ConstraintLayout root plus an app bar, a button and a
 * text view, each of them required. inflate and bind form one path, with bind doing the ID lookups
 * in a fixed order and then either building the holder or throwing an exception that names the
 * first ID it could not find. Fields are final and set once in the private constructor, so a
 * binding can only be obtained through these static factories.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentWebinaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final AVButton btnSubscribeWeb;

  @NonNull
  public final TextView tvContinuUnsub;

  private FragmentWebinaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull AVButton btnSubscribeWeb,
      @NonNull TextView tvContinuUnsub) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.btnSubscribeWeb = btnSubscribeWeb;
    this.tvContinuUnsub = tvContinuUnsub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebinaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is created without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebinaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webinaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebinaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and falls through to the error path, where id
    // still names the failed lookup.
    missingId: {
      id = R.id.appBarView9;
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_web;
      AVButton btnSubscribeWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeWeb == null) {
        break missingId;
      }

      id = R.id.tv_continu_unsub;
      TextView tvContinuUnsub = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuUnsub == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; any other root type makes
      // it throw ClassCastException.
      return new FragmentWebinaireBinding((ConstraintLayout) rootView, appBarView9,
          btnSubscribeWeb, tvContinuUnsub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
