/*
 * Models the signed-in user's account: it builds from server JSON, writes back to JSON and can be
 * passed between Android components as a Parcelable. Jackson reads JSON through the nested
 * Deserializer, which calls the companion create(node) with no meta. Jackson writes JSON through
 * the nested Serializer, which opens an object and calls serialize(gen); that method writes only
 * the editable subset of fields. The nested enums turn the server's numeric or string codes into
 * typed values, and unknown codes become null or a fallback constant. create and toUser both use
 * the shared dataHolder(): create may write the profile completion into it, and toUser reads
 * several values from its currentUser.
 */
package talmeno.ilokyou.entity.users

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.net.toFile
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import java.io.IOException
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.R
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ApiEnum
import talmeno.ilokyou.entity.Person
import talmeno.ilokyou.entity.PhoneCertificationStatus
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.address.UserAddressModel
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.entity.legacy.User
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.optBoolean
import talmeno.ilokyou.util.extensions.optDouble
import talmeno.ilokyou.util.extensions.optInt
import talmeno.ilokyou.util.extensions.optString
import talmeno.ilokyou.util.extensions.requireBoolean
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTime
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull
import talmeno.ilokyou.util.extensions.writeNullable

/**
 * Jackson routes both reading and writing through the nested Deserializer and Serializer, and
 * Parcelize generates the Parcelable code. The var properties can be changed in place after
 * creation, and serialize reads whatever values they hold at the time it runs. galleryPicture is
 * the Person member that this class provides.
 */
@JsonDeserialize(using = Account.Deserializer::class)
@JsonSerialize(using = Account.Serializer::class)
@Parcelize
data class Account (
    val id: Int,
    var gender: Gender,
    var avatarUri: Uri,
    var birthDate: DateTime?,

    var firstName: String,
    var lastName: String?,

    var presentation: String?,
    var email: String,
    var mobilePhone: String?,
    var userAddress: UserAddressModel,
    var locationText: String,
    val activityStatus : ActivityStatus,
    val certifiedEmail: Boolean,
    var certifiedPhone: Boolean,
    val certifiedFacebook : Boolean,

    val averageRating: Double?, // "average_rating"
    val friendlinessRating: Double?, // "friendliness_rating"
    val satisfactionRating: Double?, // "satisfaction_rating"

    val objectsSkills : List<String>,
    val servicesSkills: List<String>,
    val skillsFull : List<ProfileUser.Skill>,
    var profileEnrichment : MutableList<AccountProfilEnrichement>,

    override val galleryPicture: List<GalleryPicture>,
    val phoneCertificationStatus: PhoneCertificationStatus,
    val flagCount: Int,
    val flagReason: String?,

    val profileCompletionPercentage: Int,
    val balance: Double,
    val subscriptions: List<SubscriptionAccount>,
    val insuranceList: List<InsuranceItem>,
    var isBooster : Boolean,
    var hasSelectionPremier : Boolean,
    val hasUnpaidSubscriptionBooster: Boolean,
    val hasUnpaidSubscriptionSp : Boolean,
    val isKycValidated: Boolean,
    val shouldShowModalImportContact : Boolean,
    val missingSiretMoreThan60Days : Boolean,
    var allowSeo : Boolean,
    var isPriorityGoogle : Boolean,
    val seoAddress : String,

    ): Person, Parcelable {

    // One professional insurance record. A record built from the server has a fileUrl and fileName
    // but its file is always null; file holds a local Uri that is set later on the device.
    @Parcelize
    data class InsuranceItem(
        var insuranceType: InsuranceType?,
        val formattedName: String,
        var insuranceName: String?,
        var validityDate: DateTime?,
        var file : Uri?,
        var insuranceId : Long,
        var fileUrl : String?,
        var fileName : String?): Parcelable{

        /**
         * Prefers the extension of the local file and falls back to the text after the last dot in
         * fileName. For example, with no file and fileName "policy.v2.pdf" it returns "pdf". A
         * name without a dot such as "scan" is returned whole, because split then gives a single
         * element. With neither value it returns "". A non-null file must use the file scheme,
         * because toFile throws for any other scheme.
         */
        fun extention() : String{
            val fileExtension = file?.toFile()?.extension
            val nameExtension = fileName?.split(".")?.lastOrNull()

            return if (fileExtension != null) {
                fileExtension
            } else {
                nameExtension ?: ""
            }
        }

        companion object{
            /**
             * Blank item with id -1, an empty formattedName, no type, and every other nullable
             * field set to null.
             */
            fun new_() = InsuranceItem(null, "", null,
                null, null, -1, null,
                null)


            /**
             * Maps the server keys onto the fields. The insurance_type string goes through
             * InsuranceType.create, so any unrecognised type still yields a non-null Other.
             */
            fun create(jsonNode: JsonNode): InsuranceItem {
                return InsuranceItem(
                    InsuranceType.create(jsonNode.tryString("insurance_type")),
                    jsonNode.tryString("name_formatted"),
                    jsonNode.tryStringOrNull("other_insurance_name"),
                    jsonNode.tryDateTimeOrNull("expires_at"),
                    null,
                    jsonNode.tryLong("id"),
                    jsonNode.tryStringOrNull("file_url"),
                    jsonNode.tryStringOrNull("original_filename")
                )
            }
        }
    }

    // apiValue is the string exchanged with the server, and stringResId is the label resource
    // shown for the type.
    enum class InsuranceType(val apiValue : String, @StringRes val stringResId : Int){
        CivilInsurance("professional_liability",R.string.modify_profil_add_insurance_modal_type_dropdown_professional_liability ),
        TenYearInsurance("ten_year_guarantee", R.string.modify_profil_add_insurance_modal_type_dropdown_ten_year_garantie),
        Other("other",R.string.others );

        companion object{
            /**
             * Uses exact, case-sensitive comparison and never returns null. For example,
             * "ten_year_guarantee" gives TenYearInsurance, while "Professional_Liability" or an
             * empty string falls through to Other.
             */
            fun create(apiValue: String) : InsuranceType {
                return if(apiValue == CivilInsurance.apiValue) CivilInsurance
                else if (apiValue == TenYearInsurance.apiValue) TenYearInsurance
                else Other

            }
        }
    }

    // The constant names double as the API values, so fromApiValue compares against name.
    enum class CompanyStatus{
        SARL,
        EURL,
        SA,
        SAS,
        SNC,
        EI,
        EIRL;

        companion object{
            /**
             * Exact match on the constant name, so "SAS" gives SAS while "sas" or an unknown
             * status gives null.
             */
            fun fromApiValue(value: String): CompanyStatus? {
                return entries.firstOrNull{it.name == value}
            }
        }
    }


    // Subscription summary. type is resolved through Selection.Type.from from subscription_type,
    // and status is kept as the raw integer from the server.
    @Parcelize
    data class SubscriptionAccount(
        val type : Selection.Type,
        val id : Long,
        val status : Int
    ): Parcelable{
        companion object {
            fun create(json: JsonNode) = SubscriptionAccount(
                type = Selection.Type.from(json.tryString("subscription_type")),
                id = json.tryLong("id"),
                status = json.tryInt("status"),
            )
        }
    }

    // Professional details of the account, built inline in Account.create from the activity_status
    // node. serialize sends back only part of these fields; the company and URSSAF details and the
    // SIRET progress flags are never written.
    @Parcelize
    data class ActivityStatus(
        var partProStatus: StatusPro,
        var professionName: String?,
        var commercialName: String?,
        var situationPro: SituationPro?,
        var proStatusType: ProStatusType?,
        var siret: String?,
        var siretInProgress: Boolean,
        val proActivityType: ProActivityType?,
        val usersProLocType: UsersProLocType?,
        val usersProPrestaType: UsersProPrestaType?,
        var createdAt : DateTime?,
        var workForce : String,
        var apeCode : String,
        var isIndependent : Boolean,
        var isCertifiedCraftsMan : Boolean,
        var urssafNumber : String?,
        var companyStatus : CompanyStatus?,
        var companyName : String?,
        var companyAddress : UserAddressModel?,
        var companyCapitalAmount : Double?,
        var rmNumber : String?
    ) : Parcelable

    // Result of a SIRET company lookup. It is read on its own through its Deserializer, is not
    // Parcelable and is not held by Account.
    @JsonDeserialize(using = SiretStatus.Deserializer::class)
    data class SiretStatus(val checked: Boolean?,
                      val companyActive: Boolean?,
                      val companyName: String?,
                      val companyCategory: ProStatusType?,
                      val addressModel: ResourceUserAddressModel?,
                      val createdAt: DateTime?,
                      val workForce: String?,
                      val apeCode : String?) {
        class Deserializer : talmeno.ilokyou.entity.Deserializer<SiretStatus>() {
            override fun deserialize(node: JsonNode) = create(node)
        }

        companion object {
            /**
             * The numeric insee_company_category is converted with ProStatusType.from, so a code
             * without a matching constant gives a null companyCategory. company_address is parsed
             * into a ResourceUserAddressModel only when tryGet finds it.
             */
            fun create(node: JsonNode) = SiretStatus(
                node["insee_siret_checked"].optBoolean(),
                node["insee_company_active"].optBoolean(),
                node["insee_company_name"].optString(),
                node["insee_company_category"].optInt()?.let { ProStatusType.from(it) },
                node.tryGet("company_address")?.let { ResourceUserAddressModel.create(it) },
                node.tryDateTime("insee_created_at"),
                node.tryStringOrNull("insee_workforce"),
                node.tryStringOrNull("insee_ape_code")
            )
        }
    }

    // The codes are not contiguous: 1 and then 4 to 12. A value such as 2 or 3 therefore has no
    // constant, and from returns null for it. stringValue is the French label shown to the user.
    enum class ProStatusType(override val apiValue: Int, val stringValue: String) :
        ApiEnum {
        ARTISAN(1, "Artisan"),
        RETIRED(4, "Cumul Emploi Retraite"),
        PENDINGCREATION(5, "En création"),
        SARL(6, "SARL"),
        SASAS(7, "SA / SAS / Autres entreprises"),
        CESU(8, "Prestataire CESU"),
        LIBERAL(9, "Profession libérale"),
        SPECIALSALARIED(10, "Salarié d’employeurs particuliers"),
        NOTSALARIEDWORKER(11, "Travailleur Non Salarié"),
        HOMESELLER(12, "Vendeur à Domicile Indépendant");
        companion object {
            fun from(value: Int): ProStatusType? {
                return entries.firstOrNull { it.apiValue == value }
            }
        }
    }

    // fromApiValue does a linear search and returns null for unknown codes. stringValues keeps
    // declaration order, so position i in that list matches the constant at position i in
    // values().
    enum class ProActivityType(override val apiValue: Int, val stringValue: String) :
        ApiEnum {
        LOCATION(1, "Location"),
        PRESTA(2, "Prestation de services");

        companion object {
            fun fromApiValue(value: Int): ProActivityType? {
                return ProActivityType.values().firstOrNull { it.apiValue == value }
            }

            fun stringValues(): List<String> {
                return ProActivityType.values().map { it.stringValue }
            }
        }
    }

    // Rental categories. Codes run from 1 to 9, and the label list follows the same declaration
    // order as values().
    enum class UsersProLocType(override val apiValue: Int, val stringValue: String) :
        ApiEnum {
        TRANSPORT(1, "Transport - Véhicules - Utilitaires"),
        OUTILLAGE(2, "Outillage - Chantier - BTP - Jardinage"),
        EVENT(3, "Evénementiel - Fêtes"),
        TECH(4, "High Tech - Informatique - Web"),
        SPORTS(5, "Sports - Loisirs"),
        LUXURY(6, "Luxe - Mode"),
        HOUSE(7, "Maison - Confort"),
        PUERICULTURE(8, "Puériculture"),
        VACATION(9, "Vacances - Immobilier");

        companion object {
            fun fromApiValue(value: Int): UsersProLocType? {
                return UsersProLocType.values().firstOrNull { it.apiValue == value }
            }

            fun stringValues(): List<String> {
                return UsersProLocType.values().map { it.stringValue }
            }
        }
    }

    // Service categories with codes 1 to 11. Any other code yields null from fromApiValue.
    enum class UsersProPrestaType(override val apiValue: Int, val stringValue: String) :
        ApiEnum {
        HABITAT(1, "Amélioration de l’habitat"),
        GARDENING(2, "Jardinage"),
        PETS(3, "Animaux"),
        WELLBEING(4, "Bien-être"),
        SCHOOL(5, "Scolaire"),
        TRANSPORT(6, "Transport"),
        EVENT(7, "Evénementiel - Fêtes"),
        TECH(8, "High Tech - Informatique - Web"),
        PHOTO(9, "Photo"),
        SPORTS(10, "Sports - Loisirs"),
        ADMIN(11, "Administratif");

        companion object {
            fun fromApiValue(value: Int): UsersProPrestaType? {
                return values().firstOrNull { it.apiValue == value }
            }

            fun stringValues(): List<String> {
                return values().map { it.stringValue }
            }
        }
    }

    // Code 6 is skipped, so fromApiValue(6) returns null, just like any code outside the listed
    // set.
    enum class SituationPro(override val apiValue: Int, val stringValue: String) :
        ApiEnum {
        STUDENT(1, "Étudiant"),
        SALARIED(2, "Salarié"),
        RETIRED(3, "Retraité"),
        JOBLESS(4, "Sans emploi"),
        ARTISAN(5, "Artisan / Commerçant / Profession libérale / Chef d'entreprise"),
        RECIPIENT(7, "Prestataire CESU"),
        SPECIALSALARIED(8, "Salarié d'employeurs particuliers");

        companion object {
            fun fromApiValue(value: Int): SituationPro? {
                return values().firstOrNull { it.apiValue == value }
            }

            fun stringValues(): List<String> {
                return values().map { it.stringValue }
            }
        }
    }



    // Calls create without meta. As a result, locationText is "", shouldShowModalImportContact and
    // missingSiretMoreThan60Days are false, and the shared profile completion is left untouched.
    class Deserializer : talmeno.ilokyou.entity.Deserializer<Account>() {
        override fun deserialize(node: JsonNode) = create(node)
    }

    // serialize writes fields only, so this wrapper opens and closes the enclosing JSON object
    // around it.
    class Serializer : JsonSerializer<Account>() {
        @Throws(IOException::class)
        override fun serialize(account: Account, gen: JsonGenerator, serializers: SerializerProvider) {
            gen.writeStartObject()
            account.serialize(gen)
            gen.writeEndObject()
        }
    }


    // Must be called while a JSON object is open, because it writes bare fields. Serializer
    // provides that surrounding object.
    @Throws(IOException::class)
    fun serialize(gen: JsonGenerator) {
        // Gender is left out entirely when UNDEFINED, instead of being passed to writeNullable
        // like the other fields.
        if (gender != Gender.UNDEFINED) gen.writeNullable("gender", gender.apiValue)
        gen.writeNullable("last_name", lastName)
        gen.writeNullable(
            "mobile_phone",mobilePhone
        )
        gen.writeNullable("presentation", presentation)

        // The birth date is formatted with Formatter.api_yyyyMMdd, and a null date stays null.
        gen.writeNullable("birthdate", birthDate?.let(Formatter.api_yyyyMMdd::print))
        gen.writeNullable("email", email)

        // The address is written as a nested object with only name, postal_code and city; other
        // address fields are not sent.
        userAddress.apply {
            gen.writeObjectFieldStart("address")
            gen.writeNullable("name", name)
            gen.writeNullable("postal_code", postalCode)
            gen.writeNullable("city", city)
            gen.writeEndObject()
        }
        // These calls pass the enum values themselves rather than their apiValue, unlike gender.
        // situationPro goes under "situation_pro_id", the same key that create reads.
        activityStatus.apply {
            gen.writeObjectFieldStart("activity_status")
            gen.writeNullable("part_pro_status", partProStatus)
            gen.writeNullable("situation_pro_id", situationPro)
            gen.writeNullable("profession_name", professionName)
            gen.writeNullable("commercial_name", commercialName)
            gen.writeNullable("pro_activity_type", proActivityType)
            gen.writeNullable("pro_status_type", proStatusType)
            gen.writeNullable("siret", siret)
            gen.writeNullable("users_pro_loc_type", usersProLocType)
            gen.writeNullable("users_pro_presta_type", usersProPrestaType)
            gen.writeEndObject()
        }
    }

    companion object {
        /**
         * meta carries the extra values that are not part of the user node: location_text, the two
         * contact flags and missing_siret_more_than_60_days. When meta contains
         * user_profile_completion, this also sets dataHolder().userCompletion before the Account
         * is built, so calling it changes shared state.
         */
        fun create(node: JsonNode, meta: JsonNode? = null): Account {
            //create completion for current user
            meta?.tryGet("user_profile_completion")?.let {  dataHolder().userCompletion = ProfileCompletion.create(it) }
            // ProfilEnrichementMaker is called like a function once for each enrichment field,
            // which relies on its invoke operator.
            val profilEnrichementMaker = ProfilEnrichementMaker

            // certified_mobile arrives as a string and is parsed with toInt. A missing value
            // becomes 0, for example "2" becomes 2, and non-numeric text throws
            // NumberFormatException. The `!!` requires fromApiValue to know the code.
            // certifiedPhone is later set true only when this status is CERTIFIED.
            val statusPhone = PhoneCertificationStatus.fromApiValue(node.tryStringOrNull("certified_mobile")?.toInt() ?: 0)!!
            // Also decides flagReason: a count of 0 gives null without reading flag_reason, and
            // any other count reads it.
            val flagCount = node.tryInt("flag_count")

            // id, avatar, email and the certification flags use require* helpers, while most other
            // fields use try* helpers. skillsFull concatenates object skills and then service
            // skills, whereas objectsSkills and servicesSkills keep only each skill's name. A
            // missing relationship array becomes an empty list, with profileEnrichment made
            // mutable. profileCompletionPercentage defaults to -1.
            return Account(
                id = node.requireInt("id"),
                avatarUri = Uri.parse(node.requireString("avatar")),
                gender = node["gender"].asInt().let(Gender::fromGenderId),
                firstName = node["first_name"].textValue(),
                lastName = node.tryStringOrNull("last_name"),
                mobilePhone = node.tryStringOrNull("mobile_phone"),
                presentation = node.tryStringOrNull("presentation"),
                birthDate = node.tryDateTimeOrNull("birthdate"),
                email = node.requireString("email"),
                userAddress = UserAddressModel.create(node["user_address"]),
                averageRating = node["average_rating"].optDouble(),
                satisfactionRating = node["satisfaction_rating"].optDouble(),
                friendlinessRating = node["friendliness_rating"].optDouble(),
                certifiedFacebook = node.requireBoolean("certified_facebook"),
                certifiedEmail = node.requireBoolean("certified_email"),

                // *********** certifiedPhone ************
                certifiedPhone = statusPhone == PhoneCertificationStatus.CERTIFIED,
                activityStatus = node["activity_status"].run {
                    // partProStatus combines part_pro_status with is_independent through
                    // StatusPro.fromApi, and is_independent is also stored separately as
                    // isIndependent. Each numeric enum code goes through optInt and then
                    // fromApiValue, so an absent or unknown code yields null rather than failing.
                    // companyStatus matches the raw company_legal_status string against
                    // CompanyStatus names.
                    ActivityStatus(
                        partProStatus =
                        StatusPro.fromApi(
                            tryInt("part_pro_status"),
                            tryBoolean("is_independent")
                        ),
                        professionName = tryStringOrNull("profession_name"),
                        commercialName = tryStringOrNull("commercial_name"),
                        situationPro = this["situation_pro_id"].optInt()
                            ?.let { SituationPro.fromApiValue(it) },
                        proActivityType = this["pro_activity_type"].optInt()
                            ?.let { ProActivityType.fromApiValue(it) },
                        proStatusType = this["pro_status_type"].optInt()
                            ?.let { ProStatusType.from(it) },
                        siret = this["siret"].textValue(),
                        siretInProgress = tryBoolean("siret_in_progress"),
                        usersProLocType = this["users_pro_loc_type"].optInt()
                            ?.let { UsersProLocType.fromApiValue(it) },
                        usersProPrestaType = this["users_pro_presta_type"].optInt()
                            ?.let { UsersProPrestaType.fromApiValue(it) },
                        createdAt = tryDateTimeOrNull("created_at"),
                        workForce = tryString("workforce"),
                        apeCode = tryString("code_ape"),
                        isIndependent = tryBoolean("is_independent"),
                        isCertifiedCraftsMan = tryBoolean("is_certified_craftsman"),
                        urssafNumber = tryStringOrNull("urssaf_number"),
                        companyStatus = CompanyStatus.fromApiValue(tryString("company_legal_status")),
                        companyName = tryStringOrNull("company_name"),
                        companyAddress = UserAddressModel.create(this["company_address"]),
                        companyCapitalAmount = tryDoubleOrNull("company_capital_amount"),
                            rmNumber = tryStringOrNull("rm_number")
                    )
                },

                // ****** objectsSkills
                objectsSkills = node.tryGet("proposals_skills", "objects")
                    ?.map { it.requireString("name") } ?: emptyList(),

                // ****** servicesSkills

                servicesSkills = node.tryGet("proposals_skills", "services")
                    ?.map { it.requireString("name") } ?: emptyList(),

                // ****** skillsFull

                skillsFull = (node.tryGet("proposals_skills", "objects")
                    ?.map { ProfileUser.Skill(it) } ?: emptyList()) +
                        (node.tryGet("proposals_skills", "services")
                            ?.map { ProfileUser.Skill(it) }  ?: emptyList()),

                // ****** profileEnrichment
                profileEnrichment = node.tryGet(
                    "relationships","profil_enrichment", "fields")
                        ?.map { profilEnrichementMaker(it) }?.toMutableList() ?: mutableListOf(),

                // ****** galleryPicture
                galleryPicture = node.tryGet(
                    "relationships",
                    "user_galleries"
                )?.map { GalleryPicture(it) } ?: emptyList(),

                phoneCertificationStatus = statusPhone,
                flagCount = flagCount,
                flagReason = if (flagCount == 0) null else node.tryString("flag_reason"),
                profileCompletionPercentage = node.tryInt("profile_completion_percentage", default = -1),
                balance = node.tryDouble("balance"),
                subscriptions = node.tryGet("relationships", "subscriptions")?.map { SubscriptionAccount.create(it) } ?: emptyList(),
                insuranceList = node.tryGet("relationships", "users_pro_insurances")?.map { InsuranceItem.create(it) } ?: emptyList(),
                isBooster = node.tryBoolean("is_boosted_today"),
                hasSelectionPremier = node.tryBoolean("has_selection_premier"),
                hasUnpaidSubscriptionBooster = node.tryBoolean("has_unpaid_subscription_booster"),
                hasUnpaidSubscriptionSp = node.tryBoolean("has_unpaid_subscription_sp"),
                isKycValidated = node.tryBoolean("is_user_kyc_validated"),
                locationText = meta?.tryString("location_text")?:"",
                shouldShowModalImportContact = meta?.run {
                    // True only when meta is present and both contact flags are true. A missing
                    // meta gives false.
                    tryBoolean("has_invited_phone_contact") && tryBoolean("has_add_favorite_phone_contact") } ?: false,
                allowSeo = node.tryBoolean("is_visible_google"),
                isPriorityGoogle = node.tryBoolean("is_priority_google"),
                missingSiretMoreThan60Days = meta?.tryBoolean("missing_siret_more_than_60_days") ?: false,
                seoAddress = node.tryString("profile_seo_url")
            )
        }
    }

    // Profile enrichment entry created by ProfilEnrichementMaker. Every field except type is
    // nullable, and all fields are mutable.
    @Parcelize
    data class AccountProfilEnrichement(var type: String,
                                        var name: String?,
                                        var content: String?,
                                        var title: String?,
                                        var item : List<String>?,
                                        var itemSelected : List<Int>?): Parcelable

    // Builds the legacy User by mixing this account's fields with values read from
    // dataHolder().currentUser, so a current user must already be set. hasUnpaidSubscription is
    // the OR of this account's two unpaid flags. hasUnpaidSubscriptionSP comes from currentUser
    // instead of this account's hasUnpaidSubscriptionSp. A null mobilePhone becomes "", and
    // birthDate is converted with toDate.
    fun toUser() : User {
        val displayName = dataHolder().currentUser.displayName
        val isBeta = dataHolder().currentUser.isBeta
        val hasUnpaidSubscriptionSP = dataHolder().currentUser.hasUnpaidSubscriptionSP
        val needAcceptCgvu = dataHolder().currentUser.needAcceptCgvu
        val subscriptionTrialUsed = dataHolder().currentUser.subscriptionTrialUsed
        // True when at least one subscription has type Standard, whatever its status. For example,
        // an empty list gives false.
        val hasStandardSubscription = subscriptions.find { it.type == Selection.Type.Standard } != null
        val isAvailableNow = dataHolder().currentUser.isAvailableNow
        val displayAvailableNow = dataHolder().currentUser.displayAvailableNow
        val bannerStatus = dataHolder().currentUser.bannerStatus
        val membershipAccessLevel = dataHolder().currentUser.membershipAccessLevel

        return User(
            id = id,
            email = email,
            genderId = this.gender.apiValue,
            mobilePhone = mobilePhone ?: "",
            birthDate = this.birthDate?.toDate(),
            avatar = avatarUri.toString(),
            firstName = firstName,
            lastName = lastName,
            displayName = displayName,
            proStatus = activityStatus.partProStatus.apiValue,
            balance = balance,
            address = userAddress,
            locationFormatted = locationText,
            isBooster = isBooster,
            membershipAccessLevel = membershipAccessLevel,
            isPremierUser = hasSelectionPremier,
            hasStandard = hasStandardSubscription,
            bannerStatus = bannerStatus,
            hasUnpaidSubscription = hasUnpaidSubscriptionSp || hasUnpaidSubscriptionBooster,
            hasUnpaidSubscriptionSP = hasUnpaidSubscriptionSP,
            isAvailableNow = isAvailableNow,
            displayAvailableNow = displayAvailableNow,
            isKycValidate = isKycValidated,
            isBeta = isBeta,
            isPhoneCertified = certifiedPhone,
            needAcceptCgvu = needAcceptCgvu,
            subscriptionTrialUsed = subscriptionTrialUsed
        )
    }
}
