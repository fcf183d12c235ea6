/*
 * Fills the injected fields of an AccountSuspendedFragment from three providers. injectMembers
 * hands the tracker and toast helper to the base fragment's injector, then assigns the fragment's
 * own store field. Unlike the parameters fragment, there is no token helper here. Each provider is
 * queried once per injection, and the create overloads only build the injector.
 */
package talmeno.ilokyou.fragment.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.app.base.fragment.BaseFragment_MembersInjector;
import talmeno.ilokyou.persistence.Store;
import talmeno.ilokyou.util.PimpMyToast;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSuspendedFragment_MembersInjector implements MembersInjector<AccountSuspendedFragment> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<Store> storeProvider;

  public AccountSuspendedFragment_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<PimpMyToast> pToastProvider, Provider<Store> storeProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.pToastProvider = pToastProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<AccountSuspendedFragment> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<PimpMyToast> pToastProvider,
      Provider<Store> storeProvider) {
    return new AccountSuspendedFragment_MembersInjector(matomoTrackerProvider, pToastProvider, storeProvider);
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before building
  // the injector, so both create overloads produce the same kind of object.
  public static MembersInjector<AccountSuspendedFragment> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<Store> storeProvider) {
    return new AccountSuspendedFragment_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider),
        Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(storeProvider));
  }

  @Override
  public void injectMembers(AccountSuspendedFragment instance) {
    // Base-fragment members come first, then the store; each get() runs at this moment, not when
    // the injector is built.
    BaseFragment_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    BaseFragment_MembersInjector.injectPToast(instance, pToastProvider.get());
    injectStore(instance, storeProvider.get());
  }

  // Direct field write, which is why the store field must be visible within the package rather
  // than private.
  @InjectedFieldSignature("talmeno.ilokyou.fragment.account.AccountSuspendedFragment.store")
  public static void injectStore(AccountSuspendedFragment instance, Store store) {
    instance.store = store;
  }
}
