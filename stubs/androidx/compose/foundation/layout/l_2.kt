// Stand-in for the minified name of foundation-layout's ColumnScope (the scope of a Column's content).
package androidx.compose.foundation.layout

typealias l_2 = ColumnScope
