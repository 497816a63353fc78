/*
 * Renders the dashboard's offer cards and two standalone cards. OfferContent is the entry point:
 * it branches on the offer's type. Renewal offers go to OfferStateContent, which chooses between
 * the custom-date card and the standard card. Cross-sell headers go to CrossSellOffer, which
 * passes fixed resource ids, the price and callbacks into OfferSubcomposeLayout, where a
 * ContentButtonLayout measure policy builds the content. No state is kept, so every card is
 * rebuilt only from its parameters, and each dismiss or open action reports the offer that was
 * shown.
 */
package nl.fennotec.app.dashboard.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.Dimens
import components.UnderAidContent
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.PrimaryButton
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.TitleText
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.extension.padding as paddingExt
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel
import app.dashboard.offers.DashboardOffer
import app.dashboard.offers.OfferEndDate
import app.dashboard.offers.RenewalCardOffer
import app.dashboard.offers.RenewalCardOffer.AllInOneRenewal
import app.dashboard.offers.RenewalCardOffer.EnergyRenewal
import app.dashboard.offers.RenewalCardOffer.MobileRenewal

/**
 * Only the body text and the price depend on the offer; the icon, title and button label are the
 * same for every cross-sell offer.
 */
@Composable
fun CrossSellOffer(
    offer: DashboardCrossSellOfferHeaderUiModel,
    onDismissOfferClick: (DashboardOffer) -> Unit,
    onOpenOfferClick: (DashboardOffer) -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier passed in is extended with fillMaxWidth, so a caller's modifier cannot make
    // this card narrower than its parent.
    OfferSubcomposeLayout(
        iconRes = R.drawable.ic_combined_discount,
        titleRes = R.string.combined_discount_combine_profit_title,
        buttonRes = R.string.dashboard_cross_sell_offer_button,
        bodyRes = when (offer.crossSellOffer.productType) {
            ProductType.Energy -> R.string.dashboard_cross_sell_offer_body_energy
            ProductType.AllInOne -> R.string.dashboard_cross_sell_offer_body_all_in_one
            ProductType.Mobile -> R.string.dashboard_cross_sell_offer_body_mobile
        },
        price = offer.addressUiModel.price,
        onDismiss = DismissOfferClickCallback(
            onDismissOfferClick = onDismissOfferClick,
            offer = offer
        ),
        onOpen = OpenOfferClickCallback(
            onOpenOfferClick = onOpenOfferClick,
            offer = offer
        ),
        modifier = modifier.fillMaxWidth()
    )
}

/**
 * Card for a renewal with a custom end date. The date is a preformatted string, and there is only
 * an open action, with no dismiss control.
 */
@Composable
fun RenewalCustomOffer(
    offer: RenewalCardOffer,
    date: String,
    onClick: (RenewalCardOffer) -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier
    ) {
        Column {
            Image(
                painter = painterResource(R.drawable.ic_custom_offer_renewal),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth()
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.paddingMedium,
                        vertical = Dimens.paddingSmall
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 3 caps the body, so long translations cannot push the date row and
                // the button down without limit.
                BodyText(
                    text = stringResource(R.string.dashboard_renewal_custom_offer_body),
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(Dimens.paddingSmall))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.paddingXSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_calendar),
                        tint = colorResource(id = R.color.primary_green),
                        contentDescription = null
                    )
                    // date is the format argument of the string resource, so the resource must
                    // contain a placeholder for it.
                    BodyText(
                        text = stringResource(
                            R.string.dashboard_renewal_custom_offer_date,
                            date
                        ),
                        italic = true,
                        color = colorResource(id = R.color.primary_green)
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.paddingLarge))
                // Icon rule: AllInOne always gets the caret, Energy gets the caret only when
                // newFlow is true and the external-link icon otherwise, and Mobile always gets the
                // external link. The when has no else branch, so a new RenewalCardOffer subtype
                // must be given an icon here and in StandardRenewalOffer.
                PrimaryButton(
                    text = stringResource(R.string.dashboard_renewal_custom_offer_button),
                    onClick = { onClick(offer) },
                    imageStart = when (offer) {
                        is AllInOneRenewal -> R.drawable.ic_carret_right
                        is EnergyRenewal -> if (offer.newFlow) {
                            R.drawable.ic_carret_right
                        } else {
                            R.drawable.ic_external_link
                        }
                        is MobileRenewal -> R.drawable.ic_external_link
                    }
                )
            }
        }
    }
}

/**
 * The wrapper is always drawn with isLoading false and its shadow on, even when offer is null. In
 * that case it has an empty body. The caller's modifier goes to the wrapper and not to the inner
 * card. The (DashboardOffer) -> Unit callbacks can be passed to OfferStateContent, which expects
 * (RenewalCardOffer) -> Unit, because each RenewalCardOffer is a DashboardOffer.
 */
@Composable
fun OfferContent(
    offer: DashboardOffer?,
    onDismissOfferClick: (DashboardOffer) -> Unit,
    onOpenOfferClick: (DashboardOffer) -> Unit,
    modifier: Modifier = Modifier
) {
    UnderAidContent(
        isLoading = false,
        withoutShadow = false,
        modifier = modifier,
        body = {
            when (offer) {
                is RenewalCardOffer -> OfferStateContent(
                    offer = offer,
                    onDismissOfferClick = onDismissOfferClick,
                    onOpenOfferClick = onOpenOfferClick,
                )
                is DashboardCrossSellOfferHeaderUiModel -> CrossSellOffer(
                    offer = offer,
                    onDismissOfferClick = onDismissOfferClick,
                    onOpenOfferClick = onOpenOfferClick
                )
                null -> {} // dont show anything if no offer
            }
        }
    )
}

/**
 * Always shows the Energy product as active. Its price slot holds a fixed header string instead of
 * a computed price. The padding is uneven, with no bottom padding and a smaller end padding than
 * start padding.
 */
@Composable
fun EnergyProductPicker(
    modifier: Modifier = Modifier
) {
    ProductPicker(
        modifier = modifier.padding(
            start = Dimens.paddingSmall,
            top = Dimens.paddingLarge,
            end = Dimens.paddingXSmall
        ),
        productType = ProductType.Energy,
        imageOffset = true,
        price = stringResource(R.string.product_picker_button_header_energy),
        isActive = true
    )
}

/**
 * Nothing is composed directly here. The measure policy receives the resource ids, the price as
 * the header, onOpen as the button action and onDismiss as the close action, and it composes and
 * places the content itself.
 */
@Composable
fun OfferSubcomposeLayout(
    iconRes: Int,
    titleRes: Int,
    buttonRes: Int,
    bodyRes: Int,
    price: String,
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    modifier: Modifier = Modifier
) {
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = ContentButtonLayout(
            buttonText = buttonRes,
            onButtonClick = onOpen,
            iconRes = iconRes,
            header = price,
            bodyTitle = titleRes,
            bodyDescription = bodyRes,
            onClose = onDismiss
        )
    )
}

/**
 * A titled card with no click action and empty content, plus an arrow drawn on top of it.
 */
@Composable
fun OngoingMoveCard(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        TitledCard(
            title = stringResource(R.string.dashboard_ongoing_move_title),
            background = colorResource(R.color.primary_green),
            onClick = null,
            iconRes = 2131231088,
            content = {}
        )

        // The arrow sits at the bottom end and is moved 28dp down. An offset does not change the
        // measured size of the Box, so the arrow is drawn partly below the card's bounds. The
        // layout around this card must leave room for it.
        @DrawableRes val ongoingMoveIcon = R.drawable.ic_ongoing_move_arrow
        Icon(
            painter = painterResource(id = ongoingMoveIcon),
            tint = colorResource(R.color.primary_green),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = Dimens.paddingXLarge)
                .offset(y = 28.dp)
        )
    }
}

/**
 * Only an Energy renewal whose offerType is OfferEndDate.Custom gets the custom card, which
 * receives its endDate and only the open callback. Mobile and AllInOne renewals always get the
 * standard card.
 */
@Composable
fun OfferStateContent(
    offer: RenewalCardOffer,
    onDismissOfferClick: (RenewalCardOffer) -> Unit,
    onOpenOfferClick: (RenewalCardOffer) -> Unit,
    modifier: Modifier = Modifier
) {
    when (offer) {
        is EnergyRenewal -> when (offer.offerType) {
            is OfferEndDate.Custom -> RenewalCustomOffer(offer, offer.offerType.endDate, onOpenOfferClick, modifier)
            // Any other end date type shows the standard offer
            else -> StandardRenewalOffer(offer, onDismissOfferClick, onOpenOfferClick, modifier)
        }
        else -> StandardRenewalOffer(offer, onDismissOfferClick, onOpenOfferClick, modifier)
    }
}

/**
 * Standard renewal card: a header row with an icon, a title and a close icon, followed by the open
 * button.
 */
@Composable
fun StandardRenewalOffer(
    offer: RenewalCardOffer,
    onDismissOfferClick: (RenewalCardOffer) -> Unit,
    onOpenOfferClick: (RenewalCardOffer) -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(Dimens.paddingMedium)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_standart_offer_renewal),
                    contentDescription = null
                )
                // weight(1f) gives the title all the width that is left, which keeps the close
                // icon at the right edge. A long title wraps instead of pushing the icon out.
                TitleText(
                    text = stringResource(R.string.dashboard_renewal_offer_title_v2),
                    modifier = Modifier.weight(1f)
                )
                // The clickable area is only the close icon itself. Tapping it reports this offer
                // through the dismiss callback.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        onDismissOfferClick(offer)
                    }
                )
            }
            // Uses the same icon rule as RenewalCustomOffer, so the two when blocks must be kept
            // in step.
            PrimaryButton(
                text = stringResource(R.string.dashboard_renewal_offer_button_v2),
                modifier = Modifier.paddingExt(
                    top = Dimens.paddingSmall
                ),
                onClick = { onOpenOfferClick(offer) },
                imageStart = when (offer) {
                    is AllInOneRenewal -> R.drawable.ic_carret_right
                    is EnergyRenewal -> if (offer.newFlow) {
                        R.drawable.ic_carret_right
                    } else {
                        R.drawable.ic_external_link
                    }
                    is MobileRenewal -> R.drawable.ic_external_link
                }
            )
        }
    }
}
