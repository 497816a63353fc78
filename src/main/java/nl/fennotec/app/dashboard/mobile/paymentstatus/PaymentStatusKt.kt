/*
 * Shows a screen that reports the state of a mobile payment. PaymentStatusScreen collects the view
 * model's paymentStatus as Compose state and passes it to PaymentStatusContent inside a Scaffold
 * whose top bar calls onBack. PaymentStatusContent maps the status to an icon, a title and a body
 * string resource. PaymentStatusItem resolves those resources and draws them centered in a column.
 */
package nl.fennotec.app.dashboard.mobile.paymentstatus

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import compose.Dimens
import compose.Spacing
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.mobile.model.MobilePaymentStatus
import nl.fennotec.app.generic.compose.composable.ActionBar
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.presentation.dashboard.mobile.paymentstatus.PaymentStatusViewModel

@Composable
fun PaymentStatusScreen(
    viewModel: PaymentStatusViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Delegated with by, so reading status inside the Scaffold content lambda gets the latest
    // collected value, and a change in paymentStatus recomposes the content.
    val status by viewModel.paymentStatus.collectAsState()

    Column {
        // The caller's modifier goes to the content rather than the Scaffold, with the Scaffold's
        // inner padding added after it so the content sits below the top bar.
        Scaffold(
            topBar = { PaymentStatusTopBar(onBack) },
            backgroundColor = colorResource(R.color.cultured),
            content = { paddingValues ->
                PaymentStatusContent(
                    status = status,
                    modifier = modifier.padding(paddingValues)
                )
            }
        )
    }
}

@Composable
fun PaymentStatusTopBar(onBack: () -> Unit) {
    ActionBar(
        text = stringResource(id = R.string.payment_status_screen_title),
        onActionClick = onBack
    )
}

@Composable
fun PaymentStatusContent(
    status: MobilePaymentStatus,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Dimens.screenPadding
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // This when is used as an expression without an else branch, so the compiler requires
        // every MobilePaymentStatus case to be listed here, and a new status needs its own Triple.
        // Each Triple is destructured in order as drawable, title, body; for example, Expired
        // yields the expired icon, expired title and expired body.
        val (iconResId, titleResId, messageResId) = when (status) {
            MobilePaymentStatus.Open -> Triple(
                R.drawable.ic_clock,
                R.string.payment_status_open_title,
                R.string.payment_status_open_body
            )

            MobilePaymentStatus.Failure -> Triple(
                R.drawable.ic_payment_status_error,
                R.string.payment_status_error_title,
                R.string.payment_status_error_body
            )

            MobilePaymentStatus.Expired -> Triple(
                R.drawable.ic_payment_status_expired,
                R.string.payment_status_expired_title,
                R.string.payment_status_expired_body
            )

            MobilePaymentStatus.Success -> Triple(
                R.drawable.ic_payment_status_success,
                R.string.payment_status_success_title,
                R.string.payment_status_success_body
            )

            MobilePaymentStatus.Cancelled -> Triple(
                R.drawable.ic_payment_status_cancelled,
                R.string.payment_status_cancelled_title,
                R.string.payment_status_cancelled_body
            )
        }

        PaymentStatusItem(
            iconResId = iconResId,
            titleRes = titleResId,
            messageRes = messageResId
        )
    }
}

/**
 * Takes raw resource IDs and resolves them during composition; the modifier applies only to the
 * outer column.
 */
@Composable
fun PaymentStatusItem(
    @DrawableRes iconResId: Int,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility.
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color. sizeIn sets only a minimum width.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.sizeIn(
                minWidth = Spacing.small,
            ),
            tint = Color.Unspecified,
        )
        // The bold title gets top spacing to separate it from the icon, while the body text below
        // follows it directly with no padding.
        BodyText(
            text = stringResource(titleRes),
            modifier = Modifier.padding(
                top = Dimens.titleTopSpacing,
            ),
            bold = true,
            textAlign = TextAlign.Center
        )
        BodyText(
            text = stringResource(messageRes),
            textAlign = TextAlign.Center
        )
    }
}
