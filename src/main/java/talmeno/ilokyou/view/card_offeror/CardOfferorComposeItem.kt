/*
 * Compose UI for a profile offer card. The card has a header with avatar, identity lines, a status
 * sticker and an optional boost image, then a two-picture strip, then a rating and favourite line,
 * and in the compact card a send-request button. CardOfferComposeItem and CardOfferFullComposeItem
 * both read one OfferComposeItem and pass its fields down to CardHead, CardBody and
 * ReviewTextItem. Only the compact card adds Action, which calls the view model's
 * sendPublicSearchInPrivateFav and keeps a saveable sent flag. AVButtonComposeItem is the shared
 * pill button; it debounces taps through a saveable flag that is lowered before the click handler
 * runs and raised again through myTimer.
 */
package talmeno.ilokyou.view.card_offeror

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke

import coil.compose.AsyncImage

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.ui_compose.theme.typography
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.view.AVButtonSize
import talmeno.ilokyou.view.avatar_view.AvatarCompose
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem
import talmeno.ilokyou.view.avatar_view.AvatarSize

/**
 * Pill-shaped Material button whose colours all derive from one colour resource. Filled buttons
 * use mainColor as background, while outlined ones get a transparent background with a 1.dp border
 * and use mainColor for text and icon.
 */
@Composable
fun AVButtonComposeItem(
    size: AVButtonSize? = AVButtonSize.S,
    text: String,
    @ColorRes mainColor: Int = R.color.neutral_100,
    @DrawableRes icon: Int? = null,
    outlined: Boolean = false,
    onClick: () -> Unit
) {
    // A null size falls back to S, the same as the default, so callers can pass an optional size
    // straight through.
    val buttonSize = size ?: AVButtonSize.S
    // Shared debounce flag: while it is false, taps are ignored. rememberSaveable keeps its value
    // across recreation through saved instance state.
    val canClick = rememberSaveable { mutableStateOf(true) }
    // Picks a text colour that contrasts with the background: outlined gives mainColor, filled
    // with any colour but white gives white, and filled white gives neutral_100. Example:
    // mainColor = white with outlined = false gives neutral_100 text on a white button.
    val textColor = when {
        outlined -> mainColor
        mainColor != R.color.white -> R.color.white
        else -> R.color.neutral_100
    }
    // Same mapping as textColor with the test written the other way round; keep the two in step so
    // icon and label always share a colour.
    val iconColor = when {
        outlined -> mainColor
        mainColor == R.color.white -> R.color.neutral_100
        else -> R.color.white
    }
    val click = click@{
        // The flag is lowered before onClick runs, so a tap arriving before the timer fires
        // returns here without calling onClick again.
        if (!canClick.value) return@click
        canClick.value = false
        onClick()
        // réactive le btn selon un interval défini en parramètre
        myTimer(500L) {
            canClick.value = true
        }
    }

    // A 0.dp border for filled buttons lets one BorderStroke expression serve both styles, and
    // elevation = null removes the default shadow.
    Button(
        onClick = { click() },
        elevation = null,
        shape = RoundedCornerShape(30.dp),
        border = BorderStroke(
            width = if (outlined) 1.dp else 0.dp, color = colorResource(mainColor)
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = if (outlined) R.color.transparent else mainColor)
        ),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(buttonSize.dimenHorizontal),
            vertical = dimensionResource(buttonSize.dimenVertical)
        ),
        content = {
            if (icon != null) {
                // size is applied before padding, so the 8.dp end gap is taken from inside the
                // icon's fixed box rather than added outside it.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "Button icon",
                    modifier = Modifier
                        .size(dimensionResource(id = buttonSize.iconSize))
                        .padding(end = 8.dp),
                    tint = colorResource(iconColor)
                )
            }
            Text(
                text = text,
                color = colorResource(id = textColor),
                fontSize = dimensionResource(id = buttonSize.textSize).value.sp,
                style = typography.h1
            )
        }
    )
}

/**
 * Centered send-request button for one user. Its label, icon and style follow the saveable sended
 * flag: outlined "Envoyer ma demande" before sending, filled with a check icon after.
 */
@Composable
fun Action(
    userId: Long,
    displayName: String,
    viewModel: CreateSearchViewModel?,
    matomoTracker: MatomoTracker? = null,
) {
    val context = LocalContext.current
    // The state object itself is handed to ActionPrivatePostClick, so a callback outside the
    // composable can switch the button. rememberSaveable keeps the sent look across recreation.
    val sended = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AVButtonComposeItem(
            text = if (sended.value) "Demande envoyée" else "Envoyer ma demande",
            icon = if (sended.value) R.drawable.ic_check_dp16_regular else null,
            outlined = !sended.value,
            onClick = {
                if (sended.value) return@AVButtonComposeItem
                // Only the success callback flips sended, so after a failed send the button keeps
                // offering to send again. With a null viewModel nothing is called.
                viewModel?.sendPublicSearchInPrivateFav(
                    userId,
                    ActionPrivatePostClick(matomoTracker, context, displayName, sended),
                    ActionPostErrorHandler(context)
                )
            }
        )
    }
}

/**
 * Lays out two remote pictures side by side with a 1.dp gap. Both images receive the same caller
 * modifier, so they get identical size constraints, and a pending or failed load shows the same
 * placeholder drawable.
 */
@Composable
fun CardBody(pictures: Pair<String, String>, modifier: Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {

        // FillWidth scales each picture to the width of its slot; the height comes from the
        // caller's modifier.
        AsyncImage(
            model = pictures.first, contentDescription = "picture place holder 1",
            modifier = modifier,
            placeholder = painterResource(id = R.drawable.ic_picture_place_holder),
            error = painterResource(id = R.drawable.ic_picture_place_holder),
            contentScale = ContentScale.FillWidth,
        )

        AsyncImage(
            model = pictures.second, contentDescription = "picture place holder 2",
            modifier = modifier,
            placeholder = painterResource(id = R.drawable.ic_picture_place_holder),
            error = painterResource(id = R.drawable.ic_picture_place_holder),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Stacks the header layers in one Box. Later children draw over earlier ones, so the boost image
 * sits beneath the user details and the status sticker is drawn last, at the top-end corner.
 */
@Composable
fun CardHead(offer: OfferComposeItem) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only boosted offers get the background image; otherwise the Box holds just the user
        // details and the sticker.
        if (offer.isBoosted) {
            Image(
                painter = painterResource(id = R.drawable.ic_boost_gradiant_royal_purple_rounded),
                contentDescription = "image description",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.align(alignment = Alignment.TopStart),
            )
        }

        UserHeadItem(
            offer.avatar,
            name = offer.displayName,
            description = offer.description,
            localisation = offer.localisation,
            lastConnection = offer.lastConnection,
        )

        // The sticker's alignment is passed in through its modifier because align is only
        // available in this BoxScope.
        StickerStatusPro(
            offer.statusPro,
            modifier = Modifier.align(alignment = Alignment.TopEnd),
        )
    }
}

/**
 * Compact card with a 268.dp width cap and the send button. The modifier parameter is a callback
 * rather than a Modifier: it is invoked with the card's border-and-clip modifier, and since it
 * returns Unit nothing the caller does changes the Surface.
 */
@Composable
fun CardOfferComposeItem(
    offer: OfferComposeItem,
    viewModel: CreateSearchViewModel?,
    matomoTracker: MatomoTracker? = null,
    modifier: (Modifier) -> Unit,
) {
    Column() {
        if (offer.isBoosted) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier,
                    text = "Profil boosté",
                    color = colorResource(id = R.color.royal_60),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = typography.subtitle2,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle_info_dp16_regular),
                    contentDescription = "Button icon",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(12.dp),
                    tint = colorResource(R.color.royal_60),
                )
            }
        }

        // The border and the clip use the same 8.dp shape, so the outline and the clipped content
        // share rounded corners.
        val borderModifier: Modifier = Modifier.border(
            1.dp,
            color = colorResource(R.color.neutral_20),
            shape = RoundedCornerShape(8.dp)
        ).clip(RoundedCornerShape(8.dp))
        // Runs on every recomposition of this Column, handing the same border modifier chain to
        // the caller each time.
        modifier.invoke(borderModifier)
        // widthIn keeps the card at most 268.dp wide while letting narrower content shrink it.
        Surface(
            modifier = borderModifier
                .widthIn(min = 0.dp, max = 268.dp),
            color = colorResource(id = R.color.white),
        ) {
            Column() {
                CardHead(offer)
                // Pictures are 78.dp tall in this card; the full card uses 100.dp.
                CardBody(offer.picture, modifier = Modifier
                    .height(78.dp)
                    .weight(1f))
                ReviewTextItem(
                    reviewValue = offer.reviewValue,
                    reviewCount = offer.reviewCount,
                    isFav = offer.isFav
                )
                // Only this variant takes the view model, which Action needs to send the request.
                Action(offer.userId, offer.displayName, viewModel = viewModel, matomoTracker = matomoTracker)
            }
        }
    }
}

/**
 * Card variant without the send button. It has no wrapping Column, so the optional boosted row and
 * the Surface are emitted straight into the caller's layout and stack only if the caller arranges
 * its children vertically.
 */
@Composable
fun CardOfferFullComposeItem(
    offer: OfferComposeItem,
) {
    if (offer.isBoosted) {
        // Same boosted label as the compact card, given 16.dp horizontal padding so it lines up
        // with the Surface below.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier,
                text = "Profil boosté",
                color = colorResource(id = R.color.royal_60),
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = typography.subtitle2,
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_circle_info_dp16_regular),
                contentDescription = "Button icon",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(12.dp),
                tint = colorResource(R.color.royal_60),
            )
        }
    }

    // Padding comes before border and clip, so the 16.dp margin lies outside the outline.
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .border(
                1.dp,
                color = colorResource(R.color.neutral_20),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp)),
        color = colorResource(id = R.color.white),
    ) {
        Column() {
            CardHead(offer)
            CardBody(offer.picture, modifier = Modifier
                .height(100.dp)
                .weight(1f))

            ReviewTextItem(
                reviewValue = offer.reviewValue,
                reviewCount = offer.reviewCount,
                isFav = offer.isFav
            )
        }
    }
}

/**
 * Rating line with a star, the score out of 5 and a review count on the left, plus a "Favori"
 * badge on the right when isFav is true. A count of zero switches to a grey star, "-/5" and an
 * empty count, whatever reviewValue holds.
 */
@Composable
fun ReviewTextItem(
    reviewValue: Double,
    reviewCount: Int,
    isFav: Boolean
) {
    // The end padding is 0 here because the favourite row adds its own 16.dp end padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the rating block take all width left over after the favourite badge,
        // which pushes the badge to the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(
                    id = if (reviewCount == 0) R.drawable.ic_star_bright_grey else R.drawable.ic_star
                ),
                contentDescription = "stars",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.padding(end = 4.dp),
            )
            Text(
                text = if (reviewCount == 0) "-/5" else reviewValue.toAvString() + "/5",
                style = typography.h2,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Example: reviewCount = 42 gives plural = "s" and the text "(42 avis)", while 0 gives
            // an empty string.
            Text(
                text = when (reviewCount) {
                    0 -> ""
                    else -> {
                        val plural = if (reviewCount == 1) "" else "s"
                        "($reviewCount avi$plural)"
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                style = typography.body1,
            )
        }
        if (isFav) {
            Row(
                modifier = Modifier.padding(end = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_heart_dp16_solid),
                    contentDescription = "Button icon",
                    modifier = Modifier.size(13.dp),
                    tint = colorResource(id = R.color.pink_60)
                )
                // The size is the text_label dimension read as a dp number and reused as an sp
                // value.
                Text(
                    text = "Favori",
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = dimensionResource(id = R.dimen.text_label).value.sp,
                    style = typography.h2,
                )
            }
        }
    }
}

/**
 * Rounded status chip whose label comes from the status's string resource. isPro selects a grape
 * background and text colour; otherwise neutral shades are used.
 */
@Composable
fun StickerStatusPro(statusPro: StatusPro, modifier: Modifier) {
    // clip comes before background so the fill takes the 5.dp rounded shape, and padding comes
    // last so it adds space inside the coloured area.
    Text(
        text = stringResource(statusPro.resourceName),
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .background(
                if (statusPro.isPro) colorResource(R.color.grape_20)
                else colorResource(R.color.neutral_20)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = if (statusPro.isPro) colorResource(R.color.grape_80) else colorResource(R.color.neutral_90),
        fontSize = 13.sp,
        style = typography.h1,
    )
}

/**
 * Design-time preview showing the compact and the full card one above the other with the same
 * sample offer. Only isFav differs, so the favourite badge appears on the first card alone.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true, backgroundColor = 0)
fun Test() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val pro = StatusPro.ENTREPRISE
        val item = AvatarComposeItem(123L, "", true, true, 0, false)
        // The empty modifier callback discards the border modifier that the card hands out.
        CardOfferComposeItem(
            OfferComposeItem(
                userId = 1,
                displayName = "Michel",
                description = "Plombier à mes heures perdues",
                localisation = "nantes (Jean-Macé) - 6,2km",
                lastConnection = "En Ligne",
                statusPro = pro,
                avatar = item,
                isBoosted = true,
                isFav = true,
                picture = Pair("", ""),
                reviewValue = 4.5,
                reviewCount = 42
            ),
            viewModel = null,
            modifier = {},
        )

        Spacer(modifier = Modifier.height(16.dp))

        val item1 = AvatarComposeItem(123L, "", true, true, 0, false)
        CardOfferFullComposeItem(
            OfferComposeItem(
                userId = 1,
                displayName = "Michel",
                description = "Plombier à mes heures perdues",
                localisation = "nantes (Jean-Macé) - 6,2km",
                lastConnection = "En Ligne",
                statusPro = pro,
                avatar = item1,
                isBoosted = true,
                isFav = false,
                picture = Pair("", ""),
                reviewValue = 4.5,
                reviewCount = 42
            )
        )
    }
}

/**
 * Avatar on the left and four single-line texts on the right: name, description, location and last
 * connection. Each text ellipsizes instead of wrapping, so the header height does not depend on
 * text length.
 */
@Composable
fun UserHeadItem(
    avatar: AvatarComposeItem,
    name: String,
    description: String,
    localisation: String,
    lastConnection: String
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Box adds a 10.dp top offset so the avatar lines up with the text column, which has
        // the same top padding.
        Box(
            modifier = Modifier
                .padding(top = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AvatarCompose(AvatarSize.L, avatar)
        }
        // fillMaxWidth here takes only the width left after the avatar, because the Row measures
        // the avatar Box first.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                style = typography.h1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = description,
                fontWeight = FontWeight.SemiBold,
                style = typography.subtitle2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = localisation,
                style = typography.subtitle2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = lastConnection,
                style = typography.subtitle2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
