/*
 * Fills the injected fields of ManagePerimetersFragment. It sets the tracker and the toast helper,
 * which the base fragment declares, through BaseFragment_MembersInjector, then sets the fragment's
 * own categoryUtil field. The three providers are kept from construction and asked for values
 * again on each injectMembers call. The create overloads take Dagger providers as they are, or
 * javax.inject providers, which they wrap.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.app.base.fragment.BaseFragment_MembersInjector;
import talmeno.ilokyou.util.CategoryUtil;
import talmeno.ilokyou.util.PimpMyToast;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagePerimetersFragment_MembersInjector implements MembersInjector<ManagePerimetersFragment> {
  // The three providers are set once and never swapped; each is read only inside injectMembers.
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<CategoryUtil> categoryUtilProvider;

  public ManagePerimetersFragment_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<PimpMyToast> pToastProvider, Provider<CategoryUtil> categoryUtilProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.pToastProvider = pToastProvider;
    this.categoryUtilProvider = categoryUtilProvider;
  }

  public static MembersInjector<ManagePerimetersFragment> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<PimpMyToast> pToastProvider,
      Provider<CategoryUtil> categoryUtilProvider) {
    return new ManagePerimetersFragment_MembersInjector(matomoTrackerProvider, pToastProvider, categoryUtilProvider);
  }

  public static MembersInjector<ManagePerimetersFragment> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<CategoryUtil> categoryUtilProvider) {
    return new ManagePerimetersFragment_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider),
        Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(categoryUtilProvider));
  }

  @Override
  public void injectMembers(ManagePerimetersFragment instance) {
    // The base-class fields are set before the subclass field. Each provider's get() runs once per
    // injection, so injecting the same fragment twice replaces all three values.
    BaseFragment_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    BaseFragment_MembersInjector.injectPToast(instance, pToastProvider.get());
    injectCategoryUtil(instance, categoryUtilProvider.get());
  }

  // The field is assigned directly, so categoryUtil must stay non-private for this package-level
  // code to reach it. The annotation records the target field's full name.
  @InjectedFieldSignature("talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersFragment.categoryUtil")
  public static void injectCategoryUtil(ManagePerimetersFragment instance,
      CategoryUtil categoryUtil) {
    instance.categoryUtil = categoryUtil;
  }
}
