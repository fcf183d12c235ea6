/*
 * Fills the rateAppReminder field of an AppRatingBottomSheet. injectMembers asks the stored
 * provider for a RateAppReminder and hands it to the static injectRateAppReminder. That method
 * assigns the field directly, so the field has to stay visible from this package. The create
 * overloads accept either javax.inject or Dagger providers.
 */
package talmeno.ilokyou.fragment.social.app_rating;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.util.rate_app.RateAppReminder;

@QualifierMetadata
@DaggerGenerated
public final class AppRatingBottomSheet_MembersInjector implements MembersInjector<AppRatingBottomSheet> {
  private final Provider<RateAppReminder> rateAppReminderProvider;

  public AppRatingBottomSheet_MembersInjector(Provider<RateAppReminder> rateAppReminderProvider) {
    this.rateAppReminderProvider = rateAppReminderProvider;
  }

  public static MembersInjector<AppRatingBottomSheet> create(
      javax.inject.Provider<RateAppReminder> rateAppReminderProvider) {
    return new AppRatingBottomSheet_MembersInjector(Providers.asDaggerProvider(rateAppReminderProvider));
  }

  public static MembersInjector<AppRatingBottomSheet> create(
      Provider<RateAppReminder> rateAppReminderProvider) {
    return new AppRatingBottomSheet_MembersInjector(rateAppReminderProvider);
  }

  @Override
  public void injectMembers(AppRatingBottomSheet instance) {
    // The provider is called again on each injection, and whether the same reminder comes back
    // depends on how that provider is scoped.
    injectRateAppReminder(instance, rateAppReminderProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.fragment.social.app_rating.AppRatingBottomSheet.rateAppReminder")
  public static void injectRateAppReminder(AppRatingBottomSheet instance,
      RateAppReminder rateAppReminder) {
    instance.rateAppReminder = rateAppReminder;
  }
}
