// Stand-in for the MarkyMark markdown library (com.jalsanix.markymark, not served by any registry):
// only the members FennoTec calls. The flavour and rendering are supplied by whoever builds it.
package com.jalsanix.markymark

/** Turns markdown into a list of rendered items, e.g. Android views. */
open class MarkyMark<T>(private val converter: (String) -> List<T>) {
    fun parseMarkdown(markdown: String): List<T> = converter(markdown)
}
