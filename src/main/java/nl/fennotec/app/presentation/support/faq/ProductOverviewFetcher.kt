/*
 * Supplies the FAQ screen's state flow, choosing the FAQ level to show from the product type and
 * category ids held by the view model's repository. Without a product type it asks the user to
 * pick one. Otherwise it loads that product's FAQ overview in a coroutine and narrows it to a
 * subcategory's questions, a category's subcategories, or the full category list. The chosen item
 * is written into the view model's uiState, which is passed to r1_2.c and returned.
 */
package nl.fennotec.app.presentation.support.faq

import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import com.jalsanix.utility.utils.android.extensions.launchCatching
import logging.Logger
import faq3.FaqCategoryUIModel
import faq3.FaqItem

internal class ProductOverviewFetcher(val viewModel: FaqViewModel) : () -> StateFlow<FaqItem> {
    override operator fun invoke(): StateFlow<FaqItem> =
        viewModel.let { vm ->
            val type = vm.repository.productType
            r1_2.c(
                vm.uiState.apply {
                    // A missing product type skips loading entirely, so the value is set at once
                    // instead of later from the coroutine.
                    if (type == null) {
                        value = FaqItem.SelectProductType
                    } else {
                        // Loads the FAQ level that matches the navigation arguments; failures are only logged.
                        launchCatching(s1_2.k(vm), { Logger.e(it) }) {
                            // The category ids are read only after this fetch returns, so they
                            // reflect the repository at that point.
                            val overview = vm.tracker.faqRepository.execute(type)
                            val categoryId = vm.repository.categoryId
                            val subCategoryId = vm.repository.subCategoryId
                            val item: FaqItem =
                                when {
                                    // Both ids set means drilling down to one subcategory's
                                    // questions; first throws when no subcategory id matches, and
                                    // the value is then left as it was.
                                    categoryId != null && subCategoryId != null -> {
                                        val category = overview.findCategory(categoryId)
                                        val subCategory =
                                            category.subCategories.first { sub -> sub.id == subCategoryId }
                                        FaqItem.Questions(
                                            title = subCategory.title,
                                            questions = subCategory.questions,
                                        )
                                    }
                                    // A subcategory id without a category id also falls through to
                                    // the overview, since only categoryId is checked from here on.
                                    categoryId != null -> {
                                        val category = overview.findCategory(categoryId)
                                        FaqItem.SubCategories(
                                            title = category.title,
                                            categoryId = category.id,
                                            subCategories =
                                                category.subCategories.map { sub ->
                                                    FaqCategoryUIModel(id = sub.id, title = sub.title)
                                                },
                                        )
                                    }
                                    else -> {
                                        // With no category id, every category of the product is
                                        // listed, tagged with the type the loaded overview
                                        // reports.
                                        FaqItem.Overview(
                                            categories =
                                                overview.categories.map { category ->
                                                    FaqCategoryUIModel(id = category.id, title = category.title)
                                                },
                                            productType = overview.type,
                                        )
                                    }
                                }
                            value = item
                        }
                    }
                },
            )
        }
}
