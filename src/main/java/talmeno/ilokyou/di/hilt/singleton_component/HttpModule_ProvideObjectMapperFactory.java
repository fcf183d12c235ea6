/*
 * Supplies a Jackson ObjectMapper from HttpModule.provideObjectMapper, which takes no arguments.
 * The factory therefore holds only the module and has a single create method with nothing to wrap.
 * Each get calls the module again and null-checks the result; the Singleton scope is only recorded
 * as metadata.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final HttpModule module;

  public HttpModule_ProvideObjectMapperFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(module);
  }

  public static HttpModule_ProvideObjectMapperFactory create(HttpModule module) {
    return new HttpModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
  }
}
