/*
 * Renders a content page as a stack of Compose sections, either as a full screen with a top bar or
 * inline inside another screen. Each entry point gets a page model from a view model's LiveData
 * and builds a markdown renderer from the hosting Activity. ContentPageBody adds vertical
 * scrolling around ContentSections, and ContentSections picks one section composable per model
 * type. Quick link clicks go back to the view model, and in ContentPageScreen its navigation
 * events are passed to a ContentNavigationListener.
 */
@file:JvmName("ContentPageScreenKt")

package nl.fennotec.app.generic.content.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.jalsanix.generic.content.compose.presentation.ContentPageViewModel
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel.AccordionSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel.AppVersionSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel.QuickLinksSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel.TextSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.markymark.MarkyMark
import app.content.ui.BankSelectionViewModel
import app.content.ui.LicensesSectionUIModel
import app.content.ui.NewsSectionUIModel
import app.content.ui.WideImageSectionUIModel
import logging.Logger
import markdown.createMarkyMark
import app.news.ui.NewsCard
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.AccordionItem
import nl.fennotec.app.generic.compose.composable.ActionBar
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ClickableCard
import nl.fennotec.app.generic.compose.composable.ErrorContent
import nl.fennotec.app.generic.compose.composable.Markdown
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.composable.TextRows
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.UppercaseOnyxAltText
import nl.fennotec.app.generic.compose.composable.wideImage
import nl.fennotec.app.generic.compose.extension.consumeAsLaunchedEffect
import nl.fennotec.app.generic.compose.extension.edgePadding
import nl.fennotec.app.generic.content.ContentNavigationListener
import nl.fennotec.app.licenses.LicensesActivity
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import compose.Dimens

@Composable
fun AccordionSection(model: AccordionSectionUIModel, markyMark: MarkyMark<View>) {
  // A null title is skipped, so the section can begin directly with its accordion items.
  model.title?.let { title ->
    OnyxText(text = title, modifier = Modifier.padding(horizontal = Dimens.horizontal))
  }
  // Each item gets its own AccordionItem whose body is rendered as markdown with the shared
  // renderer, in list order.
  model.accordionItems.forEach { item ->
    AccordionItem(
      title = item.title,
      content = { Markdown(item = item.body, markyMark = markyMark) },
      modifier = Modifier.padding(horizontal = Dimens.horizontal)
    )
  }
}

/**
 * Shows the app name and installed version next to the launcher icon, read from the package
 * manager on each composition.
 */
@Composable
fun AppVersionSection() {
  val context = LocalContext.current

  Row(modifier = Modifier.padding(Dimens.horizontal), verticalAlignment = Alignment.CenterVertically) {
    val drawable = androidx.collection.d_2.l(context, R.mipmap.ic_launcher)
    Image(painter = rememberDrawablePainter(drawable), contentDescription = null)

    Column(modifier = Modifier.padding(Dimens.horizontal)) {
      BodyText(stringResource(R.string.app_name), bold = true)

      // If the package lookup fails, the error is logged at debug level and the version becomes an
      // empty string, so the row still renders.
      val version = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
      } catch (e: PackageManager.NameNotFoundException) {
        Logger.d(e, "Failed to find package manager.")
        ""
      }
      // versionName may be null on the platform, so orEmpty keeps the formatted string from
      // receiving a null.
      BodyText(stringResource(R.string.app_content_version, version.orEmpty()))
    }
  }
}

/**
 * Full-screen page with a Scaffold whose body switches to ErrorContent, with no retry action,
 * while the view model reports an error.
 */
@Composable
fun ContentPage(
  viewModel: ContentPageViewModel,
  showBackButton: Boolean,
  onCloseClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // page is null until the LiveData emits, and the top bar shows an empty title until then.
  val page by viewModel.page.observeAsState()
  // error starts as false, so the body is shown until the view model emits true.
  val error by viewModel.error.observeAsState(false)

  // Requires the composition to run directly under an Activity context, since the cast throws
  // otherwise.
  val activity = LocalContext.current as Activity
  val mark = createMarkyMark(activity)

  val background = colorResource(id = R.color.off_white)

  // Both the error view and the body get the caller's modifier plus the Scaffold's inner padding,
  // so content is not drawn under the top bar.
  Scaffold(
    scaffoldState = rememberScaffoldState(),
    topBar = { ContentTopBar(showBackButton, page?.title.orEmpty(), onCloseClick) },
    backgroundColor = background
  ) { innerPadding ->
    if (error) ErrorContent(onRetry = null, modifier = modifier.padding(innerPadding)) else ContentPageBody(
      model = page,
      markyMark = mark,
      onQuickLinkClick = viewModel::onQuickLinkClicked,
      modifier = modifier.padding(innerPadding)
    )
  }
}

/** The content page [faqContentPageId] inline in another screen (such as its FAQ), without a bar. */
@Composable
fun ContentPage(
  faqContentPageId: String,
  modifier: Modifier = Modifier,
  viewModel: BankSelectionViewModel = koinViewModel(key = faqContentPageId, parameters = { parametersOf(faqContentPageId) })
) {
  // The default view model is keyed by the page id, so several inline pages on one screen each get
  // their own instance and page data.
  val page by viewModel.page.observeAsState()
  ContentSections(page, createMarkyMark(LocalContext.current as Activity), viewModel::onQuickLinkClicked, modifier)
}

/**
 * Renders nothing while the model is null and does not scroll, so callers such as ContentPageBody
 * must provide scrolling if they need it.
 */
@Composable
fun ContentSections(
  model: ContentPageUIModel?,
  markyMark: MarkyMark<View>,
  onQuickLinkClick: (QuickLinkUIModel) -> Unit,
  modifier: Modifier = Modifier
) {
  model ?: return

  Column(modifier = modifier.padding(vertical = Dimens.horizontal)) {
    // Sections render in list order, and any section type not matched by the when below is
    // silently skipped.
    model.sections.forEach { section ->
      when (section) {
        is AccordionSectionUIModel -> AccordionSection(section, markyMark)
        is QuickLinksSectionUIModel -> QuickLinksSection(section, onQuickLinkClick, modifier)
        is TextSectionUIModel -> TextSection(section, markyMark)
        is AppVersionSectionUIModel -> AppVersionSection()
        is LicensesSectionUIModel -> LicenseSection(section)
        is WideImageSectionUIModel -> InfoCardSection(section, markyMark)
        is NewsSectionUIModel -> NewsSection(section)
        else -> Unit
      }
    }
  }
}

/**
 * Full-screen page without an error branch, whose close button and view model navigation events
 * both go to the given navigator.
 */
@Composable
fun ContentPageScreen(
  navigator: ContentNavigationListener,
  showBackButton: Boolean,
  contentPageId: String,
  viewModel: BankSelectionViewModel = koinViewModel(parameters = { parametersOf(contentPageId) })
) {
  val activity = LocalContext.current as Activity
  val markyMark = createMarkyMark(activity)
  val page by viewModel.page.observeAsState()
  val background = colorResource(id = R.color.off_white)

  Scaffold(
    scaffoldState = rememberScaffoldState(),
    topBar = { ContentTopBar(showBackButton, page?.title.orEmpty(), onCloseClick = navigator::close) },
    backgroundColor = background
  ) { innerPadding ->
    ContentPageBody(
      model = page,
      markyMark = markyMark,
      onQuickLinkClick = viewModel::onQuickLinkClicked,
      modifier = Modifier.padding(innerPadding)
    )
  }

  // Navigation events keep going to the navigator of the first composition
  viewModel.navigation.consumeAsLaunchedEffect(remember { navigator })
}

@Composable
fun ContentPageBody(
  model: ContentPageUIModel?,
  markyMark: MarkyMark<View>,
  onQuickLinkClick: (QuickLinkUIModel) -> Unit,
  modifier: Modifier = Modifier
) {
  // Scrolling is added here, and the caller's modifier applies to the scroll column, while
  // ContentSections gets only its default modifier.
  Column(modifier = modifier.verticalScroll(rememberScrollState())) {
    ContentSections(model, markyMark, onQuickLinkClick)
  }
}

/**
 * Both branches wire onCloseClick to the bar: as the action when showBackButton is true, otherwise
 * as the Toolbar's back click.
 */
@Composable
fun ContentTopBar(showBackButton: Boolean, title: String, onCloseClick: () -> Unit) {
  if (showBackButton) {
    ActionBar(title, onActionClick = onCloseClick)
  } else {
    Toolbar(title, onBackClick = onCloseClick)
  }
}

/**
 * Inline variant that takes the page id as contentPageId. Like the FAQ ContentPage above, it keys
 * its view model by that id and draws no bar.
 */
@Composable
fun GenericContentSection(
  modifier: Modifier = Modifier,
  contentPageId: String,
  viewModel: BankSelectionViewModel = koinViewModel(key = contentPageId, parameters = { parametersOf(contentPageId) })
) {
  val page by viewModel.page.observeAsState()

  val activity = LocalContext.current as Activity
  val markyMark = createMarkyMark(activity)

  ContentSections(
    model = page,
    markyMark = markyMark,
    onQuickLinkClick = viewModel::onQuickLinkClicked,
    modifier = modifier
  )
}

@Composable
fun LicenseSection(section: LicensesSectionUIModel) {
  val context = LocalContext.current
  // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the local context is not an
  // Activity.
  TextRows.ArrowTextRow(text = section.title, isLink = true, onClick = {
    val intent = Intent(context, LicensesActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  })
}

@Composable
fun ContentPageDestination(navController: NavController, showBackButton: Boolean, contentPageId: String) {
  val context = LocalContext.current
  // A new navigator is built only when the context or NavController changes, and otherwise it
  // survives recomposition.
  val navigator = remember(context, navController) { ContentNavigatorImpl(context, navController) }
  ContentPageScreen(navigator, showBackButton, contentPageId)
}

@Composable
fun NewsSection(section: NewsSectionUIModel) {
  val context = LocalContext.current
  // The same modifier is applied to the title and to every card, so each element gets top edge
  // padding plus horizontal padding.
  val paddingModifier = Modifier.edgePadding(top = Dimens.horizontal).padding(horizontal = Dimens.horizontal)

  section.title?.let { title ->
    OnyxText(
      text = title,
      modifier = paddingModifier,
      color = colorResource(id = R.color.black)
    )
  }

  // Each news card gets its own click handler, built from that item and the current context.
  section.newsList.forEach { item ->
    NewsCard(
      news = item,
      onClick = NewsItemClickHandler(item, context),
      modifier = paddingModifier
    )
  }
}

@Composable
fun QuickLinksSection(
  model: QuickLinksSectionUIModel,
  onQuickLinkClick: (QuickLinkUIModel) -> Unit,
  modifier: Modifier
) {
  // The title reuses the caller's modifier with extra padding, so any padding already in it is
  // added to this one.
  model.title?.let { title ->
    UppercaseOnyxAltText(text = title, modifier = modifier.padding(Dimens.horizontal))
  }
  // Clicks pass the tapped link model to the callback, and the screens in this document supply
  // their view model's onQuickLinkClicked.
  model.links.forEach { link ->
    TextRows.ArrowTextRow(text = link.title, isLink = true, onClick = { onQuickLinkClick(link) })
  }
}

@Composable
fun TextSection(model: TextSectionUIModel, markyMark: MarkyMark<View>) {
  Row(
    modifier = Modifier.padding(horizontal = Dimens.horizontal, vertical = Dimens.vertical),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Markdown(item = model.body, markyMark = markyMark)
  }
}

/**
 * Card with an optional markdown text above, a wide image that is always shown, and an optional
 * markdown text below.
 */
@Composable
fun InfoCardSection(section: WideImageSectionUIModel, markyMark: MarkyMark<View>) {
  ClickableCard(
    modifier = Modifier.padding(Dimens.horizontal),
  ) {
    Column {
      section.topText?.let { markdown ->
        Markdown(markdown, modifier = Modifier.edgePadding(bottom = Dimens.small), markyMark = markyMark)
      }
      // The section's imageScrollPercentage is passed through unchanged as the foreground scale.
      wideImage(
        foreground = section.wideImageUrl,
        foregroundScale = section.imageScrollPercentage
      )
      section.bottomText?.let { markdown ->
        Markdown(markdown, modifier = Modifier.padding(Dimens.horizontal), markyMark = markyMark)
      }
    }
  }
}
