/*
 * Supplies the true key-set marker for CommentsViewModel. get() and provide() both forward to
 * KeyModule.provide(). create() returns the single instance from the nested holder, which is built
 * the first time the holder class is used.
 */
package talmeno.ilokyou.fragment.social.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
