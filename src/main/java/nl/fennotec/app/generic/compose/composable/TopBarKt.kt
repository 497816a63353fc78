/*
 * Builds primary-green title bars from a shared row layout. ActionBar fills a GreenBox with the
 * title and one trailing icon button. Toolbar lays out its own green row with an optional back
 * button and an optional action button. In both, WeightedWhiteText takes the free width, so the
 * icon buttons end up at the row's edges.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import nl.fennotec.app.R

/**
 * The icon defaults to ic_close and sits after the title, at the trailing edge.
 */
@Composable
fun ActionBar(
  text: String,
  modifier: Modifier = Modifier,
  @DrawableRes
  iconRes: Int = R.drawable.ic_close,
  onActionClick: () -> Unit,
) {
  GreenBox(
    modifier = modifier,
    content = {
      WeightedWhiteText(text)
      IconButton(
        onClick = onActionClick,
      ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
          painter = painterResource(id = iconRes),
          contentDescription = null,
          tint = colorResource(id = R.color.white),
        )
      }
    },
  )
}

/**
 * Unlike ActionBar this builds its own Row, so either button can be left out by passing null for
 * its icon resource.
 */
@Composable
fun Toolbar(
  text: String,
  modifier: Modifier = Modifier,
  onBackClick: () -> Unit = {},
  @DrawableRes backIconRes: Int? = R.drawable.ic_back,
  @DrawableRes actionIconRes: Int? = null,
  onActionClick: () -> Unit = {},
) {
  Row(
    modifier = modifier
      .background(colorResource(id = R.color.primary_green)),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With backIconRes = null no leading button is composed, the title starts at the row's start
    // edge and onBackClick is never called.
    if (backIconRes != null) {
      IconButton(
        onClick = onBackClick,
      ) {
        Icon(
          painter = painterResource(id = backIconRes),
          contentDescription = null,
          tint = colorResource(id = R.color.white),
        )
      }
    }
    WeightedWhiteText(text)
    // actionIconRes defaults to null, so the trailing button only appears when a resource is
    // given.
    if (actionIconRes != null) {
      IconButton(
        onClick = onActionClick,
      ) {
        Icon(
          painter = painterResource(id = actionIconRes),
          contentDescription = null,
          tint = colorResource(id = R.color.white),
        )
      }
    }
  }
}

/**
 * Supplies the green background and vertical centring. The caller's modifier is applied before the
 * background.
 */
@Composable
fun GreenBox(
  modifier: Modifier,
  content: @Composable RowScope.() -> Unit,
) {
  Row(
    modifier = modifier.background(
      colorResource(id = R.color.primary_green),
    ),
    verticalAlignment = Alignment.CenterVertically,
    content = content,
  )
}

@Composable
fun RowScope.WeightedWhiteText(text: String) {
  // weight(1f) gives the text all width left after the unweighted icon buttons, pushing them to
  // the row's ends. weight needs the RowScope receiver.
  StyledText(
    text = text,
    modifier = Modifier
      .weight(1f)
      .padding(
        horizontal = TitleHorizontalPadding,
        vertical = TitleVerticalPadding,
      ),
    color = colorResource(id = R.color.white),
  )
}

/** The toolbar's title text, as the toolbar text slot (ToolbarTextContent) names it. */
@Composable
fun RowScope.ToolbarText(text: String) = WeightedWhiteText(text)
