/*
 * Builds the Compose cards for a dashboard section that lists packages and offers a button to
 * change them. ChangePackageCard draws a header row, then picks a layout by package count: one
 * ImageTitleCard, a PackageRow of equal-width PackageCard tiles, or a horizontally scrolling
 * PackageColumn. It ends with an ActionCard that runs the caller's callback. Images load through
 * Coil's AsyncImage with a shared placeholder drawable, and the only remembered state is the
 * scroll position in PackageColumn.
 */
package app.dashboard.compose2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.model.packagecard.PackageCardUIModel
import collections.BankItemList
import compose.dimen12dp
import compose.dimen14dp
import compose.dimen8dp
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.extension.symmetricPadding

/**
 * Flat tappable card with no shadow and the primary_green_10 background. It shows an icon and a
 * label that sits dimen12dp to the icon's right, and it runs onClick on tap.
 */
@Composable
fun ActionCard(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier,
        hasShadow = false,
        onClick = onClick,
        colors = colorResource(id = R.color.primary_green_10),
        content = {
            Row(
                modifier = Modifier.padding(dimen8dp),
                verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services read only the label text.
                    Image(painter = painterResource(id = icon), contentDescription = null)
                    BodyText(text = text, modifier = Modifier.padding(start = dimen12dp))
                }
        })
}

/**
 * Wide card for a single item: a 60dp thumbnail at the left and the title beside it. The url may
 * be null.
 */
@Composable
fun ImageTitleCard(url: String?, title: String, modifier: Modifier = Modifier) {
    BTCard(modifier = modifier) {
        Row(
            modifier = Modifier.padding(dimen8dp),
            verticalAlignment = Alignment.CenterVertically) {
                // The placeholder drawable is shown while the image loads. RoundedCornerShape(5)
                // is a percentage of the shorter side, so the 60dp square gets corners of about
                // 3dp.
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    placeholder = painterResource(id = R.drawable.ic_channel_placeholder),
                    modifier = Modifier
                            .clip(shape = RoundedCornerShape(5))
                            .size(60.dp))
                // weight(1f) lets the title take whatever width the thumbnail leaves, so a long
                // title wraps instead of pushing the image out of the row.
                BodyText(
                    text = title,
                    modifier = Modifier.padding(start = dimen12dp).weight(1f))
            }
    }
}

/**
 * Vertical tile with the package image on top, filling the tile width, and the package name
 * underneath.
 */
@Composable
fun PackageCard(model: PackageCardUIModel, modifier: Modifier = Modifier) {
    val imgHeight = 75.dp
    // The radius is a percentage of the image's shorter side. For a tile at least 75dp wide, that
    // side is the 75dp height, which gives corners of 1.5dp.
    val cornerRadius = 2
    BTCard(
        modifier = modifier,
        content = {
            Column(modifier = Modifier.padding(dimen8dp)) {
                AsyncImage(
                    model = model.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    placeholder = painterResource(id = R.drawable.ic_channel_placeholder),
                    modifier =
                            Modifier
                                    .height(imgHeight)
                                    .clip(shape = RoundedCornerShape(cornerRadius))
                                    .fillMaxWidth())
                // The fixed 48dp height includes the vertical padding, so tiles keep one height
                // whether the name is short or long.
                MutedText(
                    text = model.name,
                    modifier = Modifier.height(48.dp).symmetricPadding(vertical = dimen8dp))
            }
        })
}

/**
 * packages decides the middle section. The header icon and the title are drawn above it, and an
 * ActionCard wired to onClickChangePackage always comes last.
 */
@Composable
fun ChangePackageCard(
    title: String,
    buttonTitle: String,
    @DrawableRes icon: Int,
    @DrawableRes buttonIcon: Int,
    packages: BankItemList<PackageCardUIModel>,
    onClickChangePackage: () -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier,
        content = {
            Column {
                Row(
                    modifier = Modifier.symmetricPadding(horizontal = dimen12dp, vertical = dimen12dp),
                    verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null)

                        BodyText(
                            text = title,
                            color = colorResource(id = R.color.dim_gray),
                            modifier = Modifier.padding(start = dimen12dp).weight(1f))
                    }

                // One package gets a wide card, up to three share a row, more scroll horizontally
                when {
                    // first() is reached only when there is exactly one element.
                    packages.size == 1 -> {
                        ImageTitleCard(
                            url = packages.first().imageUrl,
                            title = packages.first().name,
                            modifier =
                                    Modifier.symmetricPadding(horizontal = dimen12dp, vertical = dimen12dp))
                    }
                    // An empty list also lands here, because 0 is at most 3. PackageRow then draws
                    // a padded row with no tiles.
                    packages.size <= 3 -> {
                        PackageRow(
                            packages = packages,
                            modifier =
                                Modifier
                                    .symmetricPadding(horizontal = dimen12dp, vertical = dimen12dp)
                                    .fillMaxWidth())
                    }
                    else -> {
                        // Four or more packages take this branch. No horizontal padding is set
                        // here because PackageColumn pads its first tile itself, so the scrolled
                        // content can reach the card edges.
                        PackageColumn(
                            packages = packages,
                            modifier =
                                Modifier.symmetricPadding(vertical = dimen12dp).fillMaxWidth())
                    }
                }

                ActionCard(
                    text = buttonTitle,
                    icon = buttonIcon,
                    onClick = onClickChangePackage,
                    modifier = Modifier.padding(dimen12dp))
            }
        })
}

@Composable
fun PackageColumn(
    packages: BankItemList<PackageCardUIModel>,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min sizes the row to its tallest tile. Each tile's fillMaxHeight then
    // stretches the shorter tiles to match. rememberScrollState keeps the scroll offset across
    // recompositions.
    Row(modifier.height(IntrinsicSize.Min).horizontalScroll(rememberScrollState())) {
        // Each tile is a fixed 90dp wide with dimen12dp after it. Only the tile at index 0 also
        // gets dimen14dp before it.
        packages.forEachIndexed { index, packageCardUIModel ->
            PackageCard(
                model = packageCardUIModel,
                modifier =
                    Modifier
                        .padding(
                            start = if (index == 0) dimen14dp else 0.dp,
                            end = dimen12dp)
                        .fillMaxHeight()
                        .width(90.dp))
        }
    }
}

@Composable
fun PackageRow(packages: BankItemList<PackageCardUIModel>, modifier: Modifier = Modifier) {
    // Tiles share the width equally through weight(1f). With three packages there are three equal
    // tiles and two gaps.
    Row(modifier = modifier) {
        packages.forEachIndexed { index, packageCardUIModel ->
            PackageCard(model = packageCardUIModel, modifier = Modifier.weight(1f))
            // A spacer goes after every tile except the last, so N tiles get N-1 gaps.
            if (index != packages.lastIndex) {
                Spacer(modifier = Modifier.width(dimen12dp))
            }
        }
    }
}
