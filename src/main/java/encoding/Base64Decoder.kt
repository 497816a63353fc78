/*
 * Writes Base64 text to disk as the decoded bytes.
 */
package encoding

import android.util.Base64
import java.io.File

/**
 * Decodes Base64 text, such as a PDF document that the backend sends inside JSON.
 */
class Base64Decoder {
    /** Writes the bytes that [data] encodes into [file], creating its directory when needed. */
    fun decodeToFile(data: String, file: File) {
        file.parentFile?.mkdirs()
        // writeBytes replaces any existing content, and the decoded array is built fully in memory
        // first.
        file.writeBytes(Base64.decode(data, Base64.DEFAULT))
    }
}
