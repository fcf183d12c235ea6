package talmeno.ilokyou.fragment.pick_cat

/** Category pick modes with their associated size value. */
enum class PickCategorySize constructor(val size: Int) {
    /**
     * Negative values set AnyPick and SinglePick apart from ThreePick's positive size.
     */
    AnyPick(-1),
    SinglePick(-2),
    ThreePick(3);
}
