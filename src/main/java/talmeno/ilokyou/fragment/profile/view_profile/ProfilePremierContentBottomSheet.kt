/*
 * Shows a bottom sheet with a profile's perimeters: a radius text and a vertical list of category
 * strings. create copies both values from a PerimetersSummary onto the new instance. onCreateView
 * writes them into the layout once, so they must be in place before the view is created.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ProfilePremierContentBottomSheetBinding
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProfilePremierContentBottomSheet : BottomSheetDialogFragment() {

    private var radius = ""
    private var perimeters = listOf<String>()
    private lateinit var bind : ProfilePremierContentBottomSheetBinding
    /**
     * The adapter is created on first access in onCreateView and kept for the fragment's life, so
     * a recreated view reuses the same adapter.
     */
    private val adapter: ProfilePremierPerimetersAdapter by lazy {
        ProfilePremierPerimetersAdapter()
    }


    /**
     * The style is set before super.onCreate, so the dialog built later uses the bottom sheet
     * theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }
    companion object {

        fun create(perimetersSummary: ProfileUser.PerimetersSummary)= ProfilePremierContentBottomSheet().apply {
            this.radius = perimetersSummary.radius
            this.perimeters = perimetersSummary.categories
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ProfilePremierContentBottomSheetBinding.inflate(inflater,container,false)
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        bind.tvPerimetersRadius.text = radius

        bind.rvPerimeters.layoutManager = LinearLayoutManager(bind.root.context,RecyclerView.VERTICAL,false)
        bind.rvPerimeters.adapter = adapter
        // The adapter receives the whole stored category list each time the view is built.
        adapter.updateItem(perimeters)

        return bind.root
    }
}
