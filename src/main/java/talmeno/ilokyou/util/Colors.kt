/*
 * Turns a colour family and a shade step into a resolved ARGB colour int. getColor maps each
 * BaseColor and ColorsIndicatif pair through a nested when to one R.color resource ID, choosing
 * the _50_ variant of that row when isAlpha is true. It then resolves the ID with
 * ContextCompat.getColor. The ViewBinding extension getBaseColor only supplies the binding's root
 * context and forwards to getColor, so both return the same value for the same arguments and
 * context.
 */
package talmeno.ilokyou.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import talmeno.ilokyou.R

@ColorInt
fun ViewBinding.getBaseColor(base: BaseColor, indicatif: ColorsIndicatif, isAlpha: Boolean = false): Int {
    return getColor(root.context, base, indicatif, isAlpha)
}

/**
 * Two-step lookup: the outer when picks the family, the inner when picks the shade, and isAlpha
 * chooses between the two resource IDs on each row. Both when expressions are used as values and
 * have no else branch, so the compiler demands a branch for every BaseColor and ColorsIndicatif
 * case. Adding a new constant to either type stops the build until its rows are added here.
 */
@ColorInt
fun getColor(context: Context, base: BaseColor, indicatif: ColorsIndicatif, isAlpha: Boolean = false): Int {
    // color holds an R.color resource ID, not a colour; it only becomes an ARGB int at the final
    // ContextCompat.getColor call.
    val color = when (base) {
        // Example: Neutral with I40 and isAlpha true selects R.color.neutral_50_40; with isAlpha
        // false it selects R.color.neutral_40.
        BaseColor.Neutral -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.neutral_50_10 else R.color.neutral_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.neutral_50_20 else R.color.neutral_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.neutral_50_30 else R.color.neutral_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.neutral_50_40 else R.color.neutral_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.neutral_50_50 else R.color.neutral_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.neutral_50_60 else R.color.neutral_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.neutral_50_70 else R.color.neutral_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.neutral_50_80 else R.color.neutral_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.neutral_50_90 else R.color.neutral_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.neutral_50_100 else R.color.neutral_100
        }
        // Each family has ten rows, I10 to I100 in steps of ten, named family_shade or
        // family_50_shade. A misspelt or absent resource name therefore fails to compile instead
        // of failing at runtime.
        BaseColor.Green -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.green_50_10 else R.color.green_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.green_50_20 else R.color.green_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.green_50_30 else R.color.green_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.green_50_40 else R.color.green_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.green_50_50 else R.color.green_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.green_50_60 else R.color.green_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.green_50_70 else R.color.green_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.green_50_80 else R.color.green_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.green_50_90 else R.color.green_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.green_50_100 else R.color.green_100
        }
        BaseColor.Pink -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.pink_50_10 else R.color.pink_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.pink_50_20 else R.color.pink_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.pink_50_30 else R.color.pink_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.pink_50_40 else R.color.pink_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.pink_50_50 else R.color.pink_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.pink_50_60 else R.color.pink_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.pink_50_70 else R.color.pink_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.pink_50_80 else R.color.pink_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.pink_50_90 else R.color.pink_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.pink_50_100 else R.color.pink_100
        }
        // Example: Red with I100 and isAlpha false gives R.color.red_100, while isAlpha true gives
        // R.color.red_50_100.
        BaseColor.Red -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.red_50_10 else R.color.red_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.red_50_20 else R.color.red_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.red_50_30 else R.color.red_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.red_50_40 else R.color.red_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.red_50_50 else R.color.red_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.red_50_60 else R.color.red_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.red_50_70 else R.color.red_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.red_50_80 else R.color.red_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.red_50_90 else R.color.red_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.red_50_100 else R.color.red_100
        }
        BaseColor.Blue -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.blue_50_10 else R.color.blue_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.blue_50_20 else R.color.blue_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.blue_50_30 else R.color.blue_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.blue_50_40 else R.color.blue_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.blue_50_50 else R.color.blue_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.blue_50_60 else R.color.blue_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.blue_50_70 else R.color.blue_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.blue_50_80 else R.color.blue_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.blue_50_90 else R.color.blue_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.blue_50_100 else R.color.blue_100
        }
        // Example: Yellow with I10 and isAlpha true gives R.color.yellow_50_10.
        BaseColor.Yellow -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.yellow_50_10 else R.color.yellow_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.yellow_50_20 else R.color.yellow_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.yellow_50_30 else R.color.yellow_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.yellow_50_40 else R.color.yellow_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.yellow_50_50 else R.color.yellow_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.yellow_50_60 else R.color.yellow_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.yellow_50_70 else R.color.yellow_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.yellow_50_80 else R.color.yellow_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.yellow_50_90 else R.color.yellow_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.yellow_50_100 else R.color.yellow_100
        }
        BaseColor.Gold -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.gold_50_10 else R.color.gold_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.gold_50_20 else R.color.gold_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.gold_50_30 else R.color.gold_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.gold_50_40 else R.color.gold_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.gold_50_50 else R.color.gold_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.gold_50_60 else R.color.gold_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.gold_50_70 else R.color.gold_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.gold_50_80 else R.color.gold_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.gold_50_90 else R.color.gold_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.gold_50_100 else R.color.gold_100
        }
        // Example: Orange with I60 and isAlpha false gives R.color.orange_60.
        BaseColor.Orange -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.orange_50_10 else R.color.orange_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.orange_50_20 else R.color.orange_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.orange_50_30 else R.color.orange_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.orange_50_40 else R.color.orange_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.orange_50_50 else R.color.orange_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.orange_50_60 else R.color.orange_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.orange_50_70 else R.color.orange_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.orange_50_80 else R.color.orange_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.orange_50_90 else R.color.orange_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.orange_50_100 else R.color.orange_100
        }
        BaseColor.Grape -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.grape_50_10 else R.color.grape_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.grape_50_20 else R.color.grape_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.grape_50_30 else R.color.grape_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.grape_50_40 else R.color.grape_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.grape_50_50 else R.color.grape_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.grape_50_60 else R.color.grape_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.grape_50_70 else R.color.grape_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.grape_50_80 else R.color.grape_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.grape_50_90 else R.color.grape_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.grape_50_100 else R.color.grape_100
        }
        // Forest is the last family; with I90 and isAlpha true it gives R.color.forest_50_90.
        BaseColor.Forest -> when(indicatif) {
            ColorsIndicatif.I10 -> if (isAlpha) R.color.forest_50_10 else R.color.forest_10
            ColorsIndicatif.I20 -> if (isAlpha) R.color.forest_50_20 else R.color.forest_20
            ColorsIndicatif.I30 -> if (isAlpha) R.color.forest_50_30 else R.color.forest_30
            ColorsIndicatif.I40 -> if (isAlpha) R.color.forest_50_40 else R.color.forest_40
            ColorsIndicatif.I50 -> if (isAlpha) R.color.forest_50_50 else R.color.forest_50
            ColorsIndicatif.I60 -> if (isAlpha) R.color.forest_50_60 else R.color.forest_60
            ColorsIndicatif.I70 -> if (isAlpha) R.color.forest_50_70 else R.color.forest_70
            ColorsIndicatif.I80 -> if (isAlpha) R.color.forest_50_80 else R.color.forest_80
            ColorsIndicatif.I90 -> if (isAlpha) R.color.forest_50_90 else R.color.forest_90
            ColorsIndicatif.I100 -> if (isAlpha) R.color.forest_50_100 else R.color.forest_100
        }
    }
    // Resolves the ID against the given context. A themed or night-mode context can yield a
    // different int for the same ID when the resource has qualified variants.
    return ContextCompat.getColor(context, color)
}
