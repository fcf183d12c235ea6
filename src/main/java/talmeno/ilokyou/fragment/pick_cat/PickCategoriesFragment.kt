package talmeno.ilokyou.fragment.pick_cat

import android.view.View

import talmeno.ilokyou.databinding.PickCategoryFragmentBinding

private fun PickCategoryFragmentBinding.applyWithConfiguration(configuration: PickCategoriesFragment.Companion.Configuration) {
        // GONE, not INVISIBLE, so a hidden search view takes no space.
        this.searchView.visibility = if (configuration.search) View.VISIBLE else View.GONE
}
