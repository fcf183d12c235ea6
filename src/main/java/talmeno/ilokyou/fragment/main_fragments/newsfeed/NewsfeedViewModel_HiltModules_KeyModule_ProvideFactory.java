/*
 * Factory for the KeyModule boolean binding. get() and provide() both hand off to
 * KeyModule.provide(), and create() returns one shared instance because the factory holds no
 * state.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class NewsfeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsfeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, created the first time this method runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsfeedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class defers building the singleton until create() first touches it, and
     * JVM class initialization makes that creation thread-safe.
     */
    static final NewsfeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsfeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
