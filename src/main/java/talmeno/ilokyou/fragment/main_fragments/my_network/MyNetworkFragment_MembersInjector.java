/*
 * Fills the injected fields of a MyNetworkFragment. injectMembers gets a MatomoTracker, a
 * PimpMyToast and a Store from its three providers. The first two are set through
 * BaseFragment_MembersInjector, and the store is assigned directly by injectStore. The
 * javax.inject create overload wraps each provider with Providers.asDaggerProvider before building
 * the injector.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyNetworkFragment_MembersInjector implements MembersInjector<MyNetworkFragment> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<Store> storeProvider;

  public MyNetworkFragment_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<PimpMyToast> pToastProvider, Provider<Store> storeProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.pToastProvider = pToastProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<MyNetworkFragment> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<PimpMyToast> pToastProvider,
      Provider<Store> storeProvider) {
    return new MyNetworkFragment_MembersInjector(matomoTrackerProvider, pToastProvider, storeProvider);
  }

  public static MembersInjector<MyNetworkFragment> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<Store> storeProvider) {
    return new MyNetworkFragment_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider),
        Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(storeProvider));
  }

  @Override
  public void injectMembers(MyNetworkFragment instance) {
    // Fields set through the base-class injector are filled before the fragment's own store field.
    // Each provider is called once per injectMembers call, so a non-scoped provider supplies fresh
    // objects every time the fragment is injected.
    BaseFragment_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    BaseFragment_MembersInjector.injectPToast(instance, pToastProvider.get());
    injectStore(instance, storeProvider.get());
  }

  // The annotation names the exact field this method writes. Because injectStore assigns
  // instance.store directly from this package, that field must stay non-private and visible here,
  // or this assignment will not compile.
  @InjectedFieldSignature("talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkFragment.store")
  public static void injectStore(MyNetworkFragment instance, Store store) {
    instance.store = store;
  }
}
