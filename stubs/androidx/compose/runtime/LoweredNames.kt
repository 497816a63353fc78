// Stand-in for the minifier's names of the Composer and Modifier companions' members in the app's
// compiled (lowered) Compose code (`i_2.a_2.a` is Composer.Empty, `f_2.a_2.b` the Modifier
// companion). Each caller package reaches them through one-line `Companion.a_2` extensions.
package androidx.compose.runtime

import androidx.compose.ui.Modifier

/** Members of Composer's companion. */
object ComposerCompanionNames {
    /** Composer.Empty: the value of a slot that holds nothing yet. */
    @JvmField
    val a: Any = Composer.Empty
}

/** Members of Modifier's companion. */
object ModifierCompanionNames {
    /** The empty Modifier, the start of every modifier chain. */
    @JvmField
    val b: Modifier = Modifier
}
