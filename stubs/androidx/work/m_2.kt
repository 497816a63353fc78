// Stand-in for the obfuscated name of WorkManager's androidx.work.Logger: f is its tagWithPrefix,
// the "WM-" log tag (cut to 23 characters) that WorkManager's own classes log under.
package androidx.work

object m_2 {
    fun f(tag: String): String = Logger.tagWithPrefix(tag)
}
