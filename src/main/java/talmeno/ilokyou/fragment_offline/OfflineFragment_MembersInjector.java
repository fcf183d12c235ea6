/*
 * Fills the injectable fields of an OfflineFragment from four providers. injectMembers reads each
 * provider once per call and writes the values in a fixed order: first the tracker and toast
 * fields through BaseFragment_MembersInjector's static setters, then store and tokenHelper through
 * this class's own setters. The two create overloads accept either Dagger or javax.inject
 * providers, wrapping the latter before construction.
 */
package talmeno.ilokyou.fragment_offline;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.AuthTokenHelper;
import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.app.base.fragment.BaseFragment_MembersInjector;
import talmeno.ilokyou.persistence.Store;
import talmeno.ilokyou.util.PimpMyToast;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineFragment_MembersInjector implements MembersInjector<OfflineFragment> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AuthTokenHelper> tokenHelperProvider;

  // Only the providers are stored here; nothing is fetched until injectMembers runs, so each
  // injection gets whatever the providers return at that time.
  public OfflineFragment_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<PimpMyToast> pToastProvider, Provider<Store> storeProvider,
      Provider<AuthTokenHelper> tokenHelperProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.pToastProvider = pToastProvider;
    this.storeProvider = storeProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  public static MembersInjector<OfflineFragment> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<PimpMyToast> pToastProvider,
      Provider<Store> storeProvider, Provider<AuthTokenHelper> tokenHelperProvider) {
    return new OfflineFragment_MembersInjector(matomoTrackerProvider, pToastProvider, storeProvider, tokenHelperProvider);
  }

  public static MembersInjector<OfflineFragment> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<Store> storeProvider,
      javax.inject.Provider<AuthTokenHelper> tokenHelperProvider) {
    return new OfflineFragment_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider),
        Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(storeProvider),
        Providers.asDaggerProvider(tokenHelperProvider));
  }

  @Override
  public void injectMembers(OfflineFragment instance) {
    // The tracker and toast go through the base fragment's injector, so this class writes only the
    // store and tokenHelper fields that belong to OfflineFragment.
    BaseFragment_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    BaseFragment_MembersInjector.injectPToast(instance, pToastProvider.get());
    injectStore(instance, storeProvider.get());
    injectTokenHelper(instance, tokenHelperProvider.get());
  }

  // Assigns the field directly, so store must be visible from this package; the annotation names
  // the exact field being set.
  @InjectedFieldSignature("talmeno.ilokyou.fragment_offline.OfflineFragment.store")
  public static void injectStore(OfflineFragment instance, Store store) {
    instance.store = store;
  }

  // Assigns tokenHelper directly, which likewise requires the field to be reachable from this
  // package.
  @InjectedFieldSignature("talmeno.ilokyou.fragment_offline.OfflineFragment.tokenHelper")
  public static void injectTokenHelper(OfflineFragment instance, AuthTokenHelper tokenHelper) {
    instance.tokenHelper = tokenHelper;
  }
}
