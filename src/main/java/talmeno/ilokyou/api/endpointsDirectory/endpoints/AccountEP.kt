/*
 * Produces URLs under the profile and users paths of the API for account, SEO, gallery picture,
 * insurance and password actions. Some are exposed as getter properties and others as functions,
 * but both rebuild the string from the base URL on every access.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class AccountEP(private val baseUrl: String) {

    /**
     * Gives the same path as patchFixMainAdresse(); the two only differ in whether they are read
     * as a property or called.
     */
    val fixMainAdresse: String
        get() = "${baseUrl}api/profile/fix_main_address"

    fun profileAccount(): String {
        return "${baseUrl}api/profile/account"
    }

    val seoInfo: String
        get() = "${baseUrl}api/profile/tools/seo"

    fun dgfipMissingInformation(): String {
        return "${baseUrl}api/profile/dgfip_missing_informations"
    }

    /**
     * A null id leaves the path bare, and a non-null id is appended after a slash. For example,
     * insurance() ends in "pro_insurance_file", while insurance(42) ends in
     * "pro_insurance_file/42".
     */
    fun insurance(id: Long? = null) = "${baseUrl}api/profile/pro_insurance_file${id?.let { "/$id" } ?: ""}"

    fun acceptCgvu(): String {
        return baseUrl + "api/profile/accept_cgvu"
    }

    fun profileAccountSiret(siretNumber: String): String {
        return "${baseUrl}api/profile/account/siret/$siretNumber"
    }

    fun profileAccountCertify(): String {
        return "${baseUrl}api/profile/account/certify"
    }

    fun seoInformation(): String {
        return "${baseUrl}api/profile/my_seo"
    }

    fun profilePublic(): String {
        return "${baseUrl}api/profile/account/presentation"
    }

    fun profileInformation(): String {
        return "${baseUrl}api/profile/account/information"
    }


    /**
     * This overload targets a single picture by id. The parameterless overload further down
     * returns the collection path without an id.
     */
    fun profileAccountGalleryPhoto(galleryPictureId: Long): String {
        return "${baseUrl}api/profile/gallery_picture/$galleryPictureId"
    }

    fun missingPassWord(): String {
        return "${baseUrl}api/users/lost_password"
    }

    fun profileAccountGalleryPhoto(): String {
        return "${baseUrl}api/profile/gallery_picture"
    }

    fun profileEnrichment(): String {
        return "${baseUrl}api/profile/enrichment"
    }

    fun changePassWord(): String {
        return "${baseUrl}api/users/update_password"
    }

    fun certifyMobile(): String {
        return "${baseUrl}api/users/certify_mobile"
    }

    fun patchFixMainAdresse(): String {
        return baseUrl + "api/profile/fix_main_address"
    }

    fun profileSeo(): String {
        return baseUrl + "api/profile/account/seo"
    }

    fun seoOptin(): String {
        return baseUrl + "api/profile/my_seo/optin"
    }

    fun seoOptout(): String {
        return baseUrl + "api/profile/my_seo/optout"
    }


}
