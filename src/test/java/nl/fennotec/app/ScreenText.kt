/*
 * Test helpers that read and tap what an activity, dialog or view shows, walking the view tree for
 * TextViews and Compose roots. Each Compose root is laid out with measureAndLayoutForTest before
 * its semantics tree is read. The merged tree is used so a button's text and its click action sit
 * on one node. clickText searches the first Compose root under a view and invokes OnClick on the
 * first node that shows the exact text.
 */
package nl.fennotec.app

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * The texts an activity shows: its TextViews' and its Compose content's, in layout order. Compose
 * lays out a changed part of its content when the view is drawn, which Robolectric never does, so
 * this lays it out first, as Compose's test rule does.
 */
fun Activity.shownTexts(): List<String> = collect(window.decorView)

/** The texts a view (a fragment's, say) shows, as [Activity.shownTexts] reads them. */
fun View.shownTexts(): List<String> = collect(this)

/**
 * The Compose case is checked before ViewGroup because a Compose root view is itself a ViewGroup.
 */
private fun collect(view: View): List<String> = when {
    // A view that is INVISIBLE or GONE hides its whole subtree, so nothing below it is read.
    view.visibility != View.VISIBLE -> emptyList()
    // In the merged tree a child's text lands on its clickable parent, and one node may carry
    // several texts; all of them are listed.
    view is ViewRootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    // Blank or null texts are left out.
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    // Children are read in index order, which gives the layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
    else -> emptyList()
}

/** The semantics nodes of all an activity's Compose content (a main screen holds more than one), laid out first. */
fun Activity.semanticsNodes(merging: Boolean = true): List<SemanticsNode> = composeRoots(window.decorView)
    .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(merging) }

/**
 * Collects every Compose root, where findComposeRoot stops at the first; the search does not go
 * below a root.
 */
private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts a dialog (a bottom sheet, say) shows, as [Activity.shownTexts] reads them. */
fun Dialog.shownTexts(): List<String> = collect(window!!.decorView)

/** Clicks the Compose element that shows [text], as a tap on it does. */
fun Activity.clickText(text: String) = window.decorView.clickText(text)

/** Clicks the Compose element of the dialog that shows [text], as a tap on it does. */
fun Dialog.clickText(text: String) = window!!.decorView.clickText(text)

/** Clicks the Compose element inside this view (a fragment's, say) that shows [text]. */
fun View.clickText(text: String) {
    // Only the first Compose root in depth-first child order is searched.
    val root = findComposeRoot(this) ?: error("no Compose content")
    root.measureAndLayoutForTest()
    // The node must both show the exact text and carry OnClick; first() throws
    // NoSuchElementException when no node matches.
    val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    // The click action is invoked directly, with no touch events.
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun findComposeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findComposeRoot(view.getChildAt(it)) }
    else -> null
}
