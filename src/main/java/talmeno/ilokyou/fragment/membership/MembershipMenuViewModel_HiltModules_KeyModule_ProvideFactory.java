/*
 * Supplies the boolean marker for the KeyModule key-set entry as a Dagger Factory. One shared
 * instance lives in InstanceHolder, and create() always returns it. get() boxes the value from
 * KeyModule.provide(), which is always true.
 */
package talmeno.ilokyou.fragment.membership;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembershipMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembershipMenuViewModel_HiltModules.KeyModule.provide();
  }

  // In this holder idiom the JVM builds INSTANCE once, the first time create() touches this class,
  // under class-initialization locking.
  private static final class InstanceHolder {
    static final MembershipMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
