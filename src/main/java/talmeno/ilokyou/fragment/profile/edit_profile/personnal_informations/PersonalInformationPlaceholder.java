/*
 * An empty final class that has no fields or methods.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations;

public final class PersonalInformationPlaceholder {
}
