/*
 * Reads a PDF file's name and content, nested under the JSON key pdfFile.
 */
package energy.renewal

import com.google.gson.annotations.SerializedName

data class PdfResponse(
    @SerializedName("pdfFile")
    val pdfFile: PdfFile
) {
    /**
     * fileName is read from name, filename or fileName.
     */
    data class PdfFile(
        @SerializedName(value = "name", alternate = ["filename", "fileName"])
        val fileName: String,
        @SerializedName("pdf")
        val pdfData: String
    )
}
