package app.ui.phrase

/**
 * One menu item's id and title resources as read from the menu XML; 0 means the attribute is absent.
 */
internal data class PhraseMenuItem(
    val itemId: Int,
    val titleResId: Int,
    val titleCondensedResId: Int,
)
