/*
 * Holds the fully qualified name of BusinessCardDetailViewModel as the string form of the
 * BindsModule map key. The typed field keeps that class referenced, so the name still matches it.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BusinessCardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BusinessCardDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.visibility.business_card.BusinessCardDetailViewModel";
}
