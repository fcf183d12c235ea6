/*
 * Supplies the true key-set marker for BlogCommentsMoreActionViewModel. get() boxes the result of
 * provide(), which forwards to KeyModule.provide(). create() always returns the one instance held
 * by the nested holder class, and that instance is created on the holder's first use.
 */
package talmeno.ilokyou.fragment.social.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BlogCommentsMoreActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlogCommentsMoreActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlogCommentsMoreActionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BlogCommentsMoreActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogCommentsMoreActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
