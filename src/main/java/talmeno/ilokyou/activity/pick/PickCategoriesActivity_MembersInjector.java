/*
 * Fills a PickCategoriesActivity's injected fields: a MatomoTracker through BaseActivity's
 * injector helper and a CategoryUtil assigned directly. The two providers are kept from
 * construction and asked for a value on every injectMembers call. Either create overload builds
 * the injector; one stores Dagger providers as given, the other adapts javax.inject providers
 * first.
 */
package talmeno.ilokyou.activity.pick;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.app.base.BaseActivity_MembersInjector;
import talmeno.ilokyou.util.CategoryUtil;

@QualifierMetadata
@DaggerGenerated
public final class PickCategoriesActivity_MembersInjector implements MembersInjector<PickCategoriesActivity> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<CategoryUtil> categoryUtilProvider;

  public PickCategoriesActivity_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<CategoryUtil> categoryUtilProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.categoryUtilProvider = categoryUtilProvider;
  }

  public static MembersInjector<PickCategoriesActivity> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<CategoryUtil> categoryUtilProvider) {
    return new PickCategoriesActivity_MembersInjector(matomoTrackerProvider, categoryUtilProvider);
  }

  public static MembersInjector<PickCategoriesActivity> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<CategoryUtil> categoryUtilProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both overloads end
    // in the same constructor.
    return new PickCategoriesActivity_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider), Providers.asDaggerProvider(categoryUtilProvider));
  }

  @Override
  public void injectMembers(PickCategoriesActivity instance) {
    // The tracker field belongs to the superclass, so it is set through BaseActivity's static
    // helper before this class's own field.
    BaseActivity_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    injectCategoryUtil(instance, categoryUtilProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.activity.pick.PickCategoriesActivity.categoryUtil")
  public static void injectCategoryUtil(PickCategoriesActivity instance,
      CategoryUtil categoryUtil) {
    // Plain field assignment from another class, so categoryUtil must be visible within the
    // package and cannot be private.
    instance.categoryUtil = categoryUtil;
  }
}
