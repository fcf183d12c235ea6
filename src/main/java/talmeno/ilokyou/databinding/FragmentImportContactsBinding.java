/*
 * Binds the import-contacts fragment layout to typed fields, so callers reach its views without
 * repeated id lookups. Each inflate overload creates the view tree and passes its root to bind.
 * bind looks up each required child by id in a fixed order and wraps the loading area in its own
 * nested binding. It builds the instance only when every lookup succeeds; the first missing id
 * ends binding with a NullPointerException naming that resource, so a returned binding never holds
 * a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Each field is assigned once in the private constructor, and an instance can only be obtained
 * through bind or inflate.
 */
public final class FragmentImportContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView;

  @NonNull
  public final AVButton btnInvite;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final AVButton btnSwitchTab;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * This field is not a view but a nested binding, built by LoadingAllomojiBinding.bind over the
   * view with id loading_view, so that included layout's children are reached through it.
   */
  @NonNull
  public final LoadingAllomojiBinding loadingView;

  @NonNull
  public final ProgressBar pbCharging;

  @NonNull
  public final FastScrollRecyclerView recyclerContacts;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvDescriptionContact;

  private FragmentImportContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView, @NonNull AVButton btnInvite, @NonNull TextView btnSelectAll,
      @NonNull AVButton btnSwitchTab, @NonNull View divider5, @NonNull ImageView imageView6,
      @NonNull LinearLayout layoutFid, @NonNull LinearLayout layoutNoResult,
      @NonNull LinearLayout layoutSelectAll, @NonNull LinearLayout layoutShare,
      @NonNull LoadingAllomojiBinding loadingView, @NonNull ProgressBar pbCharging,
      @NonNull FastScrollRecyclerView recyclerContacts, @NonNull TabLayout tabs,
      @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView tvDescriptionContact) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.btnInvite = btnInvite;
    this.btnSelectAll = btnSelectAll;
    this.btnSwitchTab = btnSwitchTab;
    this.divider5 = divider5;
    this.imageView6 = imageView6;
    this.layoutFid = layoutFid;
    this.layoutNoResult = layoutNoResult;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutShare = layoutShare;
    this.loadingView = loadingView;
    this.pbCharging = pbCharging;
    this.recyclerContacts = recyclerContacts;
    this.tabs = tabs;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvDescriptionContact = tvDescriptionContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes in XML have no parent to build
    // layout params from, and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // rather than the inflated root; a non-null parent still lets it build layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_import_contacts, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent; either way bind receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportContactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and id always holds the last id tried, which is the one not
    // found. For example, if btn_invite and tabs are both absent, the break after btn_invite
    // leaves id set to it and tabs is never checked.
    missingId: {
      id = R.id.appBarView;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // Its generic result takes the local's type, so a view of another class under this id would
      // fail here with a ClassCastException.
      AppBarView appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      AVButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_switch_tab;
      AVButton btnSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchTab == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      LinearLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Found as a plain View first, because this id marks an included layout whose contents are
      // bound separately on the next step.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included layout and can itself throw for a
      // view missing there, before any later id in this method is checked.
      LoadingAllomojiBinding binding_loadingView = LoadingAllomojiBinding.bind(loadingView);

      id = R.id.pb_charging;
      ProgressBar pbCharging = ViewBindings.findChildViewById(rootView, id);
      if (pbCharging == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      FastScrollRecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_description_contact;
      TextView tvDescriptionContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionContact == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the inflated
      // root to be a ConstraintLayout, otherwise binding fails with a ClassCastException.
      return new FragmentImportContactsBinding((ConstraintLayout) rootView, appBarView, btnInvite,
          btnSelectAll, btnSwitchTab, divider5, imageView6, layoutFid, layoutNoResult,
          layoutSelectAll, layoutShare, binding_loadingView, pbCharging, recyclerContacts, tabs,
          textView14, textView15, tvDescriptionContact);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // an id that is not a known resource would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
