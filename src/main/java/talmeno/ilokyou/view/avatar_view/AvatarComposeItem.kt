/*
 * Draws one circular user avatar in Compose from an AvatarComposeItem, using the AvatarSize
 * dimensions to size and place everything. Around the image it may draw a "new user" badge and one
 * corner indicator: a bolt when isDDl is set, otherwise a green dot or a "N min" label chosen from
 * lastConnexion. A preview at the end renders several combinations.
 */
package talmeno.ilokyou.view.avatar_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import talmeno.ilokyou.R

/**
 * lastConnexion is read as minutes since the last connection, and null counts as 60. isDDl
 * switches the corner indicator to the bolt and suppresses the new-user badge.
 */
data class AvatarComposeItem(
    val userId: Long,
    val url: String?,
    val isNew: Boolean,
    val isPro: Boolean,
    val lastConnexion: Int? = null,
    val isDDl: Boolean = false
)

@Composable
fun AvatarCompose(
    avatarSize: AvatarSize,
    avatarModel: AvatarComposeItem,
    onClick: (() -> Unit)? = null,
) {

    val context = LocalContext.current
    val view = LocalView.current

    /**
     * A missing value becomes 60, which falls in the "more than 59" range, so no corner indicator
     * is drawn but a new user still gets the badge.
     */
    val minutes = avatarModel.lastConnexion ?: 60



    /**
     * For Profile, and for L with isDDl, the container background is a white or yellow circle. The
     * avatar's 6.dp or 3.dp margins leave that circle showing as a ring around the photo.
     */
    ConstraintLayout(modifier = Modifier
        .wrapContentSize()
        .background(
            colorResource(
                if (avatarSize == AvatarSize.Profile) R.color.white
                else if (avatarSize == AvatarSize.L && avatarModel.isDDl) R.color.yellow_50
                else R.color.transparent
            ), CircleShape
        )
        .pointerInput(Unit) {
            // Only taps are handled, and they call onClick. The long-press handler is empty, and a
            // null onClick makes taps do nothing.
            detectTapGestures(
                onLongPress = {
                },
                onTap = {
                    onClick?.invoke()
                }
            )
        }
    ) {

        val (avatar, connexion, newUser) = createRefs()

        AsyncImage(
            model = avatarModel.url,
            contentDescription = "avatar",
            modifier = Modifier
                .size(avatarSize.baseSize)
                .clip(CircleShape)
                .constrainAs(avatar) {
                    // The top, start and end margins follow the same ring rule as the background
                    // colour, so the photo sits centred inside the ring.
                    top.linkTo(parent.top,
                        margin = if (avatarSize == AvatarSize.Profile) 6.dp
                        else if (avatarSize == AvatarSize.L && avatarModel.isDDl) 3.dp
                        else 0.dp
                    )
                    // A negative lastConnexionBottom takes priority over the ring rule. In that
                    // case the bottom margin becomes the negated lastConnexionRight; for example,
                    // -4.dp gives a 4.dp gap.
                    bottom.linkTo(parent.bottom,
                        margin =
                        if (avatarSize.lastConnexionBottom < 0.dp) avatarSize.lastConnexionRight * -1
                        else if (avatarSize == AvatarSize.Profile) 6.dp
                        else if (avatarSize == AvatarSize.L && avatarModel.isDDl) 3.dp
                        else 0.dp
                    )
                    start.linkTo(parent.start,
                        margin = if (avatarSize == AvatarSize.Profile) 6.dp
                        else if (avatarSize == AvatarSize.L && avatarModel.isDDl) 3.dp
                        else 0.dp
                    )
                    end.linkTo(parent.end,
                        margin = if (avatarSize == AvatarSize.Profile) 6.dp
                        else if (avatarSize == AvatarSize.L && avatarModel.isDDl) 3.dp
                        else 0.dp
                    )
                },
            placeholder = painterResource(id = R.drawable.avatar),
            error = painterResource(id = R.drawable.avatar),

            )

        //New user
        if (
            (avatarModel.isNew && minutes < 5
                    && !avatarModel.isDDl)
            ||
            (avatarModel.isNew && minutes > 59
                    && !avatarModel.isDDl)
        ) {
            // The badge appears only for a new user without isDDl whose minutes are below 5 or
            // above 59, so a 30-minute label and the badge never show together. isPro picks the
            // pro drawable. The rotation is -25 + 55 = 30 degrees. The badge is the same size as
            // the photo and is linked to all four of its edges, so it lies over the photo.
            Image(
                imageVector = ImageVector.vectorResource(
                    id = if (avatarModel.isPro)
                        R.drawable.ic_badge_new_user_pro
                    else
                        R.drawable.ic_badge_new_user
                ),
                contentDescription = "newUser",
                modifier = Modifier
                    .rotate(-25f + 55)
                    .size(avatarSize.baseSize)
                    .clip(CircleShape)
                    .constrainAs(newUser) {
                        top.linkTo(avatar.top)
                        bottom.linkTo(avatar.bottom)
                        start.linkTo(avatar.start)
                        end.linkTo(avatar.end)
                    },
            )
        }

        //DDL
        if (avatarModel.isDDl) {
            // With isDDl the bolt takes the corner slot whatever the minutes are. The inner
            // padding of borderHeight + 1.dp keeps the tinted icon inside the white border.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_bolt_lightning_dp16_solid),
                contentDescription = "connecter",
                colorFilter = ColorFilter.tint(colorResource(id = R.color.yellow_70)),
                modifier = Modifier
                    .size(avatarSize.onlineSize)
                    .background(color = colorResource(id = R.color.yellow_20), CircleShape)
                    .clip(CircleShape)
                    .border(avatarSize.borderHeight, colorResource(id = R.color.white), CircleShape)
                    .padding(avatarSize.borderHeight + 1.dp)
                    .constrainAs(connexion) {
                        end.linkTo(
                            avatar.end,
                            margin = avatarSize.onlineMargin
                        )
                        bottom.linkTo(
                            avatar.bottom,
                            margin = avatarSize.onlineMargin
                        )
                    }
            )
        }
        //Online
        else {
            // Above 59 minutes nothing is drawn, and this includes the default of 60 used for
            // null.
            if (minutes > 59) {
            } else if (minutes < 5) {
                // Below 5 minutes a green dot is drawn. This range also covers negative values
                // such as the -5 placeholder in AvatarXmlView.
                Spacer(
                    modifier = Modifier
                        .size(avatarSize.onlineSize)
                        .clip(CircleShape)
                        .border(
                            avatarSize.borderHeight, colorResource(id = R.color.white),
                            CircleShape
                        )
                        .background(color = colorResource(id = R.color.positive), CircleShape)
                        .constrainAs(connexion) {
                            end.linkTo(
                                avatar.end,
                                margin = avatarSize.onlineMargin
                            )
                            bottom.linkTo(
                                avatar.bottom,
                                margin = avatarSize.onlineMargin
                            )
                        }
                )
            } else {
                // From 5 to 59 minutes a label such as "30 min" is drawn. Its corner radius is
                // half of baseSize, which gives a pill shape, and it is placed with the
                // lastConnexion margins instead of onlineMargin.
                Text(
                    text = "$minutes min",
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.green_30),
                            RoundedCornerShape(avatarSize.baseSize / 2)
                        )
                        .border(
                            avatarSize.borderHeight, colorResource(id = R.color.white),
                            RoundedCornerShape(avatarSize.baseSize / 2)
                        )
                        .padding(
                            vertical = avatarSize.borderHeight,
                            horizontal = avatarSize.borderHeight * 2
                        )
                        .constrainAs(connexion) {
                            end.linkTo(
                                avatar.end,
                                margin = avatarSize.lastConnexionRight
                            )
                            bottom.linkTo(
                                avatar.bottom,
                                margin = avatarSize.lastConnexionBottom
                            )
                        },

                    color = colorResource(id = R.color.green_80),
                    fontSize = avatarSize.textSize.sp,
                    fontFamily = FontFamily(Font(R.font.tt_chocolates_medium)),
                )
            }
        }
    }
}

/**
 * The preview traces four cases. An L new user at 60 minutes gets the badge and no indicator. L
 * with isDDl at 59 and at 4 minutes gets the bolt and no badge. An XS new pro user at 0 minutes
 * gets the pro badge and a green dot.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true, backgroundColor = 10001026)
fun PreviewMessageCard() {
    Column(
        Modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        val dp = 16.dp
        AvatarCompose(AvatarSize.L, AvatarComposeItem(123L, "", true, false, 60, false), null)
        Spacer(modifier = Modifier.height(dp))
        AvatarCompose(AvatarSize.L, AvatarComposeItem(123L, "", true, true, 59, true), null)
        Spacer(modifier = Modifier.height(dp))
        AvatarCompose(AvatarSize.L, AvatarComposeItem(123L, "", true, true, 4, true), null)
        Spacer(modifier = Modifier.height(dp))
        AvatarCompose(AvatarSize.XS, AvatarComposeItem(123L, "", true, true, 0, false), null)
      }
}
