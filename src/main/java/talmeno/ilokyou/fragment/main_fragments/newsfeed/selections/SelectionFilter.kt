/*
 * Each filter carries a fixed string value, for example OnlyPro with "only_pro".
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed.selections

enum class SelectionFilter(val apiValue: String) {
    All("all"),
    OnlyPro("only_pro"),
    NoAnswer("no_answer")
}
