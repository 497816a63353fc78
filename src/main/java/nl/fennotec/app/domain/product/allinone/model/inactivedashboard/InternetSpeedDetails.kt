/*
 * A Serializable value holding the connection details of an inactive All-in-1 dashboard.
 */
package nl.fennotec.app.domain.product.allinone.model.inactivedashboard

import java.io.Serializable

/**
 * The internet connection of an All-in-1 product that is not active yet or any more: its line type
 * (null when the backend names none or an unknown one) and its maximal speeds in Mbit/s.
 */
data class InternetSpeedDetails(
    val internetType: Type?,
    val maximalDownloadSpeed: Int?,
    val maximalUploadSpeed: Int?,
) : Serializable {
    /**
     * Enum constants serialize by name, so renaming one breaks reading earlier serialized data.
     */
    enum class Type {
        Copper,
        Fiber,
    }
}
