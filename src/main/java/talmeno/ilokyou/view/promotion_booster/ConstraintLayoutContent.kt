/*
 * Composes the booster promotion card inside a ConstraintLayoutScope and captures the constraints
 * it produces. Each invocation resets the scope and then lays out an icon, a spacer gutter, a
 * title, a subtitle and, only when JSON data is present, a statistics block. After composition
 * succeeds, a SideEffect clones the scope's constraint container. The first snapshot seeds both
 * the start and end states, and every later snapshot is sent through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package talmeno.ilokyou.view.promotion_booster

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.channels.Channel
import talmeno.ilokyou.R
import talmeno.ilokyou.ui_compose.theme.typography

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val jsonNode: JsonNode?,
    private val onBoosterClicked: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Assigned on each invocation so that anything reading the tracker is tied to every
        // recomposition of this content.
        contentTracker.value = Unit
        // Only the first composition claims the source as Content; a value that is already set is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints left in the scope by the previous composition
        // before createRefs hands out fresh ones.
        scope.reset()
        with(scope) {
            val (image, card, text, text1, boosterStatistics) = createRefs()
            Image(
                painter = painterResource(R.drawable.ic_boost_gradiant_royal_purple_rounded),
                contentDescription = null,
                modifier = Modifier.constrainAs(image){
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                contentScale = ContentScale.Crop
            )

            // An invisible 16dp gutter pinned to the parent start; both texts start at its end, so
            // with their 16dp start padding the text sits 32dp in.
            Spacer(
                modifier = Modifier
                    .width(16.dp)
                    .constrainAs(card) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            )
            Text(
                modifier = Modifier.constrainAs(text){
                    top.linkTo(parent.top)
                    start.linkTo(card.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = "Envie de booster votre activité ?",
                color = colorResource(id = R.color.royal_60),
                style = typography.h1,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            Text(
                modifier = Modifier.constrainAs(text1){
                    top.linkTo(text.bottom, margin = 4.dp)
                    // Without JSON data the subtitle is the lowest element and closes the layout
                    // 16dp above the parent bottom; with data it ends at the top of the statistics
                    // block instead.
                    if (jsonNode == null) {
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    }  else {
                        bottom.linkTo(boosterStatistics.top)
                    }
                    start.linkTo(card.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }.padding(horizontal = 16.dp),
                text = "Activez l’option Booster !",
                color = colorResource(id = R.color.royal_60),
                style = typography.h1,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold
            )

            // The statistics block is composed only when JSON data exists, which matches the
            // subtitle's bottom link; its click is forwarded to onBoosterClicked.
            if (jsonNode != null) {
                encartBoosterStatistics(Modifier.constrainAs(boosterStatistics){
                    top.linkTo(text1.bottom, margin = 16.dp)
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }, jsonNode = jsonNode) {
                    onBoosterClicked()
                }

            }
        }

        SideEffect {
            // The container is cloned so that the stored or sent set is a separate object from the
            // container that the next composition rewrites.
            val clone = scope.containerObject.clone()
            val constraint = RawConstraintSet(clone)
            // On the first run both states are null, so start and end are seeded with the same
            // set; once both exist, each later set goes through the channel with trySend, which
            // does not suspend.
            if (start.value != null && end.value != null) {
                channel.trySend(constraint)
            } else {
                start.value = constraint
                end.value = start.value
            }
        }
    }
}
