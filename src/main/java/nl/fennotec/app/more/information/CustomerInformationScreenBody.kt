/*
 * Draws the customer information screen as one vertically scrolling column, and only when a
 * customer is given. The column holds a general section of customer detail fields, a name row with
 * an action text, a move report link and three product rows. The caller supplies all data and
 * behavior. The name text lives in the shared nameTextFieldValueState, and each click only invokes
 * the matching callback, so this class keeps no state of its own beyond what it is given.
 */
package nl.fennotec.app.more.information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import compose.Dimens.buttonPadding
import compose.Dimens.horizontalSpacing
import compose.Dimens.smallSpacing
import compose.Dimens.verticalSpacing
import app.contactperson.ContactPersonDetailsUIModel
import nl.fennotec.app.R
import nl.fennotec.app.domain.contactperson.model.Gender
import nl.fennotec.app.generic.compose.composable.ArrowTextRow
import nl.fennotec.app.generic.compose.composable.OnyxActionText
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.composable.TextRowWithIcon

class CustomerInformationScreenBody(
    val customer: ContactPersonDetailsUIModel?,
    val onReportMoveClick: () -> Unit,
    val onEnergyClick: () -> Unit,
    val onMobileClick: () -> Unit,
    val onAllInOneClick: () -> Unit,
    val nameTextFieldValueState: MutableState<TextFieldValue>,
    val onNameChanged: (String) -> Unit,
    val onEditNameClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // When customer is null the let block is skipped and nothing is emitted at all; inside the
        // block, customer is read directly as non-null because it is a read-only property of this
        // class.
        customer?.let {
            // rememberScrollState keeps the scroll position across recompositions, so the column
            // scrolls when its content is taller than the space it gets.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = verticalSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                OnyxText(
                    text = stringResource(R.string.customer_information_general_title),
                    modifier = Modifier.padding(horizontal = horizontalSpacing)
                )

                // Maps the gender salutation to a localized string: MALE and FEMALE each get their
                // own string, and any other value gives null, which is passed on as the field's
                // value.
                val salutation = when (customer.genderSalutation) {
                    Gender.MALE -> stringResource(R.string.customer_information_customer_salutation_male)
                    Gender.FEMALE -> stringResource(R.string.customer_information_customer_salutation_female)
                    else -> null
                }

                CustomerInformationField(
                    hintResId = R.string.customer_information_customer_salutation_hint,
                    modifier = Modifier.padding(horizontal = horizontalSpacing),
                    value = salutation
                )

                // Puts the name field and its action text side by side, vertically centered.
                Row(
                    modifier = Modifier.padding(
                        start = horizontalSpacing,
                        top = smallSpacing,
                        end = smallSpacing
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name field all the width left after the action text
                    // takes its wrapped size. The fourth argument is the negation of
                    // name.isEditable, and onNameChanged is handed on as the change callback.
                    NameField(
                        nameTextFieldValueState,
                        R.string.customer_information_name_hint,
                        Modifier
                            .weight(1f)
                            .padding(end = smallSpacing),
                        !customer.name.isEditable,
                        onNameChanged
                    )

                    // The label follows name.isEditable: cancel while editable, the edit label
                    // otherwise. Either way the click goes to onEditNameClick, so the caller
                    // decides what the click means in each state. The clip comes before clickable
                    // so the touch feedback keeps the rounded shape. buttonPadding comes after
                    // clickable, so the padded area is part of the click target.
                    OnyxActionText(
                        text = stringResource(
                            if (customer.name.isEditable) {
                                R.string.cancel
                            } else R.string.customer_information_field_edit_button
                        ),
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(verticalSpacing))
                            .clickable(onClick = onEditNameClick)
                            .padding(buttonPadding)
                    )
                }

                CustomerInformationField(
                    hintResId = R.string.customer_information_customer_initials_hint,
                    modifier = Modifier
                        .padding(horizontal = horizontalSpacing)
                        .padding(top = smallSpacing),
                    value = customer.initials
                )

                CustomerInformationField(
                    hintResId = R.string.customer_information_customer_surname_hint,
                    modifier = Modifier
                        .padding(horizontal = horizontalSpacing)
                        .padding(top = smallSpacing),
                    value = customer.surname
                )

                // The three phone values come from phoneNumberUIModel, which may be null; the safe
                // calls then pass null as the value of each of these fields.
                CustomerInformationField(
                    hintResId = R.string.customer_information_phone_number_hint,
                    modifier = Modifier
                        .padding(horizontal = horizontalSpacing)
                        .padding(top = smallSpacing),
                    value = customer.phoneNumberUIModel?.phoneNumber
                )

                CustomerInformationField(
                    hintResId = R.string.customer_information_phone_number_calling_preferred_hint,
                    modifier = Modifier
                        .padding(horizontal = horizontalSpacing)
                        .padding(top = smallSpacing),
                    value = customer.phoneNumberUIModel?.phoneNumberForCalling
                )

                CustomerInformationField(
                    hintResId = R.string.customer_information_phone_number_texting_preferred_hint,
                    modifier = Modifier
                        .padding(horizontal = horizontalSpacing)
                        .padding(top = smallSpacing),
                    value = customer.phoneNumberUIModel?.phoneNumberForTexting
                )

                CustomerInformationField(
                    hintResId = R.string.customer_information_email_hint,
                    modifier = Modifier.padding(horizontal = horizontalSpacing),
                    value = customer.email
                )

                // This is the only row that leads to the move report, and its click goes straight
                // to onReportMoveClick.
                ArrowTextRow(
                    text = stringResource(R.string.customer_information_report_move),
                    modifier = Modifier.padding(top = horizontalSpacing, bottom = verticalSpacing),
                    onClick = onReportMoveClick
                )

                OnyxText(
                    text = stringResource(R.string.customer_information_products_title),
                    modifier = Modifier.padding(horizontal = horizontalSpacing)
                )

                // Each product row passes the matching enabled flag from the customer and its own
                // click callback. How a disabled row looks or reacts is left to TextRowWithIcon.
                TextRowWithIcon(
                    text = stringResource(R.string.customer_information_products_energy),
                    modifier = Modifier.padding(top = verticalSpacing),
                    enabled = customer.energyEnabled,
                    icon = painterResource(R.drawable.ic_energy),
                    onClick = onEnergyClick
                )

                TextRowWithIcon(
                    text = stringResource(R.string.customer_information_products_mobile),
                    modifier = Modifier.padding(top = horizontalSpacing),
                    enabled = customer.mobileEnabled,
                    icon = painterResource(R.drawable.ic_mobile),
                    onClick = onMobileClick
                )

                // The last row pads both above and below, which leaves space at the end of the
                // scrolling column.
                TextRowWithIcon(
                    text = stringResource(R.string.customer_information_products_all_in_on),
                    modifier = Modifier.padding(vertical = horizontalSpacing),
                    enabled = customer.allInOneEnabled,
                    icon = painterResource(R.drawable.ic_internet_and_tv),
                    onClick = onAllInOneClick
                )
            }
        }
    }
}
