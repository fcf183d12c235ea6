/*
 * Stores the fully qualified name of BusinessCardDetailViewModel as the string form of the
 * KeyModule map key. A typed field keeps the class referenced alongside the name.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BusinessCardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BusinessCardDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.visibility.business_card.BusinessCardDetailViewModel";
}
