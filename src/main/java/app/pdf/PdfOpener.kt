/*
 * Opens a local PDF in another app by wrapping it in a FileProvider content URI and offering a
 * chooser of viewers. If no activity can be started, it logs the failure and calls a_2.b with an
 * error string.
 */
package app.pdf

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

import androidx.core.content.FileProvider

import com.jalsanix.utility.utils.android.extensions.a_2

import nl.fennotec.app.R

import java.io.File

import logging.Logger

class PdfOpener(private val activity: Activity) {

    fun openPdf(pdfFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The file must lie under a path configured for this authority, or getUriForFile throws
        // IllegalArgumentException, which is not caught here.
        val contentUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, pdfFile)
        intent.setDataAndType(contentUri, "application/pdf")
        // The read grant lets the chosen viewer open the content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
        val chooserTitle = activity.getString(R.string.open_pdf_title)
        val chooser = Intent.createChooser(intent, chooserTitle)
        try {
            activity.startActivity(chooser)
        } catch (exception: ActivityNotFoundException) {
            Logger.d(exception, "Failed to start activity")
            a_2.b(activity, R.string.open_pdf_error)
        }
    }

    /** [openPdf], under the name the contract list calls. */
    fun launch(pdfFile: File) = openPdf(pdfFile)

    companion object {
        private const val FILE_PROVIDER_AUTHORITY = "nl.fennotec.app.fileprovider"
    }
}
