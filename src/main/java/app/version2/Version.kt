package app.version2

import app.version.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {

    companion object {
        @JvmField
        val CURRENT = Version(1, 0, 7)

        init {
            // An empty version is built once during class initialization and not kept.
            Version()
        }
    }

    object VersionReader {

        fun readFrom(stream: InputStream): Version {
            DataInputStream(stream).run {
                // Reads a count, then that many ints in order; a count of zero or less gives an
                // empty range and so an empty version.
                return Version(*(1..readInt()).map { readInt() }.toIntArray())
            }
        }
    }
}
