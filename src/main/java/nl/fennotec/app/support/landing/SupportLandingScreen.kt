/*
 * Renders the support landing screen. SupportLandingScreen reads a ComparisonState from the view
 * model, sends the model's action events to a LandingNavigation, and passes the state plus the
 * model's click handlers to SupportLandingScreenContent. Once the state yields a SupportLanding,
 * the content shows a toolbar, a header image, one product card for each non-null item list
 * (energy, all-in-one, mobile), and then the questions and contact cards. Each ProductCard keeps
 * its own expanded flag. ItemRow maps each item's ordinal to a label and an icon.
 */
package nl.fennotec.app.support.landing

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.jalsanix.utility.poser.extension.a

import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BTIconCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.iconTextRow
import nl.fennotec.app.generic.compose.extension.extraPadding
import nl.fennotec.app.presentation.support.landing.SupportLandingViewModel
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

import org.koin.androidx.compose.koinViewModel

import compose.Dimens
import renleria.RenleRiaScreen
import sv.SupportLandingUIModel as SupportLanding
import state.ComparisonState

@Composable
internal fun SupportLandingScreen(
    navController: NavController,
    model: SupportLandingViewModel = koinViewModel(),
) {
    // The context and the navController together key the navigator below.
    val context = LocalContext.current

    // Collected as Compose state, so every new value recomposes the screen with the latest
    // ComparisonState.
    val deeplink by model.deeplinkLazy.value.collectAsState()

    // Keyed on both inputs, so a new controller or context builds a fresh LandingNavigation rather
    // than keeping one that holds the old references. Otherwise the same instance survives
    // recompositions.
    val navigator = remember(key1 = navController, key2 = context) {
        LandingNavigation(context, navController)
    }

    // Each action the view model emits on actionEventFlow is handed to the navigator through a.
    // The view model supplies the action and LandingNavigation performs it.
    model.actionEventFlow.a { action ->
        navigator.navigate(action = action)
    }
    // Only the state and method references to the view model are passed down, so the content
    // composables never touch the view model or navigation directly.
    SupportLandingScreenContent(
        state = deeplink,
        onClickSupport = model::onClickSupport,
        onClickContact = model::onClickContact,
        onClickItem = model::onClickItem,
        onClickRetry = model::onClickRetry,
    )
}

@Composable
internal fun SupportLandingScreenContent(
    state: ComparisonState<SupportLanding, Unit>,
    onClickSupport: () -> Unit,
    onClickContact: () -> Unit,
    onClickItem: (SupportLandingItem) -> Unit,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Toolbar(
            title = stringResource(R.string.service_title),
            navigationIcon = null,
        )

        // TypedStateContent receives the retry callback. Its content lambda gets the loaded
        // SupportLanding, and the inner state shadows the outer parameter. The whole content area
        // fills the space and scrolls vertically, so any number of cards fits.
        state.TypedStateContent(
            onRetry = onClickRetry,
        ) { state ->
            SupportLandingContent(
                supportLanding = state,
                onClickSupport = onClickSupport,
                onClickContact = onClickContact,
                onClickItem = onClickItem,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.xs),
            )
        }
    }
}

@Composable
internal fun SupportLandingContent(
    supportLanding: SupportLanding,
    onClickSupport: () -> Unit,
    onClickContact: () -> Unit,
    onClickItem: (SupportLandingItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The header image is decorative. Its null contentDescription keeps it out of
        // accessibility announcements.
        Image(
            painter = painterResource(id = R.drawable.ic_support),
            modifier = Modifier.fillMaxWidth(),
            contentDescription = null,
        )

        // A card appears only when its list is non-null. An empty but non-null list still produces
        // a card that shows only its header, because ProductCard then renders no rows and no
        // toggle.
        supportLanding.energyItems?.let { items ->
            RenleRiaScreen(false) {
                ProductCard(
                    title = stringResource(id = R.string.service_energie_card_title),
                    iconRes = R.drawable.ic_support_energy,
                    productType = ProductType.Energy,
                    items = items,
                    onClickItem = onClickItem,
                    modifier = Modifier.extraPadding(bottom = Dimens.xs),
                )
            }
        }

        // Card order is fixed as energy, then all-in-one, then mobile, whatever order the data
        // arrives in.
        supportLanding.allInOneItems?.let { items ->
            RenleRiaScreen(false) {
                ProductCard(
                    title = stringResource(id = R.string.service_allinone_card_title),
                    iconRes = R.drawable.ic_support_wifi,
                    productType = ProductType.AllInOne,
                    items = items,
                    onClickItem = onClickItem,
                    modifier = Modifier.extraPadding(bottom = Dimens.xs),
                )
            }
        }

        supportLanding.mobileItems?.let { items ->
            RenleRiaScreen(false) {
                ProductCard(
                    title = stringResource(id = R.string.service_mobile_card_title),
                    iconRes = R.drawable.ic_support_mobile,
                    productType = ProductType.Mobile,
                    items = items,
                    onClickItem = onClickItem,
                    modifier = Modifier.extraPadding(bottom = Dimens.xs),
                )
            }
        }

        // The questions and contact cards are always shown after any product cards. They call the
        // view model directly and pass no item.
        BTIconCard(
            modifier = Modifier.extraPadding(bottom = Dimens.xs),
            onClick = onClickSupport,
            text = stringResource(id = R.string.service_questions_card_title),
            icon = R.drawable.ic_question_mark,
        )

        BTIconCard(
            modifier = Modifier.extraPadding(bottom = Dimens.xs),
            onClick = onClickContact,
            text = stringResource(id = R.string.service_contact_card_title),
            icon = R.drawable.ic_phone,
        )
    }
}

@Composable
internal fun ProductCard(
    title: String,
    @DrawableRes iconRes: Int,
    productType: ProductType,
    items: List<SupportLandingItem>,
    onClickItem: (SupportLandingItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held per card instance and starting collapsed. Because remember has no key, the flag resets
    // only when the card leaves composition.
    var isExpanded by remember { mutableStateOf(false) }

    // Collapsed cards show only the first three items
    val expandedItems = if (isExpanded) {
        items
    } else {
        // take(3) returns the whole list when it is shorter. For example, two items give both
        // items and no toggle row.
        items.take(3)
    }

    BTCard(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(Dimens.xs),
        ) {
            ProductCardHeader(
                title = title,
                iconRes = iconRes,
                productType = productType,
            )

            Column(
                modifier = Modifier.extraPadding(bottom = Dimens.xs),
                verticalArrangement = Arrangement.spacedBy(Dimens.xxs),
            ) {
                // Every item is composed and only its visibility changes, so rows animate in and
                // out instead of the list being cut. With five items collapsed, rows 1–3 are
                // visible and rows 4–5 are hidden; expanding animates rows 4 and 5 in. Visibility
                // is decided by equality, so an item equal to one of the first three is also shown
                // while the card is collapsed.
                items.forEach { item ->
                    AnimatedVisibility(
                        visible = expandedItems.contains(item),
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        ItemRow(
                            item = item,
                            onClick = onClickItem,
                        )
                    }
                }
            }

            // The toggle appears only when something can be hidden, meaning four or more items.
            // Exactly three items gives no toggle.
            if (items.size > 3) {
                // The whole row is the tap target. Flipping isExpanded recomputes expandedItems,
                // the label and the chevron in the same recomposition.
                Row(
                    modifier = Modifier.extraPadding(bottom = Dimens.xs)
                        .clickable { isExpanded = !isExpanded },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The target state is a string resource id, so AnimatedContent runs its
                    // transition only when the id changes, which happens once per toggle.
                    AnimatedContent(
                        targetState = if (isExpanded) {
                            R.string.service_product_card_show_less
                        } else {
                            R.string.service_product_card_show_more
                        },
                    ) { text ->
                        BodyText(
                            text = stringResource(id = text),
                            modifier = Modifier,
                        )
                    }

                    // The chevron points up while the card is expanded and down while it is
                    // collapsed, matching the show-less and show-more label.
                    Image(
                        painter = painterResource(
                            id = if (isExpanded) {
                                R.drawable.ic_chevron_up
                            } else {
                                R.drawable.ic_chevron_down
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(start = Dimens.xxs),
                    )
                }
            }
        }
    }
}

@Composable
internal fun ProductCardHeader(
    title: String,
    @DrawableRes iconRes: Int,
    productType: ProductType,
    modifier: Modifier = Modifier,
) {
    // The icon, title and product picker sit in one row and are centred vertically. The picker
    // gets the productType passed down from the card.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
        )

        BodyText(
            modifier = Modifier.padding(start = Dimens.xs),
            text = title,
        )

        ProductPicker(
            productType,
            true,
            Modifier.padding(start = Dimens.xxs),
            showProductName = true,
        )
    }
}

@Composable
internal fun ItemRow(
    item: SupportLandingItem,
    onClick: (SupportLandingItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Ordinals follow the declaration order of SupportLandingItem
    val text = stringResource(
        id = when (item.ordinal) {
            // Ordinals 0–6 map to energy labels, 7–13 to all-in-one labels and 14–20 to mobile
            // labels. Any ordinal above 20 falls to else and throws NoWhenBranchMatchedException
            // during composition. Inserting or reordering a constant in SupportLandingItem shifts
            // every label after it.
            0 -> R.string.service_energie_card_change_mounthly_amount
            1 -> R.string.service_energie_card_contract
            2 -> R.string.service_energie_card_invoice
            3 -> R.string.service_energie_card_move_enery
            4 -> R.string.service_energie_card_payment_details
            5 -> R.string.service_energie_card_personal_details
            6 -> R.string.service_energie_card_change_start_date
            7 -> R.string.service_allinone_card_contract
            8 -> R.string.service_allinone_card_invoice
            9 -> R.string.service_allinone_card_technical_help
            10 -> R.string.service_allinone_card_help_install
            11 -> R.string.service_allinone_card_move
            12 -> R.string.service_allinone_card_payment_details
            13 -> R.string.service_allinone_card_personal_details
            14 -> R.string.service_mobile_card_invoice
            15 -> R.string.service_mobile_card_request_new_sim
            16 -> R.string.service_mobile_card_buy_extra_credit
            17 -> R.string.service_mobile_card_move
            18 -> R.string.service_mobile_card_payment_details
            19 -> R.string.service_mobile_card_personal_details
            20 -> R.string.service_mobile_card_activate_sim
            else -> throw NoWhenBranchMatchedException()
        },
    )

    // Icons are chosen by purpose across products. For example, ordinals 2, 8 and 14 are the three
    // invoice items and all use ic_invoices. This when covers the same ordinals 0–20 as the label
    // mapping, so a new constant needs a branch in both.
    val icon = when (item.ordinal) {
        0 -> R.drawable.ic_money_stack

        1,
        7,
        -> R.drawable.ic_contract_check

        2,
        8,
        14,
        -> R.drawable.ic_invoices

        3,
        11,
        17,
        -> R.drawable.ic_houses

        4,
        12,
        18,
        -> R.drawable.ic_payment

        5,
        13,
        19,
        -> R.drawable.ic_profile

        6 -> R.drawable.ic_date

        9,
        10,
        -> R.drawable.ic_tools_colored

        15,
        20,
        -> R.drawable.ic_support_mobile

        16 -> R.drawable.ic_wallet

        else -> throw NoWhenBranchMatchedException()
    }

    // The trailing icon is the external-link icon when opensExternally() returns true and the
    // caret otherwise.
    val trailingIcon = if (item.opensExternally()) {
        R.drawable.ic_external_link
    } else {
        R.drawable.ic_carret_right
    }

    // The lambda captures item, so the row's no-argument click reports which item was tapped.
    // Every row uses the same green tint, green background and no subtitle.
    iconTextRow(
        modifier = modifier,
        text = text,
        icon = icon,
        trailingIcon = trailingIcon,
        subtitle = null,
        iconTint = R.color.primary_green,
        iconBackground = R.color.primary_green_10,
        onClick = { onClick(item) },
    )
}
