/*
 * Renders a bordered promotional card that, when tapped, calls the caller's callback and then
 * opens NavigatorActivity on a BoosterInfoDestination built with BASIC_SUBSCRIBE.
 * EncartBoosterView always shows a background image and two headings. When it is given a JSON
 * node, it also adds encartBoosterStatistics and moves the second heading to make room for it. The
 * statistics block reads three keys from the node, shows each through StatisticBoosterItemCompose
 * as "x" followed by a value, and ends with a button that repeats the card's navigation. Test
 * previews the card both without data and with sample data.
 */
package talmeno.ilokyou.view.promotion_booster

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.annotation.StringRes
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.ui_compose.theme.typography
import talmeno.ilokyou.view.card_offeror.AVButtonComposeItem

/**
 * A null node gives a text-only card; a non-null node adds the statistics block. On a click, the
 * callback runs first and the activity is started after it.
 */
@Composable
fun EncartBoosterView(node : JsonNode?,
                      onBoosterClicked : () -> Unit) {
	// The context is read here, during composition, because the click lambda runs later, outside
	// composition, where LocalContext.current cannot be read.
	val context = LocalContext.current
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.clickable {
				onBoosterClicked()
				val data = NavigatorActivity.newIntent(context, BoosterInfoDestination(fromWhichAction.BASIC_SUBSCRIBE))
				context.startActivity(data)
			},
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start)
	{
		// The border and the clip use the same 8dp shape, so the cropped image's corners follow
		// the border.
		ConstraintLayout(
			modifier = Modifier
				.fillMaxWidth()
				.border(2.dp, color = colorResource(id = R.color.royal_60), shape = RoundedCornerShape(8.dp))
				.clip(RoundedCornerShape(8.dp))
		) {
			// The encartBooster reference is attached only when node is non-null, and subsubtitle
			// refers to it only in that same case.
			val (image,
				spacer,
				subtitle,
				subsubtitle,
				encartBooster) = createRefs()

			// The image is centred on both axes with an 8dp end margin. It is declared first, so
			// the later text is drawn over it.
			Image(
				modifier = Modifier.constrainAs(image) {
					linkTo(parent.top, parent.bottom)
					linkTo(parent.start, parent.end)
					end.linkTo(parent.end, 8.dp)
				},
				painter = painterResource(id = R.drawable.ic_boost_gradiant_royal_purple_rounded),
				contentDescription = null,
				contentScale = ContentScale.Crop
			)

			// This spacer has no height, so its bottom sits 8dp below the parent's top. It is an
			// anchor that subtitle and subsubtitle are constrained against.
			Spacer(modifier = Modifier
				.width(16.dp)
				.constrainAs(spacer) {
					top.linkTo(parent.top, 8.dp)
					end.linkTo(parent.end, 8.dp)
				})

			Text(modifier = Modifier
				.constrainAs(subtitle) {
					// Bias 0 holds the title against the parent's top instead of centring it in
					// the gap above the spacer's bottom.
					linkTo(parent.top, spacer.bottom, bias = 0f)
					linkTo(parent.start, parent.end)
					// fillToConstraints spans the title across the parent, and the padding then
					// insets the text by 16dp on each side.
					width = Dimension.fillToConstraints
				}
				.padding(start = 16.dp, top = 16.dp, end = 16.dp),
				color = colorResource(id = R.color.royal_60),
				text = "Envie de booster votre activité ?",
				fontSize = 16.sp,
				fontWeight = FontWeight.Bold,
				textAlign = TextAlign.Center,
				style = typography.h1)

			Text(modifier = Modifier.constrainAs(subsubtitle) {
				// With no data, the heading is centred between the title and the card's bottom and
				// spans the full width.
				if(node == null) {
					linkTo(subtitle.bottom, parent.bottom)
					linkTo(parent.start, parent.end)
				}
				else {
					// Sits above the statistics block when it is shown
					linkTo(subtitle.bottom, encartBooster.top, bottomMargin = 8.dp, bias = 0f)
					// The end is 8dp before the spacer's start, so this heading is narrower than
					// the title.
					linkTo(parent.start, spacer.start, endMargin = 8.dp)
				}
				width = Dimension.fillToConstraints
			}.padding(horizontal = 16.dp),
				color = colorResource(id = R.color.royal_60),
				text = "Activez l’option Booster !",
				fontSize = 16.sp,
				fontWeight = FontWeight.SemiBold,
				textAlign = TextAlign.Center,
				style = typography.h1)

			// The statistics are composed only when data is present, which keeps the encartBooster
			// constraints consistent with subsubtitle.
			if(node != null) {
				encartBoosterStatistics(modifier = Modifier.constrainAs(encartBooster) {
					linkTo(subsubtitle.bottom, parent.bottom)
					linkTo(parent.start, parent.end)
					width = Dimension.fillToConstraints
				},
					jsonNode = node,
					onBoosterClicked = { onBoosterClicked() })
			}
		}
	}
}

/**
 * Preview that stacks the no-data card above a card built from a small JSON sample.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true, backgroundColor = 0)
fun Test() {
	// The "favorites" value is a decimal, so asText later displays it as "2.9" next to the
	// integers "4" and "3".
	var encartBoosterData = jacksonObjectMapper()
		.readTree("{\n" +
				"    \"reviews\": 3,\n" +
				"    \"private_searches\" : 4,\n" +
				"    \"favorites\" : 2.9\n" + "}")

	Column() {
		EncartBoosterView(null, { })
		Spacer(modifier = Modifier.height(48.dp))
		EncartBoosterView(encartBoosterData, { })
		Spacer(modifier = Modifier.height(48.dp))
	}
}

/**
 * Three weighted items share the row width equally. The row's IntrinsicSize.Max height lets each
 * separator's fillMaxHeight match the tallest item.
 */
@Composable
fun encartBoosterStatistics(modifier: Modifier = Modifier,
                            jsonNode: JsonNode,
                            onBoosterClicked: () -> Unit)
{
	val context = LocalContext.current

	Column(modifier = modifier
		.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start)
	{
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.height(IntrinsicSize.Max),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top) {
			// path gives a missing node for an absent key, and asText on it yields an empty string
			// instead of throwing. A numeric node becomes its text form, for example 4 → "4".
			StatisticBoosterItemCompose(statValue = jsonNode.path("private_searches").asText(),
				statName = R.string.booster_modal_presentation_expected_performances_private_requests,
				hasRightSeparator = true,
				modifier = Modifier
					.weight(1f)
					.padding(horizontal = 8.dp))

			StatisticBoosterItemCompose(statValue = jsonNode.path("reviews").asText(),
				statName = R.string.booster_modal_presentation_expected_performances_reviews,
				hasRightSeparator = true,
				modifier = Modifier
					.weight(1f)
					.padding(horizontal = 8.dp))

			StatisticBoosterItemCompose(statValue = jsonNode.path("favorites").asText(),
				statName = R.string.booster_modal_presentation_expected_performances_added_to_favorites,
				hasRightSeparator = false,
				modifier = Modifier
					.weight(1f)
					.padding(horizontal = 8.dp))
		}

		// A small caption under the three figures.
		Text(modifier = Modifier
			.fillMaxWidth()
			.padding(start = 16.dp, top = 8.dp, end = 16.dp),
			text = stringResource(id = R.string.booster_modal_presentation_expected_performances_average_performance_boosted_profiles),
			style = typography.h1.copy(
				color = colorResource(id = R.color.royal_60),
				fontSize = 11.sp,
				fontWeight = FontWeight.Medium))

		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 8.dp),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.Top) {
			// Same behaviour as the card's own click: the callback runs first, then
			// NavigatorActivity opens with BASIC_SUBSCRIBE.
			AVButtonComposeItem(mainColor = R.color.royal_60, text = "Activer l'option Booster", onClick = {
				onBoosterClicked()

				val data = NavigatorActivity.newIntent(context, BoosterInfoDestination(fromWhichAction.BASIC_SUBSCRIBE))
				context.startActivity(data)
			})
		}
	}
}

/**
 * The Column and the optional Box are both emitted into the caller's Row. The separator therefore
 * becomes a 1dp Row child after each weighted item, not part of the item itself.
 */
@Composable
fun StatisticBoosterItemCompose(statValue : String,
                                @StringRes statName : Int,
                                hasRightSeparator : Boolean,
                                modifier : Modifier)
{
	Column(modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally)
	{
		// Bottom alignment lines up the smaller "x" with the base of the larger value. The 2dp
		// padding lifts it slightly.
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.Bottom
		) {
			Text(
				modifier = Modifier.padding(bottom = 2.dp),
				text = "x",
				style = typography.h1.copy(
					color = colorResource(id = R.color.royal_60),
					fontSize = 24.sp,
					fontWeight = FontWeight.Bold
				)
			)
			Text(
				text = statValue,
				style = typography.h1.copy(
					color = colorResource(id = R.color.royal_60),
					fontSize = 32.sp,
					fontWeight = FontWeight.Bold
				)
			)
		}

		// The label is a string resource, centred under the figure.
		Text(modifier = Modifier.fillMaxWidth(),
			text = stringResource(id = statName),
			style = typography.h1.copy(
				color = colorResource(id = R.color.royal_60),
				textAlign = TextAlign.Center,
				fontSize = 14.sp,
				fontWeight = FontWeight.SemiBold))

	}

	// The caller passes false for the last item, so no separator follows the final column.
	if(hasRightSeparator) {
		Box(modifier = Modifier
			.width(1.dp)
			.fillMaxHeight()
			.background(colorResource(id = R.color.royal_20)))
	}
}
