package talmeno.ilokyou.api

/**
 * Numeric codes the API sends in the "code" field of each error object. AvApiError.create maps
 * them back to a constant with getFromCode.
 */
enum class ApiErrors(val code: Int) {
    // Account disabled
    ACCOUNT_DISABLED(11000),
    // Bad data
    BAD_DATA(2),
    /** Forbidden text **/
    FORBIDDEN_TEXT(67),
    // Missing parameters
    MISSING_PARAMETER(10000),
    // Bad parameter type
    UNEXPECTED_PARAMETER_TYPE(10001),
    // Missing authentication token
    MISSING_AUTH_TOKEN(10002),
    // Ressource not created
    RESOURCE_NOT_CREATED(10003),
    // Ressource not modified
    RESOURCE_NOT_MODIFIED(10004),
    // Ressource not found
    RESOURCE_NOT_FOUND(10005),
    // Current user not found
    CURRENT_USER_NOT_FOUND(10006),
    // Missing or bad parameters
    MISSING_OR_BAD_PARAMETER(10007),
    // Forbidden action
    FORBIDDEN_ACTION(10008),
    // Unexpected parameter value
    UNEXPECTED_PARAMETER_VALUE(10009),
    // Parameters with personal details
    PARAMETER_WITH_PERSONAL_DETAILS(10010),
    // Siret is required
    SIRET_REQUIRED(10011),
    // Invalid Siret
    INVALID_SIRET(10012),
    // Siret cannot be disabled
    SIRET_OBLIGATION(10013),
    // Ressource not deleted
    RESOURCE_NOT_DELETED(10014),
    // Invalid Email Address
    INVALID_EMAIL_ADDRESS(10101),
    // Existing user account for this email address
    EXISTING_USER_ACCOUNT_EMAIL_ADDRESS(10102),
    // Bad postal address
    BAD_POSTAL_ADDRESS(10103),
    // User account is deleted
    USER_ACCOUNT_DELETED(10104),
    // User account is deactivated
    USER_ACCOUNT_DEACTIVATED(10105),
    // Too many connection
    TOO_MANY_CONNECTION(10106),
    // Existing user account for this email address, cancelling
    EXISTING_USER_ACCOUNT_EMAIL_ADDRESS_CANCELING(10107),
    // Existing user account for this email address, deleting
    EXISTING_USER_ACCOUNT_EMAIL_ADDRESS_DELETING(10108),
    // Bad password length
    BAD_PASSWORD_LENGTH(10109),
    // Bad email or password
    BAD_EMAIL_OR_PASSWORD(10110),
    // Current password is wrong
    UPDATE_PASSWORD_WRONG_CURRENT_PASSWORD(10111),
    // Token is wrong
    UPDATE_PASSWORD_WRONG_TOKEN(10112),
    // Mobile Phone not certified
    MOBILE_PHONE_NOT_CERTIFIED(10220),
    // Search not created
    SEARCH_NOT_CREATED(10223),
    // Missing data for this search
    MISSING_DATA(10225),
    // Recipient user is blocked
    RECIPIENT_USER_BLOCKED(10232),
    // User blocked by this recipient
    USER_BLOCKED_BY_RECIPIENT(10233),
    // The user removed his account
    LEASEHOLDER_REMOVED_ACCOUNT(10234),
    // Auth token expired
    AUTH_TOKEN_EXPIRED(10235),
    // Cannot edit reglemented job
    EDIT_PROFIL_REGLEMENTED_JOB(10236),
    // Insufficient credits to answer
    INSUFFICIENT_CREDITS_TO_ANSWER(10350),
    // Without subscription premier, maxanswers reached
    WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED(10351),
    // Demand is outside of professional's subscription zone
    SEARCH_OUTSIDE_SUBSCRIPTION_RADIUS(10352),
    // Demand is not in subscription perimeter
    SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER(10353),
    // Demand is not in professional's subscription perimeters
    SEARCH_NOT_IN_SUBSCRIPTION_PERIMETERS(10354),
    // Private search alread sent to this professional
    PRIVATE_SEARCH_ALREADY_SEND(10355),
    // Too many subscription address changes
    TOO_MANY_SUBSCRIPTION_ADDRESS_CHANGES(10356),
    // Pro subscription required
    MUST_SUBSCRIPTION_PRO(10357),
    // Your subscription is under Apple's platform and Apple payment must be regularized
    APPLE_SUBSCRIPTION_MUST_BE_REGULARIZED(10358),
    // Your subscription is under Apple's platform and cannot be modified
    APPLE_SUBSCRIPTION_CANNOT_BE_MODIFED(10359),
    // Search can only be sent to professionals
    SEARCH_FOR_PROFESSIONALS_ONLY(10360),
    // Cannot change private/professional status
    CANNOT_CHANGE_PART_PRO_STATUS(10361),
    // Service proposal error
    SERVICE_PROPOSAL(10362),
    // A search in the same category is already posted
    ALREADY_POSTED_SEARCH_IN_SAME_CATEGORY(10363),
    // Maximum number of private searches reached
    MAX_PRIVATE_SEARCH_REACHED(10364),
    // Search moderation failed
    SEARCH_MODERATION_FAILED(10365),
    // Update not allowed for now
    UPDATE_SUBSCRIPTION_NOT_ALLOWED_FOR_NOW(10366),
    // Pending due invoices
    PENDING_DUE_INVOICES(10367),
    // Available now search already answered
    AVAILABLE_NOW_SEARCH_ALREADY_ANSWERED(10368),
    // Available now search expired
    AVAILABLE_NOW_SEARCH_EXPIRED(10369),
    // Leaseholder seems to have cancelled his search
    AVAILABLE_NOW_SEARCH_CANCELED_BY_LEASEHOLDER(10370),
    // Your subscription is paused, you cannot modify it
    SUBSCRIPTION_PAUSED_CANNOT_BE_MODIFED(10371),
    // You cannot answer search while your subscription is paused
    SUBSCRIPTION_PAUSED_CANNOT_ANSWER_SEARCH(10372),
    // Subscription required (A/B test)
    ABTEST_SUBSCRIPTION_REQUIRED(10373),
    // You cannot update the cancelling Premier
    CANNOT_UPDATE_RESILIATING_PREMIER(10376),
    // You cannot update the cancelling booster
    CANNOT_UPDATE_RESILIATING_BOOSTER(10377),
    // Invalid credit card numbers
    INVALID_CREDIT_CARD_NUMBERS(10451),
    // Invalid expiration date
    INVALID_CREDIT_CARD_EXPIRATION_DATE(10452),
    // Invalid credit card cvv
    INVALID_CREDIT_CARD_CVV(10453),
    // Credit card not supported
    CREDIT_CARD_NOT_SUPPORTED(10454),
    // Credit card has expired
    EXPIRED_CREDIT_CARD(10456),
    // Payment failed at your bank
    PAYMENT_FAILED_AT_YOUR_BANK(10457),
    // Invalid payment amount
    INVALID_PAYMENT_AMOUNT(10459),
    // KYC not validated
    KYC_NOT_VALIDATED(10460),
    // Missing personal informations; the profile must be completed
    NEED_TO_COMPLETE_PROFILE(10461),
    // Platform is under maintenance
    MAINTENANCE(10503),
    // Your subscription payment has failed
    SUBSCRIPTION_PAYMENT_FAILED(10602),
    // Forbid unexpected file
    UNEXPECTED_IMAGE_FILE(10702),
    // Image exceeds the max file size
    IMAGE_MAX_FILESIZE(10703),
    // Image already deleted
    IMAGE_ALREADY_DELETED(10710),
    // Max number of gallery pictures reached
    MAX_GALLERY_PICTURES_REACHED(10802),
    // Unpublished search
    UNPUBLISHED_SEARCH(10803),
    // Nexmo invalid code
    NEXMO_BAD_SMS_CODE(10805),
    // Email address already used
    EMAIL_ALREADY_USED(10900),
    // Mobile phone already used
    MOBILE_PHONE_ALREADY_USED(10901),
    // Lastname with personal detail
    LASTNAME_WITH_PERSONAL_DETAIL(10902),
    // Presentation with personal detail
    PRESENTATION_WITH_PERSONAL_DETAIL(10903),
    // Nexmo check code max attempts reached
    NEXMO_MAX_ATTEMPTS_REACHED(10904),
    // Temporary email not allowed
    TEMP_EMAIL_NOT_ALLOWED(10905),
    // Must be Adult
    MUST_BE_ADULT(10906),
    // Rating Detail with Personal Detail
    RATING_WITH_PERSONAL_DETAIL(10907),
    // Company is not found
    COMPANY_NOT_FOUND(10910),
    // Company number not verified
    COMPANY_NUMBER_NOT_VERIFIED(10911),
    // Missing required personal informations
    MISSING_REQUIRED_PERSONAL_INFORMATIONS(10912),
    // Invalid user phone number
    NEXMO_INVALID_PHONE_NUMBER(10913),
    // Nexmo code not sent
    NEXMO_CODE_NOT_SENT(10914),
    // Too many attempts
    NEXMO_TOO_MANY_ATTEMPTS(10915),
    // A code has already been sent, please wait
    NEXMO_CODE_SENDING(10916),
    // Phone number already verified
    NEXMO_ALREADY_VERIFIED(10917),
    // Job has personal details
    JOB_WITH_PERSONAL_DETAIL(10919),
    // Invalid SMS code
    NEXMO_BAD_CODE(10920),
    // Pricing with personal detail
    PRICING_WITH_PERSONAL_DETAIL(10921),
    // Certifications with personal detail
    CERTIFICATIONS_WITH_PERSONAL_DETAIL(10922),
    // Unexpected availability hour
    AVAILABILITIES_UNEXPECTED_HOUR(10923),
    // Illegal operation for your account; you need a professional account
    ORDERS_PROFESSIONALS_ONLY(11001),
    // You need a premier subscription in order to use this feature
    ORDERS_SUBSCRIPTION_PREMIER_REQUIRED(11002),
    // Illegal operation for your account; this customer is already existing
    ORDERS_CUSTOMER_ALREADY_EXISTING(11003),
    // Illegal operation for your account; you cannot modify this order
    ORDERS_CANNOT_MODIFY_ORDER(11004),
    // Missing required information to create an order or an order line
    ORDERS_MISSING_REQUIRED_INFORMATIONS(11005),
    // Incoherent deposit
    ORDERS_INVALID_DEPOSIT(11006),
    // Missing some billing information to create an invoice
    ORDERS_MISSING_BILLOING_INFORMATIONS(11007),
    // You cannot add yourself to your customer list
    ORDERS_CANNOT_ADD_HIMSELF_TO_CUSTOMER(11008),
    // Messaging inventory expired
    MESSAGING_INVENTORY_EXPIRED(11101),
    /** Mobile phone not certified for messaging **/
    MESSAGING_INVENTORY_MOBILE_PHONE_NOT_CERTIFIED(11102),
    /** You have already make a review with this user **/
    EXTERNAL_REVIEW_ALREADY_EXISTING(11201),
    /** External review limit reached **/
    EXTERNAL_REVIEW_LIMIT_REACHED(11202)
    /**
     * The semicolon is required because a companion object follows the enum constants.
     */
    ;
    companion object {
        /**
         * Linear scan over all constants. Returns null when no constant has this code, so callers
         * must handle a null enum for codes the server adds later.
         */
        fun getFromCode(code: Int) = ApiErrors.entries.find { it.code == code }
    }
}
