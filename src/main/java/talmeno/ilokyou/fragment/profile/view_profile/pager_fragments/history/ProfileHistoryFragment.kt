/*
 * Lists a profile's history in a RecyclerView, fed by the paging flow of a ProfileViewModel shared
 * with the activity. The fragment is also the adapter's delegate, so a tapped row comes back to
 * onItemClick. That method records the tap, then picks a destination by refType: another profile,
 * a search, a gallery picture, or the review list. Gallery and received-review taps read
 * profileUser from the shared view model and do nothing while it is null.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.ProfileFragmentHistoryBinding
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileViewModel
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisFrag
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.changeColorToLight
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.observeOnCreate

class ProfileHistoryFragment : BaseFragment(), ProfileHistoryAdapterDelegate {

    private lateinit var bind: ProfileFragmentHistoryBinding

    /**
     * Scoped to the activity, so profileUser and needRefresh are the same instance the rest of the
     * profile screen uses.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    /**
     * Built with the fragment, not the view, so it outlives view recreation and keeps its paged
     * data.
     */
    internal val adapter = ProfileHistoryAdapter(delegate = this)

    private fun startObservers() {

        observeOnCreate {

            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest list is applied.
            viewModel.historyItems.collectLatest {
                adapter.submitData(it)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed in onCreate, so it runs once per fragment instance rather than on every view
        // creation.
        adapter.refresh()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = ProfileFragmentHistoryBinding.inflate(inflater, container, false)

        activity?.window?.let {
            it.changeColorToLight()
        }

        bind.rvHistory.layoutManager = LinearLayoutManager(requireContext())

        bind.rvHistory.adapter = adapter

        // Runs on every view creation, after the adapter is attached to the list.
        startObservers()

        return bind.root
    }


    override fun onItemClick(history: HistoryModel) {
        // The tap is tracked before the branch, so types that fall into else are still recorded.
        history.track(matomoTracker)

        when (history.refType) {

            HistoryType.AddUserFavorite,
            HistoryType.AddedInUserFavorite,
            HistoryType.RecommendedBy,
            HistoryType.OffererRecommended -> {
                // refId is turned into a string to serve as the profile's userId.
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(), ProfileDestination(
                        userId = history.refId.toString()
                    )
                    )
                )
            }

            HistoryType.PublicSearchPosted,
            HistoryType.SearchLiked,
            HistoryType.AnswerToPublicSearch -> {
                // refId is passed unchanged as the search id, with Newsfeed as the navigation
                // origin.
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(), SearchDetailFragment.destination(
                        searchId = history.refId,
                        navigation = SearchDetailFrom.Newsfeed
                    )
                    )
                )
            }

            // Any exception while finding the picture or opening it shows the same toast as a
            // missing picture.
            HistoryType.GalleryPictureAdded -> try {

                // If profileUser is null, nothing opens and no toast is shown.
                viewModel.profileUser?.let {

                    // With picture ids [5, 9] and refId 9 the index is 1; with refId 7 it is -1
                    // and the toast is shown.
                    val index = it.pictureList.indexOfFirst { picture ->
                        picture.id == history.refId.toInt()
                    }

                    // Built before the check, but used only for a valid index.
                    val destination = GalleryPictureDetailsDestination(
                        picList = it.pictureList,
                        picPos = index,
                        canRemovePicture = false,
                    )

                    if (index > -1) {
                        startActivity(NavigatorActivity.newIntent(requireContext(), destination))

                        // needRefresh is set on the shared view model only when the shown profile
                        // is the current user's.
                        if (it.id.isThisMe()) {
                            viewModel.needRefresh = true
                        }

                    } else
                        pToast.redTopToast(string(R.string.profil_view_activity_project_photo_no_longer_exists))
                }


            } catch (e: Exception) {
                e.printStackTrace()
                pToast.redTopToast(string(R.string.profil_view_activity_project_photo_no_longer_exists))
            }

            HistoryType.ReviewSent -> {
                // Opens the profile at refId with ProfileData("avis") attached.
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(), ProfileDestination(
                        userId = history.refId.toString(),
                        data = ProfileData("avis")
                    )
                    )
                )
            }

            HistoryType.ReviewReceived -> {
                // Opens in the current activity, for the shown profileUser rather than refId;
                // nothing happens if the activity or profileUser is null.
                viewModel.profileUser?.let {

                    activity?.supportFragmentManager?.addFragment(
                        ProfileAvisFrag.create(
                            profileUser = it,
                            showAppBar = true
                        )
                    )

                }
            }

            else -> {

            }
        }

    }

    companion object {

        /**
         * Takes no arguments; every instance reads its data from the activity's view model.
         */
        @JvmStatic
        fun create() = ProfileHistoryFragment()
    }
}
