/*
 * Declares the Hilt entry point that the fragment component implements; injectRecommendBottomSheet
 * fills the injected fields of a RecommendBottomSheet.
 */
package talmeno.ilokyou.fragment.social.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecommendBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecommendBottomSheet_GeneratedInjector {
  void injectRecommendBottomSheet(RecommendBottomSheet recommendBottomSheet);
}
