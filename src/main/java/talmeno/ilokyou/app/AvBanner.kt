/*
 * Maps server-sent banner identifiers to display settings: each entry carries its API string,
 * button label, text resource and three colour resources, plus whether it shows as a banner and
 * whether it locks. getFromApi turns an incoming string into an entry and falls back to None.
 */
package talmeno.ilokyou.app

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import talmeno.ilokyou.R

/**
 * isBanner defaults to true, so only entries that pass false are modal or empty cases; locker has
 * no default and every entry states it.
 */
enum class AvBanner(
    val apiValue: String,
    val buttonText: String,
    @param:StringRes val content: Int,
    @param:ColorRes val backgroundColor: Int,
    @param:ColorRes val buttonColor: Int,
    @param:ColorRes val textColor: Int,
    val isBanner: Boolean = true,
    val locker: Boolean
) {
    /**
     * The four red entries are the only ones with locker set to true; they cover the unpaid
     * subscription cases and an expired card.
     */
    UnpaidProWithRecovery(
        apiValue = "subscription_banner_unpaid_with_recovery",
        buttonText = "Régulariser",
        content = R.string.av_banner_txt_unpaid_pro_with_recovery,
        backgroundColor = R.color.red_20,
        buttonColor = R.color.red_70,
        textColor = R.color.red_70,
        locker = true
    ),
    UnpaidProWithoutRecovery(
        apiValue = "subscription_banner_unpaid_without_recovery",
        buttonText = "Régulariser",
        content = R.string.av_banner_txt_unpaid_pro_without_recovery,
        backgroundColor = R.color.red_20,
        buttonColor = R.color.red_70,
        textColor = R.color.red_70,
        locker = true
    ),
    Unpaid(
        apiValue = "subscription_banner_unpaid",
        buttonText = "Régulariser",
        content = R.string.av_banner_txt_unpaid,
        backgroundColor = R.color.red_20,
        buttonColor = R.color.red_70,
        textColor = R.color.red_70,
        locker = true
    ),
    CardExpired(
        apiValue = "subscription_banner_card_expired",
        buttonText = "Mettre à jour",
        content = R.string.av_banner_txt_card_expired,
        backgroundColor = R.color.red_20,
        buttonColor = R.color.red_70,
        textColor = R.color.red_70,
        locker = true
    ),
    /**
     * The yellow entries, CardExpiring and SiretMissing, warn without locking.
     */
    CardExpiring(
        apiValue = "subscription_banner_card_expiring",
        buttonText = "Mettre à jour",
        content = R.string.av_banner_txt_card_expiring,
        backgroundColor = R.color.yellow_20,
        buttonColor = R.color.yellow_50,
        textColor = R.color.yellow_70,
        locker = false
    ),
    SiretMissing(
        apiValue = "profile_banner_siret_missing",
        buttonText = "Compléter mes informations",
        content = R.string.av_banner_txt_siret_missing,
        backgroundColor = R.color.yellow_20,
        buttonColor = R.color.yellow_50,
        textColor = R.color.yellow_70,
        locker = false
    ),
    /**
     * The orange reactivation entry is also non-locking.
     */
    ReactivateSp(
        apiValue = "subscription_banner_reactivate_sp",
        buttonText = "Me réabonner",
        content = R.string.av_banner_txt_reactivate_sp,
        backgroundColor = R.color.orange_20,
        buttonColor = R.color.orange_premier,
        textColor = R.color.orange_premier,
        locker = false
    ),
    /**
     * Modal entries set isBanner to false, use transparent colours and an empty button label, and
     * reuse R.string.ok as content.
     */
    ModalShowShare(
        apiValue = "sharing_modal",
        buttonText = "",
        content = R.string.ok,
        backgroundColor = R.color.transparent,
        buttonColor = R.color.transparent,
        textColor = R.color.transparent,
        isBanner = false,
        locker = false
    ),
    DgfipMissingInfo(
        apiValue = "dgfip_missing_informations_modal",
        buttonText = "",
        content = R.string.ok,
        backgroundColor = R.color.transparent,
        buttonColor = R.color.transparent,
        textColor = R.color.transparent,
        isBanner = false,
        locker = false
    ),
    FixMainAddress(
        apiValue = "user_modal_fix_main_address",
        buttonText = "",
        content = R.string.ok,
        backgroundColor = R.color.transparent,
        buttonColor = R.color.transparent,
        textColor = R.color.transparent,
        isBanner = false,
        locker = false
    ),
    /**
     * None is the fallback for unmatched values; it shares the modal settings, so it is neither a
     * banner nor a locker.
     */
    None(
        apiValue = "",
        buttonText = "",
        content = R.string.ok,
        backgroundColor = R.color.transparent,
        buttonColor = R.color.transparent,
        textColor = R.color.transparent,
        isBanner = false,
        locker = false
    );

    companion object {
        /**
         * Linear search over entries comparing apiValue exactly, case included;
         * "subscription_banner_unpaid" yields Unpaid, while an unknown or misspelled value yields
         * None instead of throwing.
         */
        fun getFromApi(apiValue: String): AvBanner {
            return entries.find { it.apiValue == apiValue } ?: None
        }

    }
}
