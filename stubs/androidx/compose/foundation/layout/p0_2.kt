// Stand-in for the minified name of foundation-layout's RowScope (the scope of a Row's content, e.g. a toolbar's actions).
package androidx.compose.foundation.layout

typealias p0_2 = RowScope
