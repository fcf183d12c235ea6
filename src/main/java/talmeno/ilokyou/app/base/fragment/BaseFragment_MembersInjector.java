/*
 * Dagger's member injector for BaseFragment. injectMembers takes one object from each provider and
 * stores them through the static inject methods, the toast first and the tracker second.
 */
package talmeno.ilokyou.app.base.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.util.PimpMyToast;

/**
 * Fills BaseFragment's toast and tracker fields. Subclass injectors call the static inject
 * methods directly.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  // Both providers are queried on every injectMembers call, so each injection asks again; whether
  // the same objects come back depends on their bindings.
  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<MatomoTracker> matomoTrackerProvider;

  public BaseFragment_MembersInjector(Provider<PimpMyToast> pToastProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.pToastProvider = pToastProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<PimpMyToast> pToastProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new BaseFragment_MembersInjector(pToastProvider, matomoTrackerProvider);
  }

  // The javax.inject forms are wrapped as Dagger Providers, so both overloads build the same
  // injector.
  public static MembersInjector<BaseFragment> create(
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new BaseFragment_MembersInjector(Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The two fields are independent; the order only decides which provider is asked first.
    injectPToast(instance, pToastProvider.get());
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  // Both static setters write the fields directly, so pToast and matomoTracker have to stay
  // visible to this package.
  @InjectedFieldSignature("talmeno.ilokyou.app.base.fragment.BaseFragment.pToast")
  public static void injectPToast(BaseFragment instance, PimpMyToast pToast) {
    instance.pToast = pToast;
  }

  @InjectedFieldSignature("talmeno.ilokyou.app.base.fragment.BaseFragment.matomoTracker")
  public static void injectMatomoTracker(BaseFragment instance, MatomoTracker matomoTracker) {
    instance.matomoTracker = matomoTracker;
  }
}
