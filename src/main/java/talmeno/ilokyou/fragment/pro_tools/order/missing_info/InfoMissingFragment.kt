/*
 * Shows which customer, legal and price details an order still lacks, as a checklist with a check
 * or cross per item, and gives a button to go fix each group. Callers build it with create, which
 * stores the order and the fromOrder flag on the instance. onCreate hands the order id to the view
 * model, and onResume asks it to fetch. The missingInfo observer then rebuilds all three sections.
 * A successful customer edit triggers a refetch and is passed on through onCustomerEdit.
 */
package talmeno.ilokyou.fragment.pro_tools.order.missing_info

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInfoMissingBinding
import talmeno.ilokyou.databinding.FragmentInfoMissingItemBinding
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderMissingInfo
import talmeno.ilokyou.fragment.membership.company.PricingConditionsDestination
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class InfoMissingFragment : BaseFragment() {
    private lateinit var binding: FragmentInfoMissingBinding
    internal val viewModel: InfoMissingViewModel by viewModels()
    /**
     * When null, the view model gets -1 as order id, and the customer button and the non-fromOrder
     * back path do nothing.
     */
    private var orderT: Order.Companion.TinyOrder? = null
    /**
     * Picks the back behaviour. When true it just pops back; otherwise it also opens the order
     * screen.
     */
    private var fromOrder = false


    /**
     * Called with the saved customer after a successful edit, right after a refetch is requested.
     */
    var onCustomerEdit: ((Customer) -> Unit)? = null


    companion object {
        @JvmStatic
        fun create(
            orderT: Order.Companion.TinyOrder,
            fromOrder: Boolean,
        ): InfoMissingFragment {
            // Both values are set directly on the new instance, so they must be set here before
            // the fragment reaches onCreate.
            val fragment = InfoMissingFragment()
            fragment.orderT = orderT
            fragment.fromOrder = fromOrder
            return fragment
        }
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    private fun upDateView(mi: OrderMissingInfo) {
        binding.layoutContentCustomer.removeAllViews()
        binding.layoutContentLegal.removeAllViews()
        binding.layoutContentPrice.removeAllViews()

        // Both icons are built once per rebuild, and the same drawable objects are set on every
        // row of all sections.
        val checkedDrawable = IconGenerator(IconName.Check).builder {
            color = R.color.green_50
        }.build(requireContext())
        val unCheckedDrawable = IconGenerator(IconName.Xmark).builder {
            color = R.color.red_60
        }.build(requireContext())

        val inflater = LayoutInflater.from(requireContext())

        // ✅ Customer
        val customerItems = mi.customerM

        // An empty list hides the whole customer section, header and button included, rather than
        // showing an empty box.
        if (customerItems.isEmpty()) {
            ViewUtils.ensureGone(binding.layoutCustomer)
        } else {
            ViewUtils.ensureVisible(binding.layoutCustomer)
        }

        customerItems.forEach { item ->
            val itemBinding = FragmentInfoMissingItemBinding.inflate(layoutInflater)
            itemBinding.tvName.text = item.name
            itemBinding.imgValid.setImageDrawable(
                if (item.valid) checkedDrawable else unCheckedDrawable
            )
            binding.layoutContentCustomer.addView(itemBinding.root)
        }


        // ✅ Legal
        val legalItems = mi.legalM

        if (legalItems.isEmpty()) {
            ViewUtils.ensureGone(binding.layoutLegal)
        } else {
            ViewUtils.ensureVisible(binding.layoutLegal)
        }

        legalItems.forEach { item ->
            val itemBinding = FragmentInfoMissingItemBinding.inflate(inflater)
            itemBinding.tvName.text = item.name
            itemBinding.imgValid.setImageDrawable(
                if (item.valid) checkedDrawable else unCheckedDrawable
            )
            binding.layoutContentLegal.addView(itemBinding.root)
        }

        // ✅ Price
        val priceItems = mi.priceM


        if (priceItems.isEmpty()) {
            ViewUtils.ensureGone(binding.layoutPrice)
        } else {
            ViewUtils.ensureVisible(binding.layoutPrice)
        }

        priceItems.forEach { item ->
            val itemBinding = FragmentInfoMissingItemBinding.inflate(inflater)
            itemBinding.tvName.text = item.name
            itemBinding.imgValid.setImageDrawable(
                if (item.valid) checkedDrawable else unCheckedDrawable
            )
            binding.layoutContentPrice.addView(itemBinding.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first fetch in onResume, which relies on this id.
        viewModel.orderId = orderT?.id ?: -1
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = FragmentInfoMissingBinding.inflate(inflater, container, false)



        with(binding.btnCustomer) {
            setOnDebouncedClickListener {
                // Opens the customer editor in forced-missing mode for this order, prefilled with
                // the order's customer and phone.
                orderT?.let { order ->
                    val editClientFragment =
                        ProCustomerNewFragment.create(
                            phone = order.customer.phone,
                            from = ProCustomerViewModel.Companion.SourcesTypes.Order,
                            proCustomerType = ProCustomerType.EditFromOrder,
                            customer = order.customer,
                            forceMissing = true,
                            orderId = order.id,
                        )

                    // Refetching here updates the checklist to reflect the edited customer,
                    // without waiting for the next resume.
                    editClientFragment.onSuccess = { customer ->
                        viewModel.fetch()
                        onCustomerEdit?.invoke(customer)
                    }

                    activity?.supportFragmentManager?.addFragment(editClientFragment)
                }

            }
        }

        with(binding.btnLegal) {
            setOnDebouncedClickListener {
                // Personal information opens in its own activity and closes itself on save.
                // Returning resumes this fragment, and the fetch in onResume refreshes the legal
                // items.
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        PersonalInformationDestination(
                            finishActivityOnSave = true
                        )
                    )
                )
            }
        }

        with(binding.btnPrice) {
            setOnDebouncedClickListener {
                // Same round trip as the legal button: returning from the pricing conditions
                // screen triggers a refetch in onResume.
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        PricingConditionsDestination
                    )
                )
            }
        }

        with(binding.btnBack) {
            setOnDebouncedClickListener {
                // When not opened from an order, this screen is popped and the order screen is
                // started with the order's own status. With no order, the click does nothing.
                if (fromOrder) {
                    activity?.supportFragmentManager?.popBackStack()
                } else {
                    orderT?.let {
                        activity?.supportFragmentManager?.popBackStack()
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ProOrderDestination(it.orderStatus, it)
                            )
                        )
                    }

                }
            }
        }


        // Null values are ignored, so the loading view stays visible until the first real result
        // arrives.
        viewModel.missingInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                upDateView(it)
                ViewUtils.ensureGone(binding.loadingView)
            }
        }



        return binding.root
    }

    /**
     * Fetches on the first display and again whenever the user comes back from an edit screen.
     * This keeps the check and cross icons current.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetch()
    }


}
