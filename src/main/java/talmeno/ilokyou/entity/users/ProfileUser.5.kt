package talmeno.ilokyou.entity.users

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileUser(
    private val presentation: Presentation
) : Parcelable {

    /**
     * [companyRecordedPlace] est le lieu où l'entreprise a été declarée
     * [apeCode] est le code APE
     */
    @Parcelize
    class Presentation(
        private var presentation: String
    ) : Parcelable {

        @Parcelize
        data class ProInfo(
            var siret: String?,
            var seo: String,
            var companyRecordedPlace: String?,
            var apeCode: String,
            var createdAt: String,
            var insurance: Insurances,
            var proInsurances: List<Account.InsuranceItem>,
            var calendar: List<CalendarPicker>,
            var tarifText: String,
            val effectifs: String
        ) : Parcelable {
            /**
             * Only the calendar and tarifText are compared; the other fields never make two
             * ProInfo differ. A calendar size mismatch returns true before `different` runs, and
             * entries are matched on serverId, day, timeStart and timeEnd only.
             */
            fun isDifferentThan(other: ProInfo): Boolean {
                return calendar.size != other.calendar.size ||
                        different(
                            calendar, other.calendar
                        ) { i1, i2 ->
                            i1.serverId != i2.serverId
                                    || i1.day != i2.day
                                    || i1.timeStart != i2.timeStart
                                    || i1.timeEnd != i2.timeEnd
                        } ||
                        tarifText != other.tarifText

            }

            /**
             * True only when every identity field listed is null or blank; insurance, calendar and
             * tarif data are not checked.
             */
            fun isInfoBlank(): Boolean {
                return (siret == null || siret.isNullOrBlank()) &&
                        seo.isBlank() &&
                        (companyRecordedPlace == null || companyRecordedPlace.isNullOrBlank()) &&
                        apeCode.isBlank() &&
                        createdAt.isBlank() &&
                        effectifs.isBlank()
            }
        }

        @Parcelize
        data class ProInsuranceInfo(
            var fileUrl: String,
            var nameFormatted: String
        ) : Parcelable

    }

}
