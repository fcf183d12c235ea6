/*
 * Draws a compliment in three layouts: a selectable card, a profile tile with a count badge, and a
 * one-line pill for reviews. The card and the profile tile both call ComplimentView and pass it a
 * modifier that styles only the icon, while the pill draws its own smaller icon and label. Every
 * layout takes its icon, tint, background and text resource ids from compliment.compliment and
 * reads compliment.selected.value, but only the card changes that value. Test places sample
 * entries side by side for the preview.
 */
package talmeno.ilokyou.view.compliments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import talmeno.ilokyou.R
import talmeno.ilokyou.ui_compose.theme.typography

/**
 * Selectable card of fixed size (124 by 116dp) whose border is 2dp and darker while the compliment
 * is selected and 1dp and light otherwise.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComplimentCardComposeItem(
    compliment: ComplimentModel,
    onClick: () -> Unit
) {
    val color = colorResource(id = R.color.white)

    // The caller's onClick runs before the flip, so while it runs the model still holds the old
    // selection; the flip uses isSelected, which is read before onClick is called.
    Surface(
        onClick = {
            val isSelected = compliment.selected.value
            onClick()
            compliment.selected.value = !isSelected
        },
        modifier = Modifier
            .border(
                width = if (compliment.selected.value) 2.dp else 1.dp,
                color = colorResource(id = if (compliment.selected.value) R.color.neutral_100 else R.color.neutral_20),
                shape = RoundedCornerShape(8.dp)
            )
            .size(width = 124.dp, height = 116.dp)
            .clip(RoundedCornerShape(8.dp)),
        color = color
    ) {
        // Modifiers apply from the outside in: clip and background cover the padded area, so the
        // colored circle is 16 + 32 + 16 = 64dp across with a 32dp icon in the middle.
        ComplimentView(
            compliment = compliment,
            textSize = 13.sp,
            modifier = Modifier
                .clip(CircleShape)
                .background(colorResource(id = compliment.compliment.background))
                .padding(16.dp)
                .size(32.dp)
        )
    }
}


/**
 * Profile tile that shows the compliment with how many times it was received, given as number.
 */
@Composable
fun ComplimentOnProfileComposeItem(
    compliment: ComplimentModel,
    number: Int
) {
    Box (
        modifier = Modifier
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 8.dp,
                bottom = 0.dp
            )
            .size(width = 103.dp, height = 96.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Same layout as the card with a smaller icon: 16 + 28 + 16 gives a 60dp circle inside the
        // 103 by 96dp tile.
        ComplimentView(
            compliment = compliment,
            textSize = 12.sp,
            modifier = Modifier
                .clip(CircleShape)
                .background(colorResource(id = compliment.compliment.background))
                .padding(16.dp)
                .size(28.dp)
        )
        // Badge sits at the tile's top end, moved 20dp in from the right edge by its end padding;
        // the Int passed to RoundedCornerShape is a percent of the size, and the clip that follows
        // makes the white fill round.
        Box(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 0.dp
                )
                .border(
                    width = 1.dp,
                    color =  colorResource(id = R.color.neutral_60),
                    shape = RoundedCornerShape(60)
                )
                .clip(CircleShape)
                .background(colorResource(id = R.color.white))
                .align(Alignment.TopEnd)

        ) {
            // The count is printed as given, so 120 shows as three digits and the badge grows
            // wider than for 5; the 7dp side padding keeps a margin around the digits.
            Text(
                text = number.toString(),
                modifier = Modifier
                    .padding(
                        horizontal = 7.dp,
                        vertical = 2.dp
                    ).align(Alignment.Center),
                color = colorResource(id = R.color.neutral_60),
                fontSize = 12.sp,
                style = typography.h1
            )
        }
    }
}

/**
 * Pill-shaped row for reviews. Its border follows the selection like the card, but this item has
 * no click handler, so it only shows the current value.
 */
@Composable
fun ComplimentReviewItem(
    compliment: ComplimentModel
) {
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = colorResource(id = if (compliment.selected.value) R.color.neutral_100 else R.color.neutral_20),
                shape = RoundedCornerShape(40.dp)
            )
            .clip(RoundedCornerShape(40.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 8 + 14 + 8 gives a 30dp colored circle around a 14dp icon.
        Icon(
            painterResource(compliment.compliment.iconDrawable),
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .background(colorResource(id = compliment.compliment.background))
                .padding(8.dp)
                .size(14.dp),
            tint = colorResource(compliment.compliment.iconColor)
        )
        // Limited to one line so the pill keeps a single height; the 16dp end padding keeps the
        // text clear of the rounded end.
        Text(
            text = stringResource(id = compliment.compliment.text),
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .align(Alignment.CenterVertically),
            color = colorResource(id = R.color.neutral_90),
            fontSize = 11.sp,
            maxLines = 1,
            style = typography.h1
        )
    }
}

/**
 * Icon above a centered label. The modifier passed in is applied only to the Icon, so each caller
 * sets the circle size. The column fills whatever size the parent gives it.
 */
@Composable
fun ComplimentView (
    compliment: ComplimentModel,
    textSize: TextUnit,
    modifier: Modifier
) {
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 4.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painterResource(compliment.compliment.iconDrawable),
            contentDescription = "",
            modifier = modifier,
            tint = colorResource(compliment.compliment.iconColor)
        )
        // minLines = 2 keeps a label of one line as tall as one of two lines, so tiles in a row
        // line up.
        Text(
            text = stringResource(id = compliment.compliment.text),
            modifier = Modifier.padding(
                top = 4.dp
            ),
            fontSize = textSize,
            style = typography.h1,
            textAlign = TextAlign.Center,
            minLines = 2
        )
    }
}

/**
 * Preview only: each model is built inline, so a card tap changes a model that is not kept
 * anywhere else.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
fun Test(){
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComplimentCardComposeItem(compliment = ComplimentModel(ComplimentEntity.GOOD_VALUE), onClick = {})
        Spacer(Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Counts of 120, 99 and 5 show the badge with three, two and one digits.
            ComplimentOnProfileComposeItem(compliment = (ComplimentModel(ComplimentEntity.GOOD_VALUE)), 120)
            ComplimentOnProfileComposeItem(compliment = (ComplimentModel(ComplimentEntity.VERY_KIND)), 99)
            ComplimentOnProfileComposeItem(compliment = (ComplimentModel(ComplimentEntity.VERY_REACTIVE)), 5)
        }
        Spacer(Modifier.height(16.dp))
        ComplimentReviewItem(ComplimentModel(ComplimentEntity.VERY_KIND))
    }
}
