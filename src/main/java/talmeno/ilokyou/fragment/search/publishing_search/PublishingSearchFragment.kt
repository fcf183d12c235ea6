/*
 * Shows the confirmation screen after a search is sent, using public or private wording based on
 * the activity-scoped CreateSearchViewModel. It also fills two optional sections: a Compose row of
 * related favorite offerors and a two-column grid of recommended themes. create, either called
 * directly or through ToDestination.toFragment, sets the input lists and the plural flag on a new
 * instance before the view exists. onCreateView then builds each section, and it logs a display
 * event only for each list that is not empty. Back, from the system or the toolbar, goes through a
 * callback that is registered in onResume and removed in onPause.
 */
package talmeno.ilokyou.fragment.search.publishing_search

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPublisingSearchBinding
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.search.my_search_list.MySearchesListFragment
import talmeno.ilokyou.fragment.thematic.all_thematics.ExploreThematicsDestination
import talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.tryGetOrNull
import talmeno.ilokyou.util.recyclerview.ItemOffsetDecoration
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem
import talmeno.ilokyou.view.card_offeror.CardOfferComposeItem
import talmeno.ilokyou.view.card_offeror.OfferComposeItem

class PublishingSearchFragment : BaseFragment() {

    private lateinit var bind: FragmentPublisingSearchBinding
    /**
     * Only create sets this; it switches the public-search title and subtitle to plural wording.
     */
    private var multiple = false

    /**
     * Shared with the hosting activity, so isPublicSearch and availableNow hold whatever the
     * create-search flow stored there.
     */
    internal val viewModel: CreateSearchViewModel by activityViewModels()

    private fun setUpPrivateSearchPublish() {
        bind.tvSubTitle.ensureGone()
        bind.appBar.setTitle("Votre demande a été envoyée")
        bind.imgSearchSkeleton.setImageResource(R.drawable.layout_private_search_skeleton)


        bind.tvSubInfo.text = if (viewModel.availableNow) {
            "Les offreurs sélectionnés devraient vous répondre d’ici 15 minutes."
        } else {
            "Les offreurs sélectionnés devraient vous répondre d’ici peu."
        }
    }


    // Back goes to the messenger tab, then opens the list of searches on top of it
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from construction, but it only receives back events while it is
        // registered, between onResume and onPause.
        override fun handleOnBackPressed() {
            startActivity(
                MainActivity.goBack(
                    requireContext(),
                    MainActivity.Companion.TabSelected.Messenger
                )
            )
            startActivity(NavigatorActivity.newIntent(requireContext(),
                MySearchesListFragment.Companion.ToDest()))
        }
    }

    private fun setUpPublicSearchPublish() {
        bind.tvSubTitle.ensureVisible()
        bind.imgSearchSkeleton.setImageResource(R.drawable.layout_search_skeleton)

        if (multiple) {
            bind.appBar.setTitle("Vos demandes vont être validées")
            bind.tvSubTitle.text = "Nous avons bien reçu vos demandes, elles vont être contrôlées d’ici quelques minutes."
        } else {
            bind.appBar.setTitle("Votre demande va être validée")
            bind.tvSubTitle.text = "Nous avons bien reçu votre demande, elle va être contrôlée d’ici quelques minutes."
        }

        // Only the public path passes the favorites to the view model; the private path leaves
        // relatedFavorites there unchanged.
        viewModel.relatedFavorites = relatedFavorites
    }


    /**
     * Lazy, so the adapter is built on first use, inside setUpThematic.
     */
    private val adapter: PublishingSearchThematicAdapter by lazy {
        PublishingSearchThematicAdapter()
    }

    /**
     * Both lists default to empty, so an instance not built through create hides both the theme
     * and favorites sections.
     */
    private var recommendedMoments: List<ThematicCard> = listOf()
    private var relatedFavorites: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem> = listOf()


    private fun setUpRelatedFav() {

        // Converts each trend item into a card model, with fallbacks for missing data: userId -1,
        // rating 0.0, count 0, and an empty string for either picture when tryGetOrNull returns
        // null for index 0 or 1.
        val items = relatedFavorites.map { trendItem ->
            OfferComposeItem(
                userId = trendItem.userId,
                displayName = trendItem.headerItem.userName,
                description = trendItem.headerItem.jobText,
                localisation = trendItem.headerItem.secondaryText,
                lastConnection =  if (trendItem.headerItem.isDdl) "Dispo dans l'heure" else trendItem.headerItem.lastAnswer,
                statusPro = trendItem.headerItem.isPro,
                avatar = AvatarComposeItem(
                    userId = trendItem.headerItem.userId ?: -1L,
                    url = trendItem.headerItem.avatar,
                    isNew = trendItem.headerItem.isNewUser,
                    isPro = trendItem.headerItem.isPro.isPro,
                    lastConnexion = trendItem.headerItem.lastConnexion,
                    isDDl = trendItem.headerItem.isDdl
                ),
                isBoosted = trendItem.headerItem.isBoosterToday,
                isFav = trendItem.isFav,
                picture = Pair(trendItem.catPics.tryGetOrNull(0) ?: "", trendItem.catPics.tryGetOrNull(1) ?: ""),
                reviewValue = trendItem.headerItem.averageRating ?: 0.0,
                reviewCount = trendItem.headerItem.ratingCount ?: 0)
        }

        // With no favorites, the whole favorites block is hidden, not left as an empty row.
        if(items.isEmpty()) {
            bind.layoutFav.ensureGone()
        } else {
            // Clears any earlier composition on this view before new content is set.
            bind.rvFav.disposeComposition()
            bind.rvFav.setContent {
                LazyRow(contentPadding = PaddingValues(start = 16.dp)) {
                    // One card per item, each followed by a 16dp spacer. Together with the 16dp
                    // start padding, three cards have 16dp before the first card, between cards
                    // and after the last.
                    items(items.size) {item->
                        val index = item
                        val position = items[index]
                        // The trailing empty lambda ignores whatever event the card reports
                        // through it.
                        CardOfferComposeItem(
                            position,
                            viewModel,
                            matomoTracker,
                        ) { }
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }    }

    }

    private fun setUpThematic() {
        if (recommendedMoments.isNotEmpty()) {
            // Logs a click whose category depends on whether the search is public, then opens the
            // thematic screen for the clicked card.
            adapter.onClick = {
                if (!viewModel.isPublicSearch) {
                    matomoTracker.trackEvent(
                        "Private search confirm",
                        "Click",
                        "TDM"
                    )
                } else {
                    matomoTracker.trackEvent(
                        "Search in progress",
                        "Click",
                        "Themes"
                    )
                }


                startActivity(NavigatorActivity.newIntent(requireContext(), ThematicFragment.destination(it)))
            }
            adapter.submitList(recommendedMoments)

            bind.rvThematic.apply {
                // Two columns, with gu_0_75 spacing added around items by the offset decoration.
                layoutManager = GridLayoutManager(requireContext(), 2)
                addItemDecoration(
                    ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.gu_0_75))
                )
                // Qualified, because inside apply a bare adapter would refer to the RecyclerView's
                // own property.
                adapter = this@PublishingSearchFragment.adapter
            }
        } else {
            bind.layoutThematic.ensureGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set when the base implementation
        // runs.
        matomoScreen = "SearchInProgress"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentPublisingSearchBinding.inflate(inflater, container, false)
        // The toolbar arrow goes through the dispatcher, so it reaches backPressedCallback while
        // that callback is registered.
        bind.appBar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        setUpRelatedFav()

        setUpThematic()
        // Runs after the sections are built; the public branch shows the subtitle and the private
        // branch hides it.
        if (viewModel.isPublicSearch) setUpPublicSearchPublish() else setUpPrivateSearchPublish()

        // Display events fire once per view creation, and only for sections that have content.
        if (recommendedMoments.isNotEmpty()) {
            matomoTracker.trackEvent(
                "Search in progress",
                "Display",
                "Themes"
            )
        }

        if (relatedFavorites.isNotEmpty()) {
            matomoTracker.trackEvent(
                "Search in progress",
                "Display",
                "Favorites"
            )
        }

        // Debounced. It logs a click labelled by search type, then opens the screen listing all
        // themes.
        bind.btnSeeAllThematics.setOnDebouncedClickListener {

            if (!viewModel.isPublicSearch) {
                matomoTracker.trackEvent(
                    "Private search confirm",
                    "Click",
                    "All TDM"
                )
            } else {
                matomoTracker.trackEvent(
                    "Search in progress",
                    "Click",
                    "Themes"
                )
            }
            startActivity(NavigatorActivity.newIntent(requireContext(), ExploreThematicsDestination))
        }

        return bind.root
    }


    override fun onPause() {
        super.onPause()
        // Removing the callback here and adding it again in onResume keeps exactly one
        // registration while the screen is in the foreground.
        backPressedCallback.remove()
    }

    override fun onResume() {
        // The callback is tied to viewLifecycleOwner, so it is also dropped when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun create(
            recommendedMoments: List<ThematicCard>,
            relatedFavorites: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem>,
            multiple: Boolean = false
        ): PublishingSearchFragment {
            // The inputs go straight into fields, not into an arguments Bundle.
            val fragment = PublishingSearchFragment()

            fragment.recommendedMoments = recommendedMoments
            fragment.relatedFavorites = relatedFavorites
            fragment.multiple = multiple

            return fragment
        }

        /**
         * A parcelable navigation target with the same three inputs; it reports
         * DestinationType.Fragment and builds the screen through create.
         */
        @Parcelize
        data class ToDestination(
            val recommendedMoments: List<ThematicCard>,
            val relatedFavorites: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem>,
            val multiple: Boolean = false
        ) : Destination, Parcelable {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment {
                return create(recommendedMoments, relatedFavorites, multiple)
            }
        }
    }
}
