/*
 * Fills the injected fields of a PickCategoriesFragment from three providers. injectMembers first
 * sets the two fields handled by BaseFragment_MembersInjector's static helpers, and then sets
 * categoryUtil through injectCategoryUtil. The create overloads build the injector from either
 * Dagger or javax.inject providers, and the injector keeps only Dagger providers.
 */
package talmeno.ilokyou.fragment.pick_cat;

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
public final class PickCategoriesFragment_MembersInjector implements MembersInjector<PickCategoriesFragment> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<PimpMyToast> pToastProvider;

  private final Provider<CategoryUtil> categoryUtilProvider;

  public PickCategoriesFragment_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<PimpMyToast> pToastProvider, Provider<CategoryUtil> categoryUtilProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.pToastProvider = pToastProvider;
    this.categoryUtilProvider = categoryUtilProvider;
  }

  public static MembersInjector<PickCategoriesFragment> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<PimpMyToast> pToastProvider,
      Provider<CategoryUtil> categoryUtilProvider) {
    return new PickCategoriesFragment_MembersInjector(matomoTrackerProvider, pToastProvider, categoryUtilProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the constructor only ever
   * holds Dagger providers no matter which overload was called.
   */
  public static MembersInjector<PickCategoriesFragment> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<PimpMyToast> pToastProvider,
      javax.inject.Provider<CategoryUtil> categoryUtilProvider) {
    return new PickCategoriesFragment_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider),
        Providers.asDaggerProvider(pToastProvider), Providers.asDaggerProvider(categoryUtilProvider));
  }

  @Override
  public void injectMembers(PickCategoriesFragment instance) {
    // Each provider's get runs once per injectMembers call. Base-class fields are filled before
    // the fragment's own categoryUtil, and none of the three is set until this method runs, so the
    // fragment must not read them before injection.
    BaseFragment_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    BaseFragment_MembersInjector.injectPToast(instance, pToastProvider.get());
    injectCategoryUtil(instance, categoryUtilProvider.get());
  }

  /**
   * Assigns the field directly, so categoryUtil must stay non-private and reachable from this
   * package. The annotation records the field's fully qualified name.
   */
  @InjectedFieldSignature("talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment.categoryUtil")
  public static void injectCategoryUtil(PickCategoriesFragment instance,
      CategoryUtil categoryUtil) {
    instance.categoryUtil = categoryUtil;
  }
}
