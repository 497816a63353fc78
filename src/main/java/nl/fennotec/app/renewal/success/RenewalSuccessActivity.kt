/*
 * Shows the renewal-complete screen. onCreate picks the body text from the product type in the
 * launching intent. The toolbar close icon reuses onBackPressed to start MainActivity, while the
 * close button is handed to its own listener.
 */
package nl.fennotec.app.renewal.success

import android.content.Intent
import android.os.Bundle
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.Serializable
import listener.RenewalCloseClickListener
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivityRenewalSuccessBinding
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.main.MainActivity

class RenewalSuccessActivity : ComposeActivity() {

    override fun onBackPressed() {
        // The cast to Serializable? selects the Serializable overload of putExtra, so the key is
        // sent with a null value.
        val intent =
            Intent(this, MainActivity::class.java).putExtra("DEEPLINK_DESTINATION_EXTRA", null as Serializable?)
        startActivity(intent)
    }

    private val ui: ActivityRenewalSuccessBinding by viewBinding(CreateMethod.INFLATE)

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        // A missing extra, or one that is not a ProductType, casts to null and, like any other
        // type, leaves the body text as inflated.
        when (intent.getSerializableExtra("PRODUCT_TYPE_KEY") as? ProductType?) {
            ProductType.Energy -> ui.body.setText(R.string.renewal_success_body_energy)
            ProductType.AllInOne -> ui.body.setText(R.string.all_in_one_renewal_success_body)
            else -> {}
        }
        ui.toolbar.onCloseClick = { onBackPressed() }
        ui.close.setOnClickListener(RenewalCloseClickListener(this))
    }
}
