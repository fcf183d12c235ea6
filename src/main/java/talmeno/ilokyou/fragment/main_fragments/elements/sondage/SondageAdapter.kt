/*
 * Renders a poll's answers as list rows, each with a label, a percentage and a fill bar.
 * updateList loads the answers and the poll total, then switches to results mode if any answer is
 * already marked as the user's. Until then each row is clickable and posts a vote through the
 * delegate's view model. A successful post reaches onSuccess, which bumps the counts, notifies the
 * host through updateVotes and rebinds every row in results mode. refId ties each pending post to
 * the poll that was on screen when it was sent.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.NewsfeedSondageAnswerItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.SondageItem.Answer
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

/**
 * Holds one poll at a time; the owning view holder feeds it a new answer list and refId on every
 * rebind.
 */
class SondageAdapter(private var delegate: NewsFeedAdaptersDelegate? = null) : RecyclerView.Adapter<AnswerViewHolder>() {

    /**
     * When true, rows show percentages and take no clicks; when false, rows are voting buttons.
     */
    var showAnswers = false
    /**
     * onSuccess changes fields on the Answer objects held here, so it edits the caller's Answer
     * instances in place.
     */
    private var items: List<Answer> = mutableListOf()
    /**
     * The poll-wide vote count that each row's percentage is divided by.
     */
    private var totalAnswers = 0
    /**
     * The "0" pattern prints no decimals and rounds half-even, so 37.5 becomes "38" and 33.33
     * becomes "33".
     */
    private val formatter = DecimalFormat("0")
    /**
     * Side of the square answer image in pixels; the view holder replaces this default with a
     * value based on screen width.
     */
    var squarePix = 50
    /**
     * Id of the poll currently shown, or -1 until the holder sets it.
     */
    var refId = -1

    fun updateList(items: MutableList<Answer>, totalAnswers: Int) {
        // Reset first so a poll the user has not voted on never keeps results mode from the
        // previously bound poll.
        showAnswers = false
        this.items = items
        for (answer in items)
            if (answer.didAnswer)
                showAnswers = true
        this.totalAnswers = totalAnswers
        notifyDataSetChanged()
    }

    /**
     * Called by onSuccess after the local counts go up, so the host can refresh its own total.
     */
    var updateVotes: () -> Unit = {}
    /**
     * Called on every row click before the vote is posted.
     */
    var onItemClick: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder(
            NewsfeedSondageAnswerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                // New rows start with an empty bar.
                it.fillL.setProgress(0)
                it.fillL.animate()
            }
        )
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind.run {
            val answer = items[position]

            if (items.size == -2) {
                val params: ViewGroup.MarginLayoutParams =
                    ConstraintLayout.LayoutParams(squarePix, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (position == 0)
                    params.setMargins(0, 0, dimenPx(R.dimen.gu_1), 0)
                layoutParam.layoutParams = params
                layoutMain.background =
                    ContextCompat.getDrawable(root.context, R.drawable.background_rounded_guyabano_8dp)
                layoutMain.orientation = LinearLayout.VERTICAL
                layoutMain.clipToOutline = true
                layoutMain.clipToPadding = true
                if (!answer.picUrl.isNullOrBlank()) {
                    layoutImg.ensureVisible()
                    layoutImg.layoutParams = LinearLayout.LayoutParams(squarePix, squarePix)
                    imgAnswer.load(answer.picUrl)
                } else layoutImg.ensureGone()
                layoutBackground.orientation = LinearLayout.VERTICAL
                layoutBackground.setHorizontalGravity(Gravity.CENTER)
                tvTotal.gravity = Gravity.CENTER
                tvQuestion.gravity = Gravity.CENTER
            } else {
                layoutImg.ensureGone()
                val params: ViewGroup.MarginLayoutParams =
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(0, 0, 0, dimenPx(R.dimen.gu_1))
                layoutParam.layoutParams = params
                layoutMain.orientation = LinearLayout.HORIZONTAL
                layoutBackground.setPadding(
                    dimenPx(R.dimen.gu_2),
                    dimenPx(R.dimen.gu_1),
                    dimenPx(R.dimen.gu_2),
                    dimenPx(R.dimen.gu_1)
                )
                layoutBackground.orientation = LinearLayout.HORIZONTAL
                layoutBackground.setHorizontalGravity(Gravity.START)
                layoutBackground.setVerticalGravity(Gravity.CENTER_VERTICAL)
                tvTotal.gravity = Gravity.END
                tvQuestion.gravity = Gravity.START
            }
            // Share of the poll for this answer; for example 3 of 8 votes gives 37.5, shown as 38
            // %. A zero total gives 0 instead of dividing by zero.
            val total =
                if (totalAnswers > 0) answer.totalAnswers.toFloat() * 100 / totalAnswers else 0
            tvQuestion.text = answer.answer
            fillL.setProgressBackgroundColor(R.color.neutral_10)
            if (showAnswers) {
                // Drops the voting listener so a row in results mode cannot send a second vote.
                root.setOnClickListener(null)
                tvTotal.ensureVisible()
                tvTotal.text = "${formatter.format(total)} %"
                // The bar takes the same rounded whole number that the label prints.
                fillL.setProgress(formatter.format(total).toInt())
                if (answer.didAnswer) {
                    layoutValid.background =
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.background_rounded_8dp_orange_70_lined
                        )
                    fillL.setProgressColor(R.color.orange_20)
                    tvQuestion.apply {
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(ContextCompat.getColor(root.context, R.color.orange_70))
                    }
                    tvTotal.apply {
                        setTextColor(ContextCompat.getColor(root.context, R.color.orange_70))
                        typeface = Typeface.DEFAULT_BOLD
                    }
                } else {
                    layoutValid.background = null
                    fillL.setProgressColor(R.color.orange_20)
                    tvQuestion.apply {
                        setTextColor(ContextCompat.getColor(root.context, R.color.text_color_primary))
                        typeface = Typeface.DEFAULT
                    }
                    tvTotal.apply {
                        setTextColor(ContextCompat.getColor(root.context, R.color.text_color_primary))
                        typeface = Typeface.DEFAULT
                    }
                }
                fillL.animate()
            } else {
                tvQuestion.typeface = Typeface.DEFAULT
                tvTotal.typeface = Typeface.DEFAULT
                tvQuestion.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_primary))
                tvTotal.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_primary))
                layoutValid.background = null
                // Keeps the bar empty so the split of votes stays hidden until the user votes.
                fillL.setProgress(0)
                fillL.animate()
                root.setOnDebouncedClickListener {
                    onItemClick()
                    // The id is read at click time so the callback can tell whether the holder has
                    // since been rebound to another poll.
                    val votedId = refId
                    // The vote is counted once, when the server has taken it, and only while the
                    // adapter still shows the same poll.
                    delegate?.postSondageViewModel()
                        ?.postAnswer(votedId, items[position].id, position) { pos ->
                            if (refId == votedId) onSuccess(pos)
                        }
                }
                tvTotal.ensureGone()
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Runs for the row index returned by the post. For example, an answer with 3 of 9 votes goes
     * to 4 of 10 and shows 40 %. It then rebinds every row, because the new total changes every
     * row's percentage.
     */
    fun onSuccess(pos: Int) {
        items[pos].didAnswer = true
        items[pos].totalAnswers++
        totalAnswers++
        updateVotes()
        showAnswers = true
        notifyDataSetChanged()
    }
}
