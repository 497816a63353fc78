/*
 * Works in two passes. First a pull parser walks the menu XML and collects, for each item tag, the
 * id and title resources read through the PhraseMenuItem styleable. Then each collected id is
 * looked up in the already inflated Menu, and its titles are set from context.resources, so the
 * menu must already hold the items.
 */
package app.ui.phrase

import android.content.Context
import android.util.AttributeSet
import android.util.Xml
import android.view.Menu
import androidx.annotation.MenuRes
import nl.fennotec.app.R
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the item ids and title resources of a menu XML and sets the item titles again
 * from this context's resources.
 */
internal class PhraseMenuTitleApplier(
    private val context: Context,
) {

    fun applyPhraseTitles(
        @MenuRes menuRes: Int,
        menu: Menu,
    ) {
        // Entries are only gathered here; titles are set after use has closed the parser.
        val phraseItems = mutableListOf<PhraseMenuItem>()
        context.resources.getLayout(menuRes).use { parser ->
            val attributeSet: AttributeSet = Xml.asAttributeSet(parser)

            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val name: String?

                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        name = parser.name
                        // Only item tags are read, but items nested inside group tags are still
                        // reached, because the loop visits every event in the document.
                        if (name == "item") {
                            val array =
                                context.obtainStyledAttributes(
                                    attributeSet,
                                    R.styleable.PhraseMenuItem,
                                )
                            // Indices 0, 1 and 2 are read as the id, the title and the condensed
                            // title; a missing attribute yields 0.
                            val phraseItem =
                                PhraseMenuItem(
                                    itemId = array.getResourceId(0, 0),
                                    titleResId = array.getResourceId(1, 0),
                                    titleCondensedResId = array.getResourceId(2, 0),
                                )
                            // Example: an item with an id and only a condensed title is kept,
                            // while an item with a title but no id is dropped.
                            if (phraseItem.itemId != 0 &&
                                (phraseItem.titleResId != 0 || phraseItem.titleCondensedResId != 0)
                            ) {
                                phraseItems.add(phraseItem)
                            }
                            array.recycle()
                        }
                    }
                    else -> {}
                }

                eventType = parser.next()
            }
        }

        for (phraseItem in phraseItems) {
            // Ids that the menu does not contain are skipped.
            val item = menu.findItem(phraseItem.itemId) ?: continue

            if (phraseItem.titleResId != 0) {
                val title: CharSequence = context.resources.getText(phraseItem.titleResId)
                item.setTitle(title)
            }

            if (phraseItem.titleCondensedResId != 0) {
                val titleCondensed: CharSequence =
                    context.resources.getText(phraseItem.titleCondensedResId)
                item.setTitleCondensed(titleCondensed)
            }
        }
    }
}
