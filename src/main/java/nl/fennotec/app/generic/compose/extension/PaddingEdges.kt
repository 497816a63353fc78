package nl.fennotec.app.generic.compose.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding on the given edges only (the personal advice screen's cards); an edge left out gets none. */
fun Modifier.paddingEdges(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    this.padding(start = start, top = top, end = end, bottom = bottom)
