/*
 * Helpers for tests that depend on synced content and on texts that Compose hosts in Android
 * views.
 */
package nl.fennotec.app

import com.jalsanix.generic.content.core.data.ContentRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Waits until the content sync that FennoTecApplication starts has stored the stand-in's content
 * in Vault: its last entry, the FAQ overview page, is there once the sync is done.
 */
fun awaitContentSync() {
    val content = GlobalContext.get().get<ContentRepository>()
    idleMainUntil {
        // Each poll takes only the flow's first value; null means the page is not stored yet, and
        // idleMainUntil keeps running the main thread until it is.
        runBlocking { content.observeContentPage("support_faq_overview_sections").firstOrNull() } != null
    }
}

/**
 * The texts of the activity's TextViews wherever they are, those that Compose hosts included: the
 * content's markdown is rendered into TextViews that Compose's AndroidView holds.
 */
fun android.app.Activity.viewTexts(): List<String> {
    // Walks the tree depth-first; blank texts are dropped, and views of other kinds give nothing.
    fun collect(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
    return collect(window.decorView)
}
