/*
 * Fills the injected fields of an AccountParametersFragment from four providers held since
 * construction. injectMembers first passes the tracker and toast helper to the base fragment's
 * injector, then sets this fragment's own token helper and store fields through the static helpers
 * below. Each provider's get() is called once per injectMembers call, so whether two fragments
 * share an instance depends on how each binding is scoped.
 */
package talmeno.ilokyou.fragment.account;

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
    "rawtypes"
})
public final class AccountParametersFragment_MembersInjector implements MembersInjector<AccountParametersFragment> {
  // Each provider is fixed at construction and read only inside injectMembers, never cached here.
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<AuthTokenHelper> tokenHelperProvider;

  private final Provider<Store> storeProvider;

  public AccountParametersFragment_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<PimpMyToast> pToastProvider, Provider<AuthTokenHelper> tokenHelperProvider,
      Provider<Store> storeProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.pToastProvider = pToastProvider;
    this.tokenHelperProvider = tokenHelperProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<AccountParametersFragment> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<PimpMyToast> pToastProvider,
      Provider<AuthTokenHelper> tokenHelperProvider, Provider<Store> storeProvider) {
    return new AccountParametersFragment_MembersInjector(matomoTrackerProvider, pToastProvider, tokenHelperProvider, storeProvider);
  }

  // Overload for callers holding javax.inject providers: each one is wrapped with
  // Providers.asDaggerProvider, so the rest of the class deals only with dagger.internal.Provider.
  public static MembersInjector<AccountParametersFragment> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<AuthTokenHelper> tokenHelperProvider,
      javax.inject.Provider<Store> storeProvider) {
    return new AccountParametersFragment_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider),
        Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(tokenHelperProvider),
        Providers.asDaggerProvider(storeProvider));
  }

  @Override
  public void injectMembers(AccountParametersFragment instance) {
    // Base-class fields are set first through BaseFragment_MembersInjector, so members declared in
    // the base fragment are filled before those declared in the subclass.
    BaseFragment_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    BaseFragment_MembersInjector.injectPToast(instance, pToastProvider.get());
    injectTokenHelper(instance, tokenHelperProvider.get());
    injectStore(instance, storeProvider.get());
  }

  // Assigns the field directly, so the store field in AccountParametersFragment must not be
  // private; the annotation records which field this method writes.
  @InjectedFieldSignature("talmeno.ilokyou.fragment.account.AccountParametersFragment.store")
  public static void injectStore(AccountParametersFragment instance, Store store) {
    instance.store = store;
  }

  // Same direct assignment for tokenHelper; a null passed in would simply be stored as is.
  @InjectedFieldSignature("talmeno.ilokyou.fragment.account.AccountParametersFragment.tokenHelper")
  public static void injectTokenHelper(AccountParametersFragment instance,
      AuthTokenHelper tokenHelper) {
    instance.tokenHelper = tokenHelper;
  }
}
