package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load

@StabilityInferred(parameters = 0)
class ProOrderEditFragment : BaseFragment() {
    private lateinit var bind: FragmentProDevisNewEditBinding

    /**
     * Fills in the customer block (initials or avatar, name, company, address)
     * and shows or hides its views and error hints.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpCustomerView(customer: Customer?) {
        if (customer == null) {
            bind.layoutUser.ensureGone()
            return
        }
        bind.layoutUser.ensureVisible()

        // Initials shown in place of a missing or failing avatar picture
        val nopicTxt = when {
            (!customer.lastName.isNullOrBlank() || customer.firstName.isNotBlank()) -> {
                // Reached only when at least one name is non-blank, so [0] never indexes an empty
                // string. With firstName "Ana" and lastName "Lee" the initials are "AL". When both
                // names are blank, firstLetter() supplies them instead.
                if (customer.firstName.isBlank()) {
                    "${customer.lastName!![0]}"
                } else {
                    if (customer.lastName.isNullOrBlank()) {
                        "${customer.firstName[0]}"
                    } else {
                        "${customer.firstName[0]}${customer.lastName!![0]}"
                    }
                }
            }

            else -> {
                "${customer.firstLetter()}"
            }
        }

        // "NoAvatar" marks a customer without a picture, so no load is attempted and the initials
        // show instead.
        if (customer.avatar == "NoAvatar") {
            bind.tvNoPic.text = nopicTxt
            bind.avatar.ensureGone()
        } else {
            bind.avatar.ensureVisible()
            bind.avatar.load(customer.avatar) {
                avatar()
                // A failed load falls back to the same initials view as "NoAvatar".
                setOnError {
                    bind.tvNoPic.text = nopicTxt
                    bind.avatar.ensureGone()
                }
            }
        }

        // firstName is trimmed but lastName is not. " Ana " with "Lee" gives "Ana Lee", and a
        // blank firstName with a null lastName gives "".
        val user =
            "${if (customer.firstName.isNotBlank()) "${customer.firstName.trim()} " else ""}${
                if (customer.lastName == null) {
                    ""
                } else {
                    "${customer.lastName}"
                }
            }"
        bind.tvUserName.text = user

        when {
            customer.commercialName.isNullOrBlank() -> {
                bind.tvUserCompany.ensureGone()
            }

            else -> {
                bind.tvUserCompany.ensureVisible()
                bind.tvUserCompany.text = customer.commercialName
            }
        }

        when {
            // The name error shows whenever lastName is null or blank, and the address error shows
            // whenever the address is blank.
            customer.lastName.isNullOrBlank() && customer.address.isNotBlank() -> {
                bind.tvUserAddress.ensureVisible()
                bind.tvUserNameError.ensureVisible()
                bind.tvUserAddressError.ensureVisible()
            }

            (customer.lastName.isNullOrBlank() && customer.address.isBlank()) -> {
                bind.tvUserAddress.ensureGone()
                bind.tvUserNameError.ensureVisible()
                bind.tvUserAddressError.ensureVisible()
            }

            customer.address.isBlank() -> {
                bind.tvUserAddress.ensureGone()
                bind.tvUserNameError.ensureGone()
                bind.tvUserAddressError.ensureVisible()
            }

            else -> {
                bind.tvUserAddress.ensureVisible()
                bind.tvUserNameError.ensureGone()
                bind.tvUserAddressError.ensureGone()
            }
        }

        when {
            // This block runs last, so it decides the address visibility set above, and it is the
            // only place that fills in the address text.
            customer.address.isBlank() -> {
                bind.tvUserAddress.ensureGone()
                bind.tvUserAddressError.ensureVisible()
            }

            else -> {
                bind.tvUserAddress.ensureVisible()
                bind.tvUserAddress.text = customer.address
                bind.tvUserAddressError.ensureGone()
            }
        }
    }

}
