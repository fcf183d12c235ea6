package talmeno.ilokyou.activity.pick

import android.view.View
import talmeno.ilokyou.databinding.ActivityPickCategoryBinding

private fun ActivityPickCategoryBinding.applyWithConfiguration(
    configuration: PickCategoriesActivity.Configuration,
) {
    // GONE, not INVISIBLE, so a hidden search view takes no layout space.
    searchView.visibility = when (configuration.search) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}
