/*
 * Sets a view's padding from dimension resources. The left side is always spacing_16; top, right
 * and bottom come from the given ids.
 */
package ui

import android.view.View
import androidx.annotation.DimenRes
import nl.fennotec.app.R

fun View.setPaddingResources(
    @DimenRes top: Int,
    @DimenRes right: Int,
    @DimenRes bottom: Int
) = setPadding(
    context.resources.getDimensionPixelSize(R.dimen.spacing_16),
    context.resources.getDimensionPixelSize(top),
    context.resources.getDimensionPixelSize(right),
    context.resources.getDimensionPixelSize(bottom)
)
