/*
 * Holds a package card's display name and an optional image URL.
 */
package app.model.packagecard

data class PackageCardUIModel(
    val name: String,
    val imageUrl: String?,
)
