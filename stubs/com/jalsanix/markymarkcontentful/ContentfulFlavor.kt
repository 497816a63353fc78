// Stand-in for MarkyMark's Contentful flavour (com.jalsanix.markymarkcontentful, not served by any
// registry): the rule of Contentful's markdown that MarkyMarkAndroid reads.
package com.jalsanix.markymarkcontentful

class ContentfulFlavor {
    /** A block that is one image, ![title](url), as Contentful writes its assets (url without scheme). */
    val imageBlock = Regex("""!\[([^]]*)]\(([^)\s]+)[^)]*\)""")
}
