/*
 * Sets three dependencies on a k1 instance through static overloads, and each one writes a single
 * field with no checks.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class l1 implements MembersInjector<k1> {
  /**
   * All three methods are named a, so the compiler picks one by the static type of the second
   * argument, and a later call replaces the earlier value.
   */
  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.DeviceStorageDisclosureFragment.model")
  public static void a(k1 instance, q1 model) {
    instance.a = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.DeviceStorageDisclosureFragment.themeProvider")
  public static void a(k1 instance,
      if_ themeProvider) {
    instance.b = themeProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.DeviceStorageDisclosureFragment.uiProvider")
  public static void a(k1 instance,
      nf uiProvider) {
    instance.c = uiProvider;
  }
}
