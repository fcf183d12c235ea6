/*
 * Shows the saved payment cards in a swipeable list backed by the activity-scoped CardsViewModel,
 * and hands the outcome back to the calling activity as an activity result. onCreateView wraps the
 * adapter for swiping and asks the view model to load the cards. onViewCreated then pushes each
 * non-null list from cardListLD into the adapter. Row callbacks open a delete confirmation or an
 * options sheet, or finish the activity with the chosen card. A back-press callback is registered
 * in onResume and taken off while a new-card screen is on top; it picks a result code by comparing
 * checkedCardId with the current items.
 */
package talmeno.ilokyou.fragment.payement_workflow.change_edit_card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentChangeEditCardBinding
import talmeno.ilokyou.entity.payment.NewCreditCard
import talmeno.ilokyou.fragment.payement_workflow.CardsViewModel
import talmeno.ilokyou.fragment.payement_workflow.NewCardDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.capitalize

class ChangeEditCardFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create() : ChangeEditCardFragment {
            return ChangeEditCardFragment()
        }

        @JvmStatic
        fun create(checkedCardId: Long?) : ChangeEditCardFragment {
            return ChangeEditCardFragment().apply {
                this.checkedCardId = checkedCardId
            }
        }
    }

    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is shared
     * with any other fragment of that activity that asks for CardsViewModel.
     */
    private val viewModel by activityViewModels<CardsViewModel>()

    private lateinit var bind : FragmentChangeEditCardBinding

    private var checkedCardId : Long? = null
    private lateinit var wrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    private val rvGuard = RecyclerViewTouchActionGuardManager()
    private val swipeManager = RecyclerViewSwipeManager()

    /**
     * Lazy, so one adapter instance with its callbacks is built on first use and kept for the
     * fragment's life, even if the view is recreated.
     */
    private val adapter : ChangeEditCardAdapter by lazy{
        ChangeEditCardAdapter().apply {
            setHasStableIds(true)
            // Nothing is deleted until the destructive button is tapped; the cancel button is
            // given an empty action.
            onDelete = { cardId ->
                 val dialog = GenericPopUpDialog().apply {
                     setTitle("Supprimer")
                     setMessage("Vous êtes sur le point de supprimer cette carte de manière irréversible. Souhaitez-vous vraiment continuer ?")
                     addTextViewButton(this@ChangeEditCardFragment.getString(R.string.cancel_cta).capitalize(), null){}
                     addTextViewButton("SUPPRIMER", R.color.negative){
                         // The row is removed from the list only after the delete succeeds. On
                         // error the list stays unchanged. The popup is gone by then, so the
                         // toasts use this screen's context.
                         viewModel.deleteCard(cardId, onError = {error ->
                            PimpMyToast(this@ChangeEditCardFragment.context).error(error)
                         }, onSuccess = {
                            PimpMyToast(this@ChangeEditCardFragment.context).greenTopToast("Votre carte a été supprimée")
                            adapter.deleteItem(cardId)
                         })
                     }
                 }

                dialog.show(childFragmentManager)
            }

            // Shown through childFragmentManager, so the options sheet belongs to this fragment
            // rather than the activity.
            onOption = {card ->
                CardOption.create(card).show(childFragmentManager, null)
            }

            // Returns the card under "ACTIVITY_RESULT_CARD" with RESULT_OK and finishes directly,
            // so the back callback's result codes are never set on this path.
            onSelect = {card ->
                val returnIntent = Intent()
                returnIntent.putExtra("ACTIVITY_RESULT_CARD", card)
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                activity?.finish()
            }
        }

    }

    /**
     * Example with checkedCardId 5: items [3, 5] give Nothing, items [3] give ActualCardDeleted,
     * and an empty list gives NoMoreCard.
     */
    private val backDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentList = adapter.items
            // -1 marks the "add card" entry; no id means no card was checked
            if((checkedCardId ?: -1L) != -1L){
                    when {
                        currentList.isEmpty() -> activity?.setResult(NewCreditCard.CardResultCode.NoMoreCard.resultCode)
                        currentList.any { it.id == checkedCardId } -> activity?.setResult(
                                NewCreditCard.CardResultCode.Nothing.resultCode)
                        else -> activity?.setResult(
                                NewCreditCard.CardResultCode.ActualCardDeleted.resultCode)
                    }
            }else{
                activity?.setResult(NewCreditCard.CardResultCode.Nothing.resultCode)
            }

            activity?.finish()
        }
    }

    private fun setUpRecyclerView() {
        // Keeps the list from scrolling while a swipe-dismiss animation is still running.
        rvGuard.setInterceptVerticalScrollingWhileAnimationRunning(true)
        rvGuard.isEnabled = true

        // The swipe manager only works through this wrapper, and the wrapper must exist before the
        // manager is attached below.
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter)

        val animator = SwipeDismissItemAnimator().apply {
            // Turns off change animations, so updates to an existing row are not cross-faded.
            supportsChangeAnimations = false
        }

        bind.rvCards.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = wrappedAdapter  // requires *wrapped* adapter
            itemAnimator = animator
        }

        // The guard is attached before the swipe manager so its touch handling sits ahead of the
        // swipe handling.
        rvGuard.attachRecyclerView(bind.rvCards)

        swipeManager.attachRecyclerView(bind.rvCards)
    }

    /**
     * The loaded cards come back through cardListLD, not as a return value.
     */
    fun getCards(){
        viewModel.getCards(checkedCardId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentChangeEditCardBinding.inflate(inflater, container, false)

        setUpRecyclerView()

        bind.btnAddCard.setOnDebouncedClickListener{

            // Removed first so a back press on the added fragment is not caught here and used to
            // finish the activity. This fragment is not paused under the added one, so it is
            // registered again when the added one is destroyed.
            backDispatcher.remove()
            // The flag reflects the adapter's current items, so it is false once any card is
            // shown.
            val destination = NewCardDestination(adapter.items.isEmpty())
            val newCard = destination.toFragment()
            // When the added fragment is destroyed, the callback is registered again on this
            // fragment's current view owner. A null owner means this view is already gone, so
            // nothing is added.
            newCard.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                val owner = viewLifecycleOwnerLiveData.value
                if (event == Lifecycle.Event.ON_DESTROY && owner != null) {
                    (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(owner, backDispatcher)
                }
            })
            parentFragmentManager.addFragment(newCard)
        }

        getCards()

        return bind.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backDispatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.cardListLD.observe(viewLifecycleOwner){
            // Null emissions are ignored, so the loading view stays visible until the first real
            // list arrives.
            it?.let {
                adapter.updateItem(it)
                ViewUtils.ensureGone(bind.loadingView)
            }
        }
    }
}
