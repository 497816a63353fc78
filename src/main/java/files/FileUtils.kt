/*
 * Streams an input into a file on disk.
 */
package files

import java.io.File
import java.io.InputStream

/** File helpers of the data layer. */
object FileUtils {
    /** Writes [input] into [file], creating its directory when needed, and closes [input]. */
    fun write(file: File, input: InputStream) {
        file.parentFile?.mkdirs()
        // Both streams close even when copying throws; an existing file is overwritten.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
    }
}
