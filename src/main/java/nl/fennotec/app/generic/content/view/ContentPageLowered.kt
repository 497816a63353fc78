/*
 * Adapts the content page's composables for callers that pass a nullable composer, changed flags
 * and, where a parameter may be left out, a default mask. Each function runs its composable inside
 * LoweredCalls.compose with that composer, and composer!! throws a NullPointerException when it is
 * null. The changed flags are never read. Where there is a mask, a set bit or a null argument
 * leads to the overload that omits that argument, so the composable's own default applies.
 */
package nl.fennotec.app.generic.content.view

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.content.ui.BankSelectionViewModel
import nl.fennotec.app.generic.content.ContentNavigationListener
import app.content.ui.LicensesSectionUIModel
import app.content.ui.NewsSectionUIModel
import app.content.ui.WideImageSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel.AccordionSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel.QuickLinksSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel.TextSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.markymark.MarkyMark

// The content page's composables as the app's compiled (lowered) Compose code calls them: with
// the composer, the changed flags and, where a parameter has a default, the default mask (bit
// 1 shl n: parameter n left at its default).

fun ContentTopBar(showBackButton: Boolean, title: String, onCloseClick: () -> Unit, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { ContentTopBar(showBackButton, title, onCloseClick) }

/**
 * The modifier has no mask and no fallback, so it is passed on as given.
 */
fun QuickLinksSection(model: QuickLinksSectionUIModel, onQuickLinkClick: (QuickLinkUIModel) -> Unit, modifier: Modifier, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { QuickLinksSection(model, onQuickLinkClick, modifier) }

fun LicenseSection(section: LicensesSectionUIModel, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { LicenseSection(section) }

fun InfoCardSection(section: WideImageSectionUIModel, markyMark: MarkyMark<View>, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { InfoCardSection(section, markyMark) }

fun ContentPageDestination(navController: NavController, showBackButton: Boolean, contentPageId: String, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { ContentPageDestination(navController, showBackButton, contentPageId) }

fun NewsSection(section: NewsSectionUIModel, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { NewsSection(section) }

fun TextSection(model: TextSectionUIModel, markyMark: MarkyMark<View>, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { TextSection(model, markyMark) }

fun AccordionSection(model: AccordionSectionUIModel, markyMark: MarkyMark<View>, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
  LoweredCalls.compose(composer!!) { AccordionSection(model, markyMark) }

/** ContentPageScreen; bit 8 of [defaults]: the view model left at its default (the page's own). */
fun ContentPageScreen(
  navigator: ContentNavigationListener,
  showBackButton: Boolean,
  contentPageId: String,
  viewModel: BankSelectionViewModel?,
  composer: Composer?,
  @Suppress("UNUSED_PARAMETER") changed: Int,
  defaults: Int,
) = LoweredCalls.compose(composer!!) {
  // Bit 8 is parameter 3, the view model; e.g. defaults = 8, or a null viewModel, calls the
  // overload without it so ContentPageScreen uses its own, while defaults = 0 with a view model
  // passes that one in.
  if (defaults and 8 != 0 || viewModel == null) {
    ContentPageScreen(navigator, showBackButton, contentPageId)
  } else {
    ContentPageScreen(navigator, showBackButton, contentPageId, viewModel)
  }
}

/** GenericContentSection; bits 1 / 4 of [defaults]: modifier / view model at their defaults. */
fun GenericContentSection(
  modifier: Modifier?,
  contentPageId: String,
  viewModel: BankSelectionViewModel?,
  composer: Composer?,
  @Suppress("UNUSED_PARAMETER") changed: Int,
  defaults: Int,
) = LoweredCalls.compose(composer!!) {
  // Bit 1 is the modifier (parameter 0); when it is set, or the modifier is null, the empty
  // Modifier is used.
  val sectionModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
  // Bit 4 is the view model (parameter 2); e.g. defaults = 5 gives Modifier and the section's own
  // view model, and defaults = 1 gives Modifier and the passed one.
  if (defaults and 4 != 0 || viewModel == null) {
    GenericContentSection(sectionModifier, contentPageId)
  } else {
    GenericContentSection(sectionModifier, contentPageId, viewModel)
  }
}
