// Stand-in for l_2, the name the app's minifier gave Compose's ColumnScope in this package: the
// tariff rows are drawn inside the tariff card's and the rows' columns.
package androidx.compose.foundation.layout

typealias l_2 = ColumnScope
