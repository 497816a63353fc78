/*
 * Shows a support contact screen with chat, phone and email options, driven by a view model that
 * exposes a nullable UI model state and a stream of one-shot actions. SupportContactScreen
 * collects those actions and turns each one into navigation, opening a URL, or a dialer intent. It
 * passes the current model down to ContactContent, which stacks the cards in a scrolling column.
 * Every button only invokes a callback taken from the view model, so the cards never navigate or
 * launch anything themselves. The phone and email cards share ExpandableCard, which keeps its own
 * expanded flag, and StatusBadge draws the coloured status pills.
 */
package nl.fennotec.app.support.contact

import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.openUrl
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.jalsanix.utility.poser.extension.collectAsEvent
import com.jalsanix.utility.poser.utils.resolve
import com.jalsanix.utility.utils.android.extensions.startActivitySafely
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTButton
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BTTopBar
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.composable.LinkText
import nl.fennotec.app.generic.compose.extension.withPadding
import nl.fennotec.app.support.navigation.ChatBot
import org.koin.androidx.compose.koinViewModel
import compose.Dimens
import uimodel.SupportContactUiModel
import viewmodel.SupportContactAction
import viewmodel.SupportContactViewModel

@Composable
fun SupportContactScreen(
    navController: NavController,
    viewModel: SupportContactViewModel = koinViewModel(),
) {
    // Captured here in composition so the action handler below has a Context for opening URLs and
    // starting the dialer.
    val context = LocalContext.current

    // Side effects live only in this handler; the composables below just report clicks, and the
    // effect happens when the matching action arrives here.
    viewModel.events.collectAsEvent { action ->
        when (action) {
            is SupportContactAction.StartChat -> navController.navigate(ChatBot())
            is SupportContactAction.Close -> navController.popBackStack()
            is SupportContactAction.OpenUrl -> context.openUrl(action.url)
            is SupportContactAction.Call -> {
                // ACTION_DIAL opens the dialer with the number filled in instead of placing the
                // call, so no call permission is needed. For example, a number 12345 becomes the
                // URI tel:12345.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${action.number}")
                }
                context.startActivitySafely(intent, toastMessage = null)
            }
        }
    }

    // While the state is null nothing is drawn, not even the top bar, so the screen stays blank
    // until the view model publishes a model.
    viewModel.uiModel.collectAsState().value?.let { model ->
        ContactContent(
            uiModel = model,
            onBackPressed = viewModel::onClickClose,
            onClickStartChat = viewModel::onClickStartChat,
            onClickCall = viewModel::onClickCall,
            onClickMobileEmailInfo = viewModel::onClickMobileEmailInfo,
            onClickAllInOneEmailInfo = viewModel::onClickAllInOneEmailInfo,
            onClickEnergyEmailInfo = viewModel::onClickEnergyEmailInfo,
        )
    }
}

@Composable
fun ContactContent(
    uiModel: SupportContactUiModel,
    onBackPressed: () -> Unit,
    onClickStartChat: () -> Unit,
    onClickCall: () -> Unit,
    onClickMobileEmailInfo: () -> Unit,
    onClickAllInOneEmailInfo: () -> Unit,
    onClickEnergyEmailInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The back arrow calls the view model's close handler instead of popping directly; the
        // back stack is popped only when a Close action reaches the handler above.
        BTTopBar(title = stringResource(R.string.contact_title), onBackClicked = onBackPressed)

        // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
        // with the cards instead of staying fixed at the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(Dimens.defaultSpacing),
        ) {
            // The chat card is always shown, the calling card only when the model has calling
            // data, and the email card always.
            ChatCard(
                uiModel = uiModel,
                onClickStartChat = onClickStartChat,
            )

            // When calling is null the card and its top spacing are both skipped, so the email
            // card's own top padding is what separates it from the chat card.
            uiModel.calling?.let {
                CallingCard(
                    uiModel = it,
                    onClickCall = onClickCall,
                    modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
                )
            }

            EmailCard(
                uiModel = uiModel,
                onClickMobileEmailInfo = onClickMobileEmailInfo,
                onClickAllInOneEmailInfo = onClickAllInOneEmailInfo,
                onClickEnergyEmailInfo = onClickEnergyEmailInfo,
                modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
            )
        }
    }
}

// region Components

@Composable
fun ChatCard(
    uiModel: SupportContactUiModel,
    onClickStartChat: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The chat card is a plain titled card and is not collapsible, unlike the calling and email
    // cards.
    BTCardWithTitle(
        modifier = modifier,
        title = stringResource(R.string.contact_chat_card_title),
        titleColor = colorResource(R.color.onyx),
        subtitle = null,
        titleIconRes = R.drawable.ic_chat,
        content = {
            Column(
                modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.defaultSpacing),
            ) {
                Divider()
                // chatInfo and chatStatus are optional and each is skipped when null; spacedBy
                // inserts gaps only between children that are actually present.
                uiModel.chatInfo?.let { resource ->
                    HtmlText(text = resource.resolve())
                }
                BTButton(
                    label = stringResource(R.string.contact_chat_card_info_start_chat),
                    onClick = onClickStartChat,
                )
                uiModel.chatStatus?.let { resource ->
                    StatusBadge(
                        text = resource.resolve(),
                        color = R.color.primary_green_10,
                        textColor = R.color.primary_green,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
    )
}

@Composable
fun CallingCard(
    uiModel: SupportContactUiModel.Calling,
    onClickCall: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts collapsed, and the content lambda is composed only while the card is expanded.
    ExpandableCard(
        title = stringResource(R.string.contact_calling_card_title),
        titleIconRes = R.drawable.ic_phone,
        modifier = modifier,
    ) {
        // Resolved once and reused both in the link text and in the closed-state badge text.
        val phoneNumber = uiModel.phoneNumber.resolve()
        Column(modifier = Modifier.withPadding(top = Dimens.defaultSpacing)) {
            Divider()
            LinkText(
                text = stringResource(R.string.contact_calling_card_info_title_android, phoneNumber),
                modifier = Modifier.withPadding(top = Dimens.textSpacing),
            )
            // Only the Open variant gets a call button; any other Calling value still shows the
            // number, but the user has to dial it themselves.
            if (uiModel is SupportContactUiModel.Calling.Open) {
                BTButton(
                    label = stringResource(R.string.contact_calling_card_info_call_now),
                    onClick = onClickCall,
                    modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
                )
            }
            // The same Open check picks all three badge values. Open shows an orange badge with
            // openUntil filled in, and anything else shows a cultured background with lead text
            // and the phone number filled in.
            Box(modifier = Modifier.withPadding(top = Dimens.defaultSpacing)) {
                StatusBadge(
                    text = if (uiModel is SupportContactUiModel.Calling.Open) {
                        stringResource(
                            R.string.contact_calling_card_info_title_open_android,
                            uiModel.openUntil,
                        )
                    } else {
                        stringResource(R.string.contact_calling_card_info_title_closed_android, phoneNumber)
                    },
                    color = if (uiModel is SupportContactUiModel.Calling.Open) {
                        R.color.dim_notification_orange
                    } else {
                        R.color.cultured
                    },
                    textColor = if (uiModel is SupportContactUiModel.Calling.Open) {
                        R.color.primary_notification_orange
                    } else {
                        R.color.lead
                    },
                )
            }
        }
    }
}

@Composable
fun EmailCard(
    uiModel: SupportContactUiModel,
    onClickMobileEmailInfo: () -> Unit,
    onClickAllInOneEmailInfo: () -> Unit,
    onClickEnergyEmailInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ExpandableCard(
        title = stringResource(R.string.contact_email_card_title),
        titleIconRes = R.drawable.ic_email_check,
        modifier = modifier,
    ) {
        Column(modifier = Modifier.withPadding(top = Dimens.defaultSpacing)) {
            Divider()
            HtmlText(
                text = stringResource(R.string.contact_email_card_info_title),
                modifier = Modifier.withPadding(top = Dimens.textSpacing),
            )
            // The opening hours come straight from the model, and the badge is red whatever those
            // hours are; there is no open or closed variant here.
            StatusBadge(
                text = stringResource(
                    R.string.contact_email_card_info_title_open_android,
                    uiModel.emailOpeningHours,
                ),
                color = R.color.dim_notification_red,
                textColor = R.color.primary_notification_red,
                modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
            )
            // The buttons are shown in the order energy, all-in-one, mobile, which differs from
            // the parameter order. Each one only calls its own callback.
            BTButton(
                label = stringResource(R.string.contact_email_card_info_energy),
                onClick = onClickEnergyEmailInfo,
                modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
                iconResId = R.drawable.ic_external_link,
            )
            BTButton(
                label = stringResource(R.string.contact_email_card_info_allinone),
                onClick = onClickAllInOneEmailInfo,
                modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
                iconResId = R.drawable.ic_external_link,
            )
            BTButton(
                label = stringResource(R.string.contact_email_card_info_mobile),
                onClick = onClickMobileEmailInfo,
                modifier = Modifier.withPadding(top = Dimens.defaultSpacing),
                iconResId = R.drawable.ic_external_link,
            )
        }
    }
}

@Composable
fun ExpandableCard(
    title: String,
    @DrawableRes titleIconRes: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Kept with remember and not rememberSaveable, so the card starts collapsed each time it
    // enters composition and does not survive a configuration change.
    var isExpanded by remember { mutableStateOf(false) }
    BTCard(
        modifier = modifier,
        onClick = { isExpanded = !isExpanded },
    ) {
        Column(modifier = Modifier.padding(Dimens.defaultSpacing)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = titleIconRes),
                    contentDescription = null,
                )
                // weight(1f) makes the title take the remaining width, which pushes the chevron to
                // the far end of the row.
                HtmlText(
                    text = title,
                    modifier = Modifier
                        .padding(start = Dimens.defaultSpacing)
                        .weight(1f),
                )
                // The chevron follows isExpanded: up while open, down while collapsed.
                val painter = if (isExpanded) {
                    painterResource(id = R.drawable.ic_chevron_up)
                } else {
                    painterResource(id = R.drawable.ic_chevron_down)
                }
                Image(
                    painter = painter,
                    contentDescription = null,
                )
            }

            // AnimatedVisibility removes content from composition once the exit animation ends, so
            // anything computed inside content runs only while the card is visible.
            AnimatedVisibility(visible = isExpanded) {
                content()
            }
        }
    }
}

@Composable
fun StatusBadge(
    text: String,
    @ColorRes color: Int,
    @ColorRes textColor: Int,
    modifier: Modifier = Modifier,
) {
    // A flat card with no elevation; both colours arrive as resource ids and are resolved here, so
    // callers never pass Color values.
    BTCard(
        modifier = modifier,
        isElevated = false,
        backgroundColor = colorResource(color),
    ) {
        HtmlText(text = text, textColor = colorResource(textColor))
    }
}
