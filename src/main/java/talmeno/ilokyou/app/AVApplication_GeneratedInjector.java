package talmeno.ilokyou.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the singleton component through which AVApplication is injected in onCreate.
 */
@OriginatingElement(
    topLevelClass = AVApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AVApplication_GeneratedInjector {
  void injectAVApplication(AVApplication aVApplication);
}
