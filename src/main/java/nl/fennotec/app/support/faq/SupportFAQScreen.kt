/*
 * Renders a drill-down FAQ in Compose: a list of product types, then the categories for one
 * product, then subcategories, and finally expandable question-and-answer cards. SupportFAQScreen
 * collects the FaqItem state from FaqViewModel and hands it to the stateless SupportFaqContent,
 * which picks one section composable based on the FaqItem variant. Taps are forwarded to the view
 * model as callbacks. Navigation happens only when the view model emits an OpenFaq event, which
 * pushes a Faq route carrying the chosen product, category and subcategory ids.
 */
package nl.fennotec.app.support.faq

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import compose.Dimens
import faq2.FaqQuestion
import faq3.FaqCategoryUIModel
import faq3.FaqItem
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.ActionBar
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.TitleText
import nl.fennotec.app.generic.compose.extension.sectionPadding
import nl.fennotec.app.presentation.support.faq.FaqNavigation
import nl.fennotec.app.presentation.support.faq.FaqViewModel
import nl.fennotec.app.support.navigation.Faq
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows a header naming the product, then one tappable card per category; a tap passes that
 * category's UI model upward.
 */
@Composable
fun ColumnScope.ProductCategoryContent(
    onClickCategory: (FaqCategoryUIModel) -> Unit,
    faqItem: FaqItem.Overview,
) {
    // This `when` is exhaustive over ProductType, so adding a product type will not compile until
    // it has a header string here and in ProductTypeList.
    val textRes = when (faqItem.productType) {
        ProductType.Energy -> R.string.service_questions_card_info_energie
        ProductType.AllInOne -> R.string.service_questions_card_info_allinone
        ProductType.Mobile -> R.string.service_questions_card_info_mobile
    }

    InfoSection(stringResource(textRes))

    Column(
        modifier = Modifier.sectionPadding(top = Dimens.paddingLarge),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingXSmall),
    ) {
        for (category in faqItem.categories) {
            FaqCategoryItem(title = category.title, onClick = { onClickCategory(category) })
        }
    }
}

/**
 * Builds the list from ProductType.entries in declaration order rather than from view model state,
 * so every product type is always offered.
 */
@Composable
fun ColumnScope.ProductTypeList(onClickProduct: (ProductType) -> Unit) {
    BodyText(stringResource(id = R.string.service_questions_card_info_subtitle), showCardBackground = true)
    Column(
        modifier = Modifier.sectionPadding(top = Dimens.paddingLarge),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingXSmall),
    ) {
        for (product in ProductType.entries) {
            val title = when (product) {
                ProductType.Energy -> stringResource(id = R.string.service_questions_card_info_energie)
                // AllInOne uses the phase_two string here but a different string in the
                // ProductCategoryContent header, so the list label and the header can read
                // differently.
                ProductType.AllInOne -> stringResource(id = R.string.service_questions_card_info_allinone_phase_two)
                ProductType.Mobile -> stringResource(id = R.string.service_questions_card_info_mobile)
            }

            FaqCategoryItem(title = title, onClick = { onClickProduct(product) })
        }
    }
}

/**
 * Same layout as ProductCategoryContent, but the header is the state's own title rather than a
 * product string.
 */
@Composable
fun ColumnScope.CategorySection(faqState: FaqItem.SubCategories, onClickSubCategory: (FaqCategoryUIModel) -> Unit) {
    InfoSection(faqState.title)
    Column(
        modifier = Modifier.sectionPadding(top = Dimens.paddingLarge),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingXSmall),
    ) {
        for (category in faqState.subCategories) {
            FaqCategoryItem(title = category.title, onClick = { onClickSubCategory(category) })
        }
    }
}

/**
 * This is the deepest level: questions are shown as expandable cards, and no tap here calls back
 * to the view model.
 */
@Composable
fun ColumnScope.AboutSection(faqState: FaqItem.Questions) {
    InfoSection(faqState.title)
    Column(
        modifier = Modifier.sectionPadding(top = Dimens.paddingLarge),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingXSmall),
    ) {
        for (question in faqState.questions) {
            FaqQuestionCard(question = question)
        }
    }
}

// Shows the "about" label followed by the given text on one row.
@Composable
fun InfoSection(text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        BodyText(stringResource(R.string.service_faq_about_title))
        BodyText(text = text, showCardBackground = true)
    }
}

/**
 * A tappable card holding only the title text; every list level on this screen uses it.
 */
@Composable
fun FaqCategoryItem(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    BTCard(modifier = modifier, onClick = onClick) {
        BodyText(modifier = Modifier, text = title, showCardBackground = true)
    }
}

@Composable
fun FaqQuestionCard(question: FaqQuestion, modifier: Modifier = Modifier) {
    // Expansion state lives only in this composition. It is not kept in the view model, so it
    // resets when the card leaves the composition. Because the calling loop uses no key, the state
    // follows the card's position in the list.
    var expanded by remember { mutableStateOf(false) }

    BTCard(
        modifier = modifier,
        onClick = { expanded = !expanded },
    ) {
        Column(modifier = Modifier.padding(horizontal = Dimens.paddingSmall, vertical = Dimens.paddingMedium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight lets the title take the remaining width, so the icon stays pinned to
                // the end of the row.
                TitleText(
                    modifier = Modifier.weight(1f),
                    text = question.question,
                )

                // Swaps the accordion icon to match `expanded`: false shows the collapsed
                // drawable, and true shows the expanded one.
                val iconRes = if (expanded) R.drawable.ic_content_accordion_item_expanded else R.drawable.ic_content_accordion_item_collapsed

                Image(painter = painterResource(id = iconRes), contentDescription = null)
            }

            // The answer is composed only while expanded and animates in or out when the card is
            // tapped.
            AnimatedVisibility(visible = expanded) {
                BodyText(question.answer)
            }
        }
    }
}

/**
 * A stateless renderer: everything it shows comes from faqState, and every action goes out through
 * the given callbacks.
 */
@Composable
fun SupportFaqContent(
    faqState: FaqItem?,
    onBackPressed: () -> Unit,
    onClickProduct: (ProductType) -> Unit,
    onClickCategory: (FaqCategoryUIModel) -> Unit,
    onClickSubCategory: (FaqCategoryUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        ActionBar(title = stringResource(id = R.string.service_faq_screen_title), onBackPressed = onBackPressed)
        // Only this inner column scrolls, so the ActionBar above it stays in place while long
        // lists move.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.paddingSmall, vertical = Dimens.paddingLarge)) {
            when (faqState) {
                is FaqItem.SelectProductType -> ProductTypeList(onClickProduct = onClickProduct)
                is FaqItem.Overview -> ProductCategoryContent(onClickCategory = onClickCategory, faqItem = faqState)
                is FaqItem.SubCategories -> CategorySection(faqState = faqState, onClickSubCategory = onClickSubCategory)
                is FaqItem.Questions -> AboutSection(faqState = faqState)
                // A null state renders just the action bar and an empty body.
                null -> {}
            }
        }
    }
}

// The view model is resolved through Koin with the screen arguments as parameters.
@Composable
fun SupportFAQScreen(
    navController: NavController,
    product: ProductType?,
    categoryId: String?,
    subCategoryId: String?,
    modifier: Modifier = Modifier,
    viewModel: FaqViewModel = koinViewModel { parametersOf(product, categoryId, subCategoryId) },
) {
    // Each new FaqItem emitted by uiState recomposes the content with the matching section.
    val uiState by viewModel.uiState.collectAsState()
    // This can be null when no back-dispatcher owner is provided, and the back button then does
    // nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The click callbacks below only notify the view model. Screen changes happen here, in
    // response to the events it emits.
    viewModel.eventFlow.retrieveAsEffect {
        when (it) {
            is FaqNavigation.OpenFaq -> {
                // The product type, category id and subcategory id are copied from the event into
                // the Faq route.
                navController.navigate(Faq(product = it.productType, categoryId = it.categoryId, subCategoryId = it.subCategoryId))
            }
        }
    }

    // The view model methods are passed as function references, so this composable holds no click
    // logic of its own.
    SupportFaqContent(
        faqState = uiState,
        onClickProduct = viewModel::onClickProduct,
        onClickCategory = viewModel::onClickCategory,
        onClickSubCategory = viewModel::onClickSubCategory,
        onBackPressed = {
            onBackPressedDispatcher?.onBackPressed()
        },
        modifier = modifier,
    )
}
