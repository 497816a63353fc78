// Stand-in for a small index helper that the app's minifier placed in this Compose package (Compose
// itself has no such function): an index as found by indexOf/indexOfFirst, or null for "not found".
package androidx.compose.ui.text.style

/** This index, or null when it is negative (the -1 that indexOf returns when nothing matched). */
fun Int.indexOrNull(): Int? = if (this < 0) null else this
