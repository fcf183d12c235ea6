/*
 * Fills the injected fields of a RegisterStep2Fragment. injectMembers takes one value from each of
 * three providers. It passes the tracker and toast helper to BaseFragment_MembersInjector for the
 * fields the base fragment declares, then sets the fragment's own store field. The two create
 * overloads differ only in taking javax.inject or Dagger providers; javax.inject providers are
 * adapted with Providers.asDaggerProvider first.
 */
package talmeno.ilokyou.fragment_offline.register;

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

@DaggerGenerated
@QualifierMetadata
public final class RegisterStep2Fragment_MembersInjector implements MembersInjector<RegisterStep2Fragment> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<Store> storeProvider;

  public RegisterStep2Fragment_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<PimpMyToast> pToastProvider, Provider<Store> storeProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.pToastProvider = pToastProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<RegisterStep2Fragment> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<Store> storeProvider) {
    return new RegisterStep2Fragment_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider), Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static MembersInjector<RegisterStep2Fragment> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<PimpMyToast> pToastProvider,
      Provider<Store> storeProvider) {
    return new RegisterStep2Fragment_MembersInjector(matomoTrackerProvider, pToastProvider, storeProvider);
  }

  @Override
  public void injectMembers(RegisterStep2Fragment instance) {
    // Base-class fields are set before the subclass's store field. Each get() fetches a value at
    // injection time, so the providers' scoping decides whether fragments share instances.
    BaseFragment_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    BaseFragment_MembersInjector.injectPToast(instance, pToastProvider.get());
    injectStore(instance, storeProvider.get());
  }

  /**
   * Public and static, like the BaseFragment_MembersInjector methods called above, so it can set
   * store without an injector instance. The annotation names the exact field it writes.
   */
  @InjectedFieldSignature("talmeno.ilokyou.fragment_offline.register.RegisterStep2Fragment.store")
  public static void injectStore(RegisterStep2Fragment instance, Store store) {
    instance.store = store;
  }
}
