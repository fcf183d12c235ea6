/*
 * Drives a five-star rating row of Lottie views. Tapping star 4 or 5 plays a staggered animation
 * up to that star, while taps on stars 1 to 3 snap stars to full or empty without animation. The
 * binding's setup wires these handlers to clicks, reports each new count to a callback and returns
 * the shared state object as the controller.
 */
package talmeno.ilokyou.view.viewbinding

import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.InteractiveStarsBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

private class InteractiveStars(
    val stars: Array<LottieAnimationView>
) : InteractiveStarsController {
    var numberOfClickedStars: Int = 0
    /**
     * Tracks which animation the stars hold, so the four- and five-star handlers reload it only
     * when switching.
     */
    var currentAnimation: Int = R.raw.star_1

    init {
        stars.forEach { star ->
            star.setAnimation(currentAnimation)
        }
    }

    override fun getStars(): Int = numberOfClickedStars

    override fun setStars(amount: Int) {
        // Equal amounts do nothing, and values outside 0..5 match no branch.
        if (numberOfClickedStars != amount) {
            when {
                amount == 5 -> {
                    onFiveStarsClicked()
                }
                amount == 4 -> {
                    onFourStarsClicked()
                }
                amount in 1..3 -> {
                    onBelowFourStarsClicked(amount)
                }
                // Zero clears the count and rewinds every star to its first frame.
                amount == 0 -> {
                    numberOfClickedStars = 0
                    stars.forEach { star ->
                        star.frame = 0
                    }
                }
            }
        }
    }
}

private fun InteractiveStars.onFiveStarsClicked() {
    if (currentAnimation == R.raw.star_1) {
        stars.playAnimation(4) // Animate all 5 stars.
    } else {
        // Switch the stars over to the five-star animation.
        currentAnimation = R.raw.star_1
        stars.playAnimation(4, R.raw.star_1)
    }
    numberOfClickedStars = 5
}

private fun InteractiveStars.onFourStarsClicked() {
    if (currentAnimation == R.raw.star_2) {
        stars.playAnimation(3) // Animate the first 4 stars.
    } else {
        currentAnimation = R.raw.star_2
        stars.playAnimation(3, R.raw.star_2)
    }
    // The fifth star is rewound because a four-star choice can follow a five-star one.
    stars[4].frame = 0
    numberOfClickedStars = 4
}

private fun InteractiveStars.onBelowFourStarsClicked(clicked: Int) {
    numberOfClickedStars = clicked
    stars.setStarsCountWithoutAnimation(numberOfClickedStars)
}

/**
 * The end index is inclusive, so an end of 3 covers the first four stars; index 3 resumes after 50
 * * 3 + 50 = 200 ms.
 */
private fun Array<LottieAnimationView>.playAnimation(end: Int, @RawRes animation: Int) {
    for (i in 0..end) {
        val star = this[i]
        star.setAnimation(animation)
        star.frame = 1
        // Stagger the start of each star by 50 ms.
        star.postDelayed({
            star.resumeAnimation()
        }, 50 * i.toLong() + 50)
    }
}

/**
 * Keeps whatever animation each star already holds.
 */
private fun Array<LottieAnimationView>.playAnimation(end: Int) {
    for (i in 0..end) {
        val star = this[i]
        star.frame = 1
        // Stagger the start of each star by 50 ms.
        star.postDelayed({
            star.resumeAnimation()
        }, 50 * i.toLong() + 50)
    }
}

/**
 * Stars below the given count jump to full progress and the rest to frame 0; for example, 2 fills
 * indices 0 and 1 and clears indices 2 to 4.
 */
private fun Array<LottieAnimationView>.setStarsCountWithoutAnimation(stars: Int) {
    for (i in 0 until stars) {
        val star = this[i]
        star.cancelAnimation()
        star.progress = 1f
    }
    if (stars < size) {
        for (i in stars until size) {
            val star = this[i]
            star.cancelAnimation()
            star.frame = 0
        }
    }
}

fun InteractiveStarsBinding.setup(onStarsChange: (Int) -> Unit): InteractiveStarsController {
    val starsView: InteractiveStars = InteractiveStars(arrayOf(star1, star2, star3, star4, star5))
    // Clicks call the handlers directly, skipping the equality check in setStars, so tapping the
    // current star again reruns its handler and its callback.
    star5.setOnDebouncedClickListener {
        starsView.onFiveStarsClicked()
        onStarsChange(starsView.numberOfClickedStars)
    }
    star4.setOnDebouncedClickListener {
        starsView.onFourStarsClicked()
        onStarsChange(starsView.numberOfClickedStars)
    }
    star3.setOnDebouncedClickListener {
        starsView.onBelowFourStarsClicked(3)
        onStarsChange(3)
    }
    star2.setOnDebouncedClickListener {
        starsView.onBelowFourStarsClicked(2)
        onStarsChange(2)
    }
    star1.setOnDebouncedClickListener {
        starsView.onBelowFourStarsClicked(1)
        onStarsChange(1)
    }
    return starsView
}
