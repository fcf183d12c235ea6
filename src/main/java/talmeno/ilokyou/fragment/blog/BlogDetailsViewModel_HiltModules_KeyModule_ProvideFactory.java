/*
 * Yields the key-set marker for KeyModule: get() boxes provide(), which delegates to
 * KeyModule.provide() and returns true. create() returns one stateless shared instance.
 */
package talmeno.ilokyou.fragment.blog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BlogDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlogDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Each call returns the same shared instance, because the factory carries no per-use state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlogDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates INSTANCE on first access, and class initialization guarantees that it is
   * created only once, even across threads.
   */
  private static final class InstanceHolder {
    static final BlogDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
