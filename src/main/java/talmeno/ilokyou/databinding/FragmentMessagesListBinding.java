/*
 * Holds typed references to the views of the fragment_messages_list layout, so callers reach them
 * as fields instead of through repeated ID lookups. Control enters through either inflate
 * overload, which builds the view tree and hands its root to bind; bind can also be called
 * directly on a tree that already exists. bind looks up every required child by ID, and only when
 * all are found does it call the private constructor, which copies them into final fields. One
 * absent view makes it throw instead. getRoot then returns the CoordinatorLayout that bind
 * received.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Instances are immutable once built: the constructor assigns every field exactly once and every
 * field is final, so a binding stays tied to the one view tree it was created from.
 */
public final class FragmentMessagesListBinding implements ViewBinding {
  /**
   * The layout's root, cast from the View passed to bind. A root of any other class fails that
   * cast with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields can be marked NonNull because bind reaches the constructor only after
   * every lookup has returned a non-null view.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the app's own AVButton, so the view with this ID must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException. The same holds for each of the other
   * AVButton fields.
   */
  @NonNull
  public final AVButton btnCertifMobil;

  @NonNull
  public final ImageView btnDeleteTxt;

  @NonNull
  public final AVButton btnFilterAllConversations;

  @NonNull
  public final AVButton btnFilterArchivedConversations;

  @NonNull
  public final AVButton btnFilterNoReadConversations;

  @NonNull
  public final AVButton btnMessagesActionArchived;

  @NonNull
  public final AVButton btnMessagesActionCancel;

  @NonNull
  public final AVButton btnMessagesActionFinish;

  @NonNull
  public final TextView btnSelectMulti;

  @NonNull
  public final CollapsingToolbarLayout collapsedToolAppBar;

  /**
   * Typed as plain View, so any widget may carry this ID without breaking bind. The same is true
   * of shadow.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearLayout emptyStateCertifMobile;

  @NonNull
  public final LinearLayout emptyStateMessages;

  @NonNull
  public final LinearLayout emptyStateNotifications;

  @NonNull
  public final ImageView icDeleteAllNotification;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imgBackAction;

  /**
   * Despite its name this field is an ImageView, because bind assigns the lookup result to an
   * ImageView. A layout container under this ID would fail that assignment.
   */
  @NonNull
  public final ImageView layoutEmptyState;

  @NonNull
  public final LinearLayout layoutFiltersItems;

  @NonNull
  public final LinearLayout layoutForFilter;

  @NonNull
  public final LinearLayout layoutMessagesCenterAction;

  @NonNull
  public final ConstraintLayout layoutMessaging;

  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final LinearLayout layoutSearchMessaging;

  @NonNull
  public final ConstraintLayout layoutSearchRoot;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final LinearLayout progressMessage;

  /**
   * rvMessage and rvNotif are separate lists, each a plain RecyclerView, looked up by their own
   * IDs. The search list further down must instead be the fast-scroll subclass.
   */
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvNotif;

  @NonNull
  public final FastScrollRecyclerView rvSearchMessagingList;

  @NonNull
  public final View shadow;

  /**
   * Two refresh containers are kept, one for messaging and one for notifications, each a distinct
   * SwipeRefreshLayout with its own ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshMessaging;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotif;

  @NonNull
  public final TabLayout tabsMessaging;

  /**
   * This is the AndroidX appcompat Toolbar, not the platform android.widget.Toolbar, so the view
   * under this ID must be the appcompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArchiveTitle;

  @NonNull
  public final TextView tvEmptyStateContent;

  @NonNull
  public final TextView tvEmptyStateMessage;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type: seven
   * AVButtons, and several LinearLayouts, ConstraintLayouts, ImageViews and TextViews. The
   * argument order in bind must therefore match this list exactly. Swapping two arguments of the
   * same type still compiles but binds each field to the wrong view.
   */
  private FragmentMessagesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarView appBar, @NonNull AppBarLayout appBarLayout,
      @NonNull AVButton btnCertifMobil, @NonNull ImageView btnDeleteTxt,
      @NonNull AVButton btnFilterAllConversations, @NonNull AVButton btnFilterArchivedConversations,
      @NonNull AVButton btnFilterNoReadConversations,
      @NonNull AVButton btnMessagesActionArchived, @NonNull AVButton btnMessagesActionCancel,
      @NonNull AVButton btnMessagesActionFinish, @NonNull TextView btnSelectMulti,
      @NonNull CollapsingToolbarLayout collapsedToolAppBar, @NonNull View dividerTop,
      @NonNull EditText edtSearch, @NonNull LinearLayout emptyState,
      @NonNull LinearLayout emptyStateCertifMobile, @NonNull LinearLayout emptyStateMessages,
      @NonNull LinearLayout emptyStateNotifications, @NonNull ImageView icDeleteAllNotification,
      @NonNull ImageView imageView11, @NonNull ImageView imgBackAction,
      @NonNull ImageView layoutEmptyState, @NonNull LinearLayout layoutFiltersItems,
      @NonNull LinearLayout layoutForFilter, @NonNull LinearLayout layoutMessagesCenterAction,
      @NonNull ConstraintLayout layoutMessaging, @NonNull ConstraintLayout layoutSearchBar,
      @NonNull LinearLayout layoutSearchMessaging, @NonNull ConstraintLayout layoutSearchRoot,
      @NonNull LinearLayout linearLayout3, @NonNull LoadingViewFull loadingView,
      @NonNull LinearLayout progressMessage, @NonNull RecyclerView rvMessage,
      @NonNull RecyclerView rvNotif, @NonNull FastScrollRecyclerView rvSearchMessagingList,
      @NonNull View shadow, @NonNull SwipeRefreshLayout swipeRefreshMessaging,
      @NonNull SwipeRefreshLayout swipeRefreshNotif, @NonNull TabLayout tabsMessaging,
      @NonNull Toolbar toolbar, @NonNull TextView tvArchiveTitle,
      @NonNull TextView tvEmptyStateContent, @NonNull TextView tvEmptyStateMessage) {
    // Plain field copies with no checks. The non-null guarantee comes entirely from bind having
    // verified each argument beforehand.
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.btnCertifMobil = btnCertifMobil;
    this.btnDeleteTxt = btnDeleteTxt;
    this.btnFilterAllConversations = btnFilterAllConversations;
    this.btnFilterArchivedConversations = btnFilterArchivedConversations;
    this.btnFilterNoReadConversations = btnFilterNoReadConversations;
    this.btnMessagesActionArchived = btnMessagesActionArchived;
    this.btnMessagesActionCancel = btnMessagesActionCancel;
    this.btnMessagesActionFinish = btnMessagesActionFinish;
    this.btnSelectMulti = btnSelectMulti;
    this.collapsedToolAppBar = collapsedToolAppBar;
    this.dividerTop = dividerTop;
    this.edtSearch = edtSearch;
    this.emptyState = emptyState;
    this.emptyStateCertifMobile = emptyStateCertifMobile;
    this.emptyStateMessages = emptyStateMessages;
    this.emptyStateNotifications = emptyStateNotifications;
    this.icDeleteAllNotification = icDeleteAllNotification;
    this.imageView11 = imageView11;
    this.imgBackAction = imgBackAction;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutFiltersItems = layoutFiltersItems;
    this.layoutForFilter = layoutForFilter;
    this.layoutMessagesCenterAction = layoutMessagesCenterAction;
    this.layoutMessaging = layoutMessaging;
    this.layoutSearchBar = layoutSearchBar;
    this.layoutSearchMessaging = layoutSearchMessaging;
    this.layoutSearchRoot = layoutSearchRoot;
    this.linearLayout3 = linearLayout3;
    this.loadingView = loadingView;
    this.progressMessage = progressMessage;
    this.rvMessage = rvMessage;
    this.rvNotif = rvNotif;
    this.rvSearchMessagingList = rvSearchMessagingList;
    this.shadow = shadow;
    this.swipeRefreshMessaging = swipeRefreshMessaging;
    this.swipeRefreshNotif = swipeRefreshNotif;
    this.tabsMessaging = tabsMessaging;
    this.toolbar = toolbar;
    this.tvArchiveTitle = tvArchiveTitle;
    this.tvEmptyStateContent = tvEmptyStateContent;
    this.tvEmptyStateMessage = tvEmptyStateMessage;
  }

  /**
   * Part of the ViewBinding contract. Every call returns the same root instance that bind was
   * given, never a fresh view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the inflater builds no LayoutParams for the layout root, so the
   * root's layout attributes from the XML are not applied through this path.
   */
  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Passing parent still lets it build LayoutParams suited to that container. bind needs
    // the layout root, which it would not get if the inflater attached and returned parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_messages_list, parent, false);
    // Attaching happens here, after inflation, so the view passed to bind is the same root whether
    // or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind. By then inflation has finished, and
    // when attachToParent is true the root is already in parent and stays there.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided the given view is the layout root and every
   * required ID can be found under it.
   */
  @NonNull
  public static FragmentMessagesListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block serves as a single exit. Any failed lookup breaks out of it, which skips
    // the return and falls through to the throw below. At that point id still holds the ID that
    // was just tried.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that failed.
      // Example: if btn_delete_txt is absent, id becomes R.id.btn_delete_txt at that step, the
      // lookup returns null, the break fires, and the message reports that name.
      id = R.id.app_bar;
      // findChildViewById returns whatever type the receiving variable asks for. If a view with
      // this ID exists but is not an AppBarView, the assignment fails with a ClassCastException
      // instead of taking the missing-ID path.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_certif_mobil;
      AVButton btnCertifMobil = ViewBindings.findChildViewById(rootView, id);
      if (btnCertifMobil == null) {
        break missingId;
      }

      id = R.id.btn_delete_txt;
      ImageView btnDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTxt == null) {
        break missingId;
      }

      id = R.id.btn_filter_all_conversations;
      AVButton btnFilterAllConversations = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterAllConversations == null) {
        break missingId;
      }

      id = R.id.btn_filter_archived_conversations;
      AVButton btnFilterArchivedConversations = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterArchivedConversations == null) {
        break missingId;
      }

      id = R.id.btn_filter_no_read_conversations;
      AVButton btnFilterNoReadConversations = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterNoReadConversations == null) {
        break missingId;
      }

      id = R.id.btn_messages_action_archived;
      AVButton btnMessagesActionArchived = ViewBindings.findChildViewById(rootView, id);
      if (btnMessagesActionArchived == null) {
        break missingId;
      }

      id = R.id.btn_messages_action_cancel;
      AVButton btnMessagesActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMessagesActionCancel == null) {
        break missingId;
      }

      id = R.id.btn_messages_action_finish;
      AVButton btnMessagesActionFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnMessagesActionFinish == null) {
        break missingId;
      }

      id = R.id.btn_select_multi;
      TextView btnSelectMulti = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMulti == null) {
        break missingId;
      }

      id = R.id.collapsed_tool_app_bar;
      CollapsingToolbarLayout collapsedToolAppBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedToolAppBar == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_certif_mobile;
      LinearLayout emptyStateCertifMobile = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCertifMobile == null) {
        break missingId;
      }

      id = R.id.empty_state_messages;
      LinearLayout emptyStateMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessages == null) {
        break missingId;
      }

      id = R.id.empty_state_notifications;
      LinearLayout emptyStateNotifications = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNotifications == null) {
        break missingId;
      }

      id = R.id.ic_delete_all_notification;
      ImageView icDeleteAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteAllNotification == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.img_back_action;
      ImageView imgBackAction = ViewBindings.findChildViewById(rootView, id);
      if (imgBackAction == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      ImageView layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_filters_items;
      LinearLayout layoutFiltersItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltersItems == null) {
        break missingId;
      }

      id = R.id.layout_for_filter;
      LinearLayout layoutForFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutForFilter == null) {
        break missingId;
      }

      id = R.id.layout_messages_center_action;
      LinearLayout layoutMessagesCenterAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagesCenterAction == null) {
        break missingId;
      }

      id = R.id.layout_messaging;
      ConstraintLayout layoutMessaging = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessaging == null) {
        break missingId;
      }

      id = R.id.layout_search_bar;
      ConstraintLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.layout_search_messaging;
      LinearLayout layoutSearchMessaging = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchMessaging == null) {
        break missingId;
      }

      id = R.id.layout_search_root;
      ConstraintLayout layoutSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchRoot == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_message;
      LinearLayout progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rv_notif;
      RecyclerView rvNotif = ViewBindings.findChildViewById(rootView, id);
      if (rvNotif == null) {
        break missingId;
      }

      // The fast-scroll list from the simplecityapps library is required here. A plain
      // RecyclerView under this ID would fail the assignment.
      id = R.id.rv_search_messaging_list;
      FastScrollRecyclerView rvSearchMessagingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMessagingList == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_messaging;
      SwipeRefreshLayout swipeRefreshMessaging = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMessaging == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_notif;
      SwipeRefreshLayout swipeRefreshNotif = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNotif == null) {
        break missingId;
      }

      id = R.id.tabs_messaging;
      TabLayout tabsMessaging = ViewBindings.findChildViewById(rootView, id);
      if (tabsMessaging == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_archive_title;
      TextView tvArchiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_content;
      TextView tvEmptyStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateContent == null) {
        break missingId;
      }

      // This is the final lookup. Passing it is what makes the constructor call below reachable.
      id = R.id.tv_empty_state_message;
      TextView tvEmptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateMessage == null) {
        break missingId;
      }

      // The root is cast only now, after every child has been found. A layout whose root is not a
      // CoordinatorLayout therefore passes every lookup and then fails here with a
      // ClassCastException, not with the missing-view message.
      return new FragmentMessagesListBinding((CoordinatorLayout) rootView, appBar, appBarLayout,
          btnCertifMobil, btnDeleteTxt, btnFilterAllConversations, btnFilterArchivedConversations,
          btnFilterNoReadConversations, btnMessagesActionArchived, btnMessagesActionCancel,
          btnMessagesActionFinish, btnSelectMulti, collapsedToolAppBar, dividerTop, edtSearch,
          emptyState, emptyStateCertifMobile, emptyStateMessages, emptyStateNotifications,
          icDeleteAllNotification, imageView11, imgBackAction, layoutEmptyState, layoutFiltersItems,
          layoutForFilter, layoutMessagesCenterAction, layoutMessaging, layoutSearchBar,
          layoutSearchMessaging, layoutSearchRoot, linearLayout3, loadingView, progressMessage,
          rvMessage, rvNotif, rvSearchMessagingList, shadow, swipeRefreshMessaging,
          swipeRefreshNotif, tabsMessaging, toolbar, tvArchiveTitle, tvEmptyStateContent,
          tvEmptyStateMessage);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so the
    // message names the entry, for example talmeno.ilokyou:id/btn_delete_txt, rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
