/*
 * Declares, for Dagger and Hilt, the tree of dependency-injection components the app runs on,
 * along with the modules and injector interfaces each level carries. SingletonC is the only root
 * @Component. Every other component is a @Subcomponent whose builder a parent installs through one
 * of the small builder modules at the bottom. The resulting chain is SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Hilt's component managers reach each
 * child builder through entry-point interfaces that the components implement, so a child can only
 * be built once its parent instance exists, and it sees all of its ancestors' bindings but none of
 * its siblings'. View model support is split across two levels: key modules sit on
 * ActivityRetainedC and binds modules on ViewModelC.
 */
package talmeno.ilokyou.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import talmeno.ilokyou.activity.ForceUpdateActivity_GeneratedInjector;
import talmeno.ilokyou.activity.NavigatorActivity_GeneratedInjector;
import talmeno.ilokyou.activity.NavigatorRotateActivity_GeneratedInjector;
import talmeno.ilokyou.activity.create_search.CreateSearchActivity_GeneratedInjector;
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts_GeneratedInjector;
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel_HiltModules;
import talmeno.ilokyou.activity.main_activity.MainActivity_GeneratedInjector;
import talmeno.ilokyou.activity.main_activity.MainViewModel_HiltModules;
import talmeno.ilokyou.activity.offline.LoginViewModel_HiltModules;
import talmeno.ilokyou.activity.offline.OfflineActivity_GeneratedInjector;
import talmeno.ilokyou.activity.offline.RegisterViewModel_HiltModules;
import talmeno.ilokyou.activity.pick.PickCategoriesActivity_GeneratedInjector;
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity_GeneratedInjector;
import talmeno.ilokyou.activity.subscritions.SubscriptionsViewModel_HiltModules;
import talmeno.ilokyou.activity.sv3b.SV3BActivity_GeneratedInjector;
import talmeno.ilokyou.activity.sv3b.SV3BViewModel_HiltModules;
import talmeno.ilokyou.app.base.BaseActivity_GeneratedInjector;
import talmeno.ilokyou.app.base.fragment.BaseFragment_GeneratedInjector;
import talmeno.ilokyou.di.hilt.entry_point.EntryPointModule;
import talmeno.ilokyou.di.hilt.singleton_component.AppModule;
import talmeno.ilokyou.di.hilt.singleton_component.DatabaseModule;
import talmeno.ilokyou.di.hilt.singleton_component.HttpModule;
import talmeno.ilokyou.di.hilt.singleton_component.SharedPrefModule;
import talmeno.ilokyou.di.hilt.viewmodel_component.ApiModule;
import talmeno.ilokyou.di.hilt.viewmodel_component.MultiApiModule;
import talmeno.ilokyou.fragment.account.AccountParametersFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.account.AccountSuspendedFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.account.PasswordViewModel_HiltModules;
import talmeno.ilokyou.fragment.account.reported.ReportedViewModel_HiltModules;
import talmeno.ilokyou.fragment.available_now.AvailableNowNotifyBts_GeneratedInjector;
import talmeno.ilokyou.fragment.available_now.AvailableNowViewModel_HiltModules;
import talmeno.ilokyou.fragment.available_now.tinder_like.TinderLikeViewModel_HiltModules;
import talmeno.ilokyou.fragment.blog.BlogDetailsFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.blog.BlogDetailsViewModel_HiltModules;
import talmeno.ilokyou.fragment.cash_balance.CashBalanceViewModel_HiltModules;
import talmeno.ilokyou.fragment.cash_balance.ValidViewModel_HiltModules;
import talmeno.ilokyou.fragment.cash_balance.ValidateKycFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.certif_mobil.CertifMobileStep1Fragment_GeneratedInjector;
import talmeno.ilokyou.fragment.certif_mobil.CertifMobileStep2Fragment_GeneratedInjector;
import talmeno.ilokyou.fragment.certif_mobil.CertifMobileViewModel_HiltModules;
import talmeno.ilokyou.fragment.certif_mobil.CertifyMobileFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.contacts_list.PaymentContactsViewModel_HiltModules;
import talmeno.ilokyou.fragment.fid.FidTicketHistoricViewModel_HiltModules;
import talmeno.ilokyou.fragment.fid.FidTicketViewModel_HiltModules;
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterViewModel_HiltModules;
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterViewModel_HiltModules;
import talmeno.ilokyou.fragment.info_fragments.price_list.ViewModel_HiltModules;
import talmeno.ilokyou.fragment.inventory.InventoryViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.ConfirmAddressViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.MoreActionsViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.ShareAVBottomSheet_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.ShareinAppReceiver_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.elements.sondage.PostSondageViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.first_connection.FirstTimeViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.my_network.my_favorites.MyFavoriteViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFilterBts_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendSortByBts_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsfeedFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsfeedViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionsViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel_HiltModules;
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsMoreActions_GeneratedInjector;
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel_HiltModules;
import talmeno.ilokyou.fragment.membership.MembershipMenuViewModel_HiltModules;
import talmeno.ilokyou.fragment.membership.google_referencing.GoogleReferencingViewModel_HiltModules;
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersViewModel_HiltModules;
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesFilterBts_GeneratedInjector;
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesViewModel_HiltModules;
import talmeno.ilokyou.fragment.membership.visibility.business_card.BusinessCardDetailViewModel_HiltModules;
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel_HiltModules;
import talmeno.ilokyou.fragment.membership.visibility.seo.SubscriptionToolsSeoFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.membership.visibility.seo.SubscriptionToolsSeoViewModel_HiltModules;
import talmeno.ilokyou.fragment.messaging.OnlyProBts_GeneratedInjector;
import talmeno.ilokyou.fragment.messaging.check_messages.CheckMessagesForAskVM_HiltModules;
import talmeno.ilokyou.fragment.messaging.messages_center.MessagesListViewModel_HiltModules;
import talmeno.ilokyou.fragment.messaging.messaging.ChannelTransactionViewModel_HiltModules;
import talmeno.ilokyou.fragment.messaging.messaging.MessagingTransactionBottomsheet_GeneratedInjector;
import talmeno.ilokyou.fragment.messaging.messaging.MessagingViewModel_HiltModules;
import talmeno.ilokyou.fragment.messaging.rendez_vous.RendezVousViewModel_HiltModules;
import talmeno.ilokyou.fragment.messaging_history.MessagingHistoryViewModel_HiltModules;
import talmeno.ilokyou.fragment.payement_workflow.CardsViewModel_HiltModules;
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesViewModel_HiltModules;
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.appearance_df.AppearanceDfViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.dashboard.DashboardViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.items.ProArticleViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag.GetOrderBeforeShowViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.history.ProOrderHistoryViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.invitation.UserInvitationViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.list.ProDevisViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.ShowLiteOrderViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.missing_info.InfoMissingViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts_GeneratedInjector;
import talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.payment_methods.PaymentMethodsViewModel_HiltModules;
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsViewModel_HiltModules;
import talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile.DgfipProfileFormViewModel_HiltModules;
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationViewModel_HiltModules;
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.PersonnalInformationsContentProfileFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditGalleryPhotoFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileViewModel_HiltModules;
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.GalleryPictureProfileViewModel_HiltModules;
import talmeno.ilokyou.fragment.profile.view_profile.ProfileMoreActionButton_GeneratedInjector;
import talmeno.ilokyou.fragment.profile.view_profile.ProfileViewModel_HiltModules;
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisViewModel_HiltModules;
import talmeno.ilokyou.fragment.review.ask_review.AskReviewViewModel_HiltModules;
import talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts.AskReviewsBtsViewModel_HiltModules;
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel_HiltModules;
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile.OptionReviewViewModel_HiltModules;
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish.LeaveReviewFromDepublishFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user.LeaveReviewFromUnreviewedUserFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.review.leave_review.unreviewed_users.UnreviewedUsersFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.review.manage_review.ManageReviewViewModel_HiltModules;
import talmeno.ilokyou.fragment.review.manage_review.get_review.GetReviewFragmentViewModel_HiltModules;
import talmeno.ilokyou.fragment.review.manage_review.get_review.ShareLinkFragmentViewModel_HiltModules;
import talmeno.ilokyou.fragment.search.create_search.CreateSearchSelectBts_GeneratedInjector;
import talmeno.ilokyou.fragment.search.depublished_search.DepublishReasonViewModel_HiltModules;
import talmeno.ilokyou.fragment.search.depublished_search.DepublishSelectUserToReviewFragment_GeneratedInjector;
import talmeno.ilokyou.fragment.search.my_search_list.MySearchesListViewModel_HiltModules;
import talmeno.ilokyou.fragment.search.search_details.MySearchDetailMoreActions_GeneratedInjector;
import talmeno.ilokyou.fragment.search.search_details.SearchDetailsViewModel_HiltModules;
import talmeno.ilokyou.fragment.social.app_rating.AppRatingBottomSheet_GeneratedInjector;
import talmeno.ilokyou.fragment.social.comments.BlogCommentsMoreActionViewModel_HiltModules;
import talmeno.ilokyou.fragment.social.comments.CommentsViewModel_HiltModules;
import talmeno.ilokyou.fragment.social.import_contacts.ImportContactsViewModel_HiltModules;
import talmeno.ilokyou.fragment.social.reactions.ReactionsViewModel_HiltModules;
import talmeno.ilokyou.fragment.social.recommend.RecommendBottomSheet_GeneratedInjector;
import talmeno.ilokyou.fragment.social.recommend.RecommendViewModel_HiltModules;
import talmeno.ilokyou.fragment.social.report.ReportViewModel_HiltModules;
import talmeno.ilokyou.fragment.subscriptions_payment.AfterPaymentViewModel_HiltModules;
import talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription.PayedSubscriptionViewModel_HiltModules;
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel_HiltModules;
import talmeno.ilokyou.fragment.thematic.all_thematics.AllThematicsViewModel_HiltModules;
import talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicViewModel_HiltModules;
import talmeno.ilokyou.fragment.utils.PdfViewModel_HiltModules;
import talmeno.ilokyou.fragment.utils.SearchAddressViewModel_HiltModules;
import talmeno.ilokyou.fragment_offline.OfflineFragment_GeneratedInjector;
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineViewModel_HiltModules;
import talmeno.ilokyou.fragment_offline.register.RegisterStep2Fragment_GeneratedInjector;
import talmeno.ilokyou.util.contact_helper.ContactViewModel_HiltModules;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView_GeneratedInjector;
import talmeno.ilokyou.view.favorite_button.ButtonFavoriteLayoutViewModel_HiltModules;
import talmeno.ilokyou.view.favorite_button.FavoriteViewModel_HiltModules;
import talmeno.ilokyou.view.social_bar.SocialBarView_GeneratedInjector;

/**
 * Acts only as an enclosing scope. Dagger reads each annotated nested type, and the outer class
 * declares no fields, methods or bindings of its own, so everything that matters to injection
 * lives in the nested components and builder modules.
 */
public final class AVApplication_HiltComponents {
  /**
   * Private and empty so the holder class is never instantiated; the nested types are static and
   * are used through the class name alone.
   */
  private AVApplication_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements 
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      // Implements FragmentComponentManager.FragmentComponentBuilderEntryPoint so that the component can bootstrap the FragmentComponentBuilder.
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      // Implements ViewComponentManager.ViewComponentBuilderEntryPoint so that the component can bootstrap the ViewComponentBuilder.
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      ForceUpdateActivity_GeneratedInjector,
      NavigatorActivity_GeneratedInjector,
      NavigatorRotateActivity_GeneratedInjector,
      CreateSearchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OfflineActivity_GeneratedInjector,
      PickCategoriesActivity_GeneratedInjector,
      SubscriptionsActivity_GeneratedInjector,
      SV3BActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector {
    // Abstract builder that Dagger implements. ActivityCBuilderModule aliases it to Hilt's generic
    // ActivityComponentBuilder, which ActivityComponentManager reaches through the
    // ActivityComponentBuilderEntryPoint on ActivityRetainedC; the manager passes in the activity
    // and then builds. Because that binding lives in ActivityRetainedC, an ActivityC cannot be
    // created before the retained component of the same activity exists.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements 
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      // Implements ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint so that the component can bootstrap the ViewWithFragmentComponentBuilder.
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CreateSearchPartBts_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      AccountParametersFragment_GeneratedInjector,
      AccountSuspendedFragment_GeneratedInjector,
      AvailableNowNotifyBts_GeneratedInjector,
      BlogDetailsFragment_GeneratedInjector,
      ValidateKycFragment_GeneratedInjector,
      CertifMobileStep1Fragment_GeneratedInjector,
      CertifMobileStep2Fragment_GeneratedInjector,
      CertifyMobileFragment_GeneratedInjector,
      ShareAVBottomSheet_GeneratedInjector,
      MyNetworkFragment_GeneratedInjector,
      NeighborTrendFilterBts_GeneratedInjector,
      NeighborTrendFragment_GeneratedInjector,
      NeighborTrendSortByBts_GeneratedInjector,
      NewsfeedFragment_GeneratedInjector,
      MySubscriptionsMoreActions_GeneratedInjector,
      ManagePerimetersFragment_GeneratedInjector,
      PerimeterSearchesFilterBts_GeneratedInjector,
      SubscriptionToolsSeoFragment_GeneratedInjector,
      OnlyProBts_GeneratedInjector,
      MessagingTransactionBottomsheet_GeneratedInjector,
      GalleryPictureDetailsFragment_GeneratedInjector,
      GalleryPicturesFragment_GeneratedInjector,
      PickCategoriesFragment_GeneratedInjector,
      BaseOptionsBts_GeneratedInjector,
      PersonnalInformationsContentProfileFragment_GeneratedInjector,
      EditGalleryPhotoFragment_GeneratedInjector,
      ProfileMoreActionButton_GeneratedInjector,
      LeaveReviewFromDepublishFragment_GeneratedInjector,
      LeaveReviewFromUnreviewedUserFragment_GeneratedInjector,
      UnreviewedUsersFragment_GeneratedInjector,
      CreateSearchSelectBts_GeneratedInjector,
      DepublishSelectUserToReviewFragment_GeneratedInjector,
      MySearchDetailMoreActions_GeneratedInjector,
      AppRatingBottomSheet_GeneratedInjector,
      RecommendBottomSheet_GeneratedInjector,
      OfflineFragment_GeneratedInjector,
      RegisterStep2Fragment_GeneratedInjector {
    // Builder handed to FragmentComponentManager through the FragmentComponentBuilderEntryPoint
    // that ActivityC implements, with the fragment supplied before build. The binding comes from
    // FragmentCBuilderModule, which is installed on ActivityC, so every FragmentC is built on top
    // of an existing activity component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements 
      ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity, built as a child of ActivityC. Its graph
   * reaches activity, retained and singleton bindings but not fragment-scoped ones, because
   * FragmentC is a sibling rather than an ancestor. Only AvatarXmlView and SocialBarView have
   * inject methods here, through the two _GeneratedInjector interfaces it extends, and it installs
   * no modules of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements 
      ViewComponent,
      GeneratedComponent,
      AvatarXmlView_GeneratedInjector,
      SocialBarView_GeneratedInjector {
    /**
     * Reached by ViewComponentManager through the ViewComponentBuilderEntryPoint on ActivityC. The
     * view is passed to the builder before build, and the binding comes from ViewCBuilderModule
     * installed on ActivityC, so each ViewC sits under the activity component of the activity that
     * owns the view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AfterPaymentViewModel_HiltModules.BindsModule.class,
          AllThematicsViewModel_HiltModules.BindsModule.class,
          ApiModule.class,
          AppearanceDfViewModel_HiltModules.BindsModule.class,
          AskReviewViewModel_HiltModules.BindsModule.class,
          AskReviewsBtsViewModel_HiltModules.BindsModule.class,
          AvailableNowViewModel_HiltModules.BindsModule.class,
          BlogCommentsMoreActionViewModel_HiltModules.BindsModule.class,
          BlogDetailsViewModel_HiltModules.BindsModule.class,
          BoosterViewModel_HiltModules.BindsModule.class,
          BusinessCardDetailViewModel_HiltModules.BindsModule.class,
          ButtonFavoriteLayoutViewModel_HiltModules.BindsModule.class,
          CardsViewModel_HiltModules.BindsModule.class,
          CashBalanceViewModel_HiltModules.BindsModule.class,
          CertifMobileViewModel_HiltModules.BindsModule.class,
          ChannelTransactionViewModel_HiltModules.BindsModule.class,
          ChargeBeViewModel_HiltModules.BindsModule.class,
          CheckMessagesForAskVM_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          CommunicationViewModel_HiltModules.BindsModule.class,
          ConfirmAddressViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          CreateSearchViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DepublishReasonViewModel_HiltModules.BindsModule.class,
          DgfipProfileFormViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          FidTicketHistoricViewModel_HiltModules.BindsModule.class,
          FidTicketViewModel_HiltModules.BindsModule.class,
          FirstTimeViewModel_HiltModules.BindsModule.class,
          GalleryPictureProfileViewModel_HiltModules.BindsModule.class,
          GalleryPicturesViewModel_HiltModules.BindsModule.class,
          GetOrderBeforeShowViewModel_HiltModules.BindsModule.class,
          GetReviewFragmentViewModel_HiltModules.BindsModule.class,
          GoogleReferencingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImportContactsViewModel_HiltModules.BindsModule.class,
          InfoMissingViewModel_HiltModules.BindsModule.class,
          InventoryViewModel_HiltModules.BindsModule.class,
          LeaveReviewViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManagePerimetersViewModel_HiltModules.BindsModule.class,
          ManageReviewViewModel_HiltModules.BindsModule.class,
          MembershipMenuViewModel_HiltModules.BindsModule.class,
          MessagesListViewModel_HiltModules.BindsModule.class,
          MessagingHistoryViewModel_HiltModules.BindsModule.class,
          MessagingViewModel_HiltModules.BindsModule.class,
          MoreActionsViewModel_HiltModules.BindsModule.class,
          MyFavoriteViewModel_HiltModules.BindsModule.class,
          MyNetworkViewModel_HiltModules.BindsModule.class,
          MySearchesListViewModel_HiltModules.BindsModule.class,
          MySubscriptionsViewModel_HiltModules.BindsModule.class,
          NeighborTrendViewModel_HiltModules.BindsModule.class,
          NewsfeedViewModel_HiltModules.BindsModule.class,
          OptionBoosterViewModel_HiltModules.BindsModule.class,
          OptionReviewViewModel_HiltModules.BindsModule.class,
          PasswordOfflineViewModel_HiltModules.BindsModule.class,
          PasswordViewModel_HiltModules.BindsModule.class,
          PayedSubscriptionViewModel_HiltModules.BindsModule.class,
          PaymentContactsViewModel_HiltModules.BindsModule.class,
          PaymentMethodsViewModel_HiltModules.BindsModule.class,
          PaymentsViewModel_HiltModules.BindsModule.class,
          PdfViewModel_HiltModules.BindsModule.class,
          PerimeterSearchesViewModel_HiltModules.BindsModule.class,
          PersonalInformationViewModel_HiltModules.BindsModule.class,
          PickCategoriesViewModel_HiltModules.BindsModule.class,
          PostSondageViewModel_HiltModules.BindsModule.class,
          ProArticleViewModel_HiltModules.BindsModule.class,
          ProCustomerViewModel_HiltModules.BindsModule.class,
          ProDevisViewModel_HiltModules.BindsModule.class,
          ProOrderHistoryViewModel_HiltModules.BindsModule.class,
          ProOrderNewViewModel_HiltModules.BindsModule.class,
          ProfileAvisViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReactionsViewModel_HiltModules.BindsModule.class,
          RecommendViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RendezVousViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          ReportedViewModel_HiltModules.BindsModule.class,
          SV3BViewModel_HiltModules.BindsModule.class,
          SearchAddressViewModel_HiltModules.BindsModule.class,
          SearchDetailsViewModel_HiltModules.BindsModule.class,
          SelectionsViewModel_HiltModules.BindsModule.class,
          ShareLinkFragmentViewModel_HiltModules.BindsModule.class,
          ShowLiteOrderViewModel_HiltModules.BindsModule.class,
          SubscriptionToolsSeoViewModel_HiltModules.BindsModule.class,
          SubscriptionsViewModel_HiltModules.BindsModule.class,
          ThematicViewModel_HiltModules.BindsModule.class,
          TinderLikeViewModel_HiltModules.BindsModule.class,
          TutorialsViewModel_HiltModules.BindsModule.class,
          UnsubscribeViewModel_HiltModules.BindsModule.class,
          UserInvitationViewModel_HiltModules.BindsModule.class,
          ValidViewModel_HiltModules.BindsModule.class,
          ViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements 
      ViewModelComponent,
      // Implements HiltViewModelFactory.ViewModelFactoriesEntryPoint so that Activities/Fragments can retrieve the map of view model creators
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Aliased to ViewModelComponentBuilder by ViewModelCBuilderModule on ActivityRetainedC.
    // HiltViewModelFactory obtains it through the ActivityCreatorEntryPoint on ActivityC, sets the
    // SavedStateHandle and view model lifecycle on it, then builds it once per view model
    // instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AfterPaymentViewModel_HiltModules.KeyModule.class,
          AllThematicsViewModel_HiltModules.KeyModule.class,
          AppearanceDfViewModel_HiltModules.KeyModule.class,
          AskReviewViewModel_HiltModules.KeyModule.class,
          AskReviewsBtsViewModel_HiltModules.KeyModule.class,
          AvailableNowViewModel_HiltModules.KeyModule.class,
          BlogCommentsMoreActionViewModel_HiltModules.KeyModule.class,
          BlogDetailsViewModel_HiltModules.KeyModule.class,
          BoosterViewModel_HiltModules.KeyModule.class,
          BusinessCardDetailViewModel_HiltModules.KeyModule.class,
          ButtonFavoriteLayoutViewModel_HiltModules.KeyModule.class,
          CardsViewModel_HiltModules.KeyModule.class,
          CashBalanceViewModel_HiltModules.KeyModule.class,
          CertifMobileViewModel_HiltModules.KeyModule.class,
          ChannelTransactionViewModel_HiltModules.KeyModule.class,
          ChargeBeViewModel_HiltModules.KeyModule.class,
          CheckMessagesForAskVM_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          CommunicationViewModel_HiltModules.KeyModule.class,
          ConfirmAddressViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          CreateSearchViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DepublishReasonViewModel_HiltModules.KeyModule.class,
          DgfipProfileFormViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          FidTicketHistoricViewModel_HiltModules.KeyModule.class,
          FidTicketViewModel_HiltModules.KeyModule.class,
          FirstTimeViewModel_HiltModules.KeyModule.class,
          GalleryPictureProfileViewModel_HiltModules.KeyModule.class,
          GalleryPicturesViewModel_HiltModules.KeyModule.class,
          GetOrderBeforeShowViewModel_HiltModules.KeyModule.class,
          GetReviewFragmentViewModel_HiltModules.KeyModule.class,
          GoogleReferencingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ImportContactsViewModel_HiltModules.KeyModule.class,
          InfoMissingViewModel_HiltModules.KeyModule.class,
          InventoryViewModel_HiltModules.KeyModule.class,
          LeaveReviewViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManagePerimetersViewModel_HiltModules.KeyModule.class,
          ManageReviewViewModel_HiltModules.KeyModule.class,
          MembershipMenuViewModel_HiltModules.KeyModule.class,
          MessagesListViewModel_HiltModules.KeyModule.class,
          MessagingHistoryViewModel_HiltModules.KeyModule.class,
          MessagingViewModel_HiltModules.KeyModule.class,
          MoreActionsViewModel_HiltModules.KeyModule.class,
          MyFavoriteViewModel_HiltModules.KeyModule.class,
          MyNetworkViewModel_HiltModules.KeyModule.class,
          MySearchesListViewModel_HiltModules.KeyModule.class,
          MySubscriptionsViewModel_HiltModules.KeyModule.class,
          NeighborTrendViewModel_HiltModules.KeyModule.class,
          NewsfeedViewModel_HiltModules.KeyModule.class,
          OptionBoosterViewModel_HiltModules.KeyModule.class,
          OptionReviewViewModel_HiltModules.KeyModule.class,
          PasswordOfflineViewModel_HiltModules.KeyModule.class,
          PasswordViewModel_HiltModules.KeyModule.class,
          PayedSubscriptionViewModel_HiltModules.KeyModule.class,
          PaymentContactsViewModel_HiltModules.KeyModule.class,
          PaymentMethodsViewModel_HiltModules.KeyModule.class,
          PaymentsViewModel_HiltModules.KeyModule.class,
          PdfViewModel_HiltModules.KeyModule.class,
          PerimeterSearchesViewModel_HiltModules.KeyModule.class,
          PersonalInformationViewModel_HiltModules.KeyModule.class,
          PickCategoriesViewModel_HiltModules.KeyModule.class,
          PostSondageViewModel_HiltModules.KeyModule.class,
          ProArticleViewModel_HiltModules.KeyModule.class,
          ProCustomerViewModel_HiltModules.KeyModule.class,
          ProDevisViewModel_HiltModules.KeyModule.class,
          ProOrderHistoryViewModel_HiltModules.KeyModule.class,
          ProOrderNewViewModel_HiltModules.KeyModule.class,
          ProfileAvisViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReactionsViewModel_HiltModules.KeyModule.class,
          RecommendViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RendezVousViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          ReportedViewModel_HiltModules.KeyModule.class,
          SV3BViewModel_HiltModules.KeyModule.class,
          SearchAddressViewModel_HiltModules.KeyModule.class,
          SearchDetailsViewModel_HiltModules.KeyModule.class,
          SelectionsViewModel_HiltModules.KeyModule.class,
          ShareLinkFragmentViewModel_HiltModules.KeyModule.class,
          ShowLiteOrderViewModel_HiltModules.KeyModule.class,
          SubscriptionToolsSeoViewModel_HiltModules.KeyModule.class,
          SubscriptionsViewModel_HiltModules.KeyModule.class,
          ThematicViewModel_HiltModules.KeyModule.class,
          TinderLikeViewModel_HiltModules.KeyModule.class,
          TutorialsViewModel_HiltModules.KeyModule.class,
          UnsubscribeViewModel_HiltModules.KeyModule.class,
          UserInvitationViewModel_HiltModules.KeyModule.class,
          ValidViewModel_HiltModules.KeyModule.class,
          ViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements 
      ActivityRetainedComponent,
      // Implements ActivityComponentManager.ActivityComponentBuilderEntryPoint so that the component can bootstrap the ActivityComponentBuilder.
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC hands this builder out through the ActivityRetainedComponentBuilderEntryPoint
    // wrapper it implements. The binding comes from ActivityRetainedCBuilderModule, so a retained
    // component always has the application component as its parent and is built before the
    // activity's own ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements 
      ServiceComponent,
      GeneratedComponent {
    /**
     * Given out by ServiceComponentManager through the ServiceComponentBuilderEntryPoint that
     * SingletonC implements; the service instance is passed in before build, and each built
     * ServiceC has the application component as its parent.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HttpModule.class,
          MultiApiModule.class,
          SharedPrefModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements 
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      // Implements ServiceComponentManager.ServiceComponentBuilderEntryPoint so that the component can bootstrap the ServiceComponentBuilder.
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AVApplication_GeneratedInjector,
      EntryPointModule,
      ShareinAppReceiver_GeneratedInjector {
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, which makes ActivityRetainedC a direct child of the root and puts its
   * builder in the singleton graph. Every retained, activity, fragment, view and view model
   * component therefore descends from the one application component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the builder to ActivityRetainedComponentBuilder, the type returned by the
     * retained-component entry point that SingletonC implements. Without this alias, that entry
     * point would have no binding to satisfy.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request the generic FragmentComponentBuilder. The manager sets
     * the fragment on the builder and builds one FragmentC for each fragment it injects.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on SingletonC alongside the retained builder module, so services and activities are
   * parallel branches of the root. The two branches have no bindings in common below singleton
   * level.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder to ServiceComponentBuilder, the type the service entry point on
     * SingletonC returns to ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on ActivityC, so a view built through this branch gets the activity graph but none
   * of FragmentC's bindings, even when the view appears inside a fragment's layout.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder, the type ViewComponentManager receives from
     * ActivityC's view entry point before passing in the view and building.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC, so a view model's graph can reach
   * retained and singleton bindings but never activity-scoped objects, which are rebuilt on each
   * configuration change while the view model is kept.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to ViewModelComponentBuilder. Because the binding sits on
     * ActivityRetainedC, ActivityC inherits it and can expose it through its view model creator
     * entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on FragmentC, which gives ViewWithFragmentC fragment, activity, retained and
   * singleton bindings through that chain of parents.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, the type FragmentC's
     * entry point hands to ViewComponentManager for views created with a fragment context.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
