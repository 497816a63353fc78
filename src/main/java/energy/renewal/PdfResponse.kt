package energy.renewal

import com.google.gson.annotations.SerializedName

/**
 * The payload sits under "pdfFile"; the pdf string holds the document content.
 */
data class PdfResponse(
    @SerializedName("pdfFile")
    val pdfFile: Data
) {
    /**
     * The filename is accepted under "name", "filename" or "fileName".
     */
    data class Data(
        @SerializedName(value = "name", alternate = ["filename", "fileName"])
        val filename: String,
        @SerializedName("pdf")
        val pdf: String
    )
}
