package app.ui.phrase

import android.content.Context
import android.view.Menu
import android.view.MenuInflater

/**
 * Inflation goes through the given inflater, not through super.
 */
internal class PhraseMenuInflater(
    context: Context,
    private val inflater: MenuInflater,
) : MenuInflater(context) {

    /**
     * Titles are looked up through the resources of the context passed in.
     */
    private val phraseApplier = PhraseMenuTitleApplier(context = context)

    override fun inflate(
        menuRes: Int,
        menu: Menu,
    ) {
        // Inflate the menu normally, with regular resources
        inflater.inflate(menuRes, menu)
        // Then set the item titles again from this context's resources.
        phraseApplier.applyPhraseTitles(menuRes, menu)
    }
}
