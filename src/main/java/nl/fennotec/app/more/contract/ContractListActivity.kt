package nl.fennotec.app.more.contract

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.main.ComposeActivity
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType

/**
 * This activity shows a list of contracts based on the provided product type.
 * Use the [IntentFactory] to create an intent with the product type.
 */
class ContractListActivity : ComposeActivity(R.layout.activity_fragment_container) {

    /** Use this companion object to create an intent to start this activity. */
    companion object IntentFactory {
        private const val PRODUCT_TYPE_EXTRA = "PRODUCT_TYPE"

        /** Use this method to create an intent to start this activity with the given [productType]. */
        fun createIntent(context: Context, productType: ProductType) =
            Intent(context, ContractListActivity::class.java).apply {
                putExtra(PRODUCT_TYPE_EXTRA, productType)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation; after a configuration change the
        // system restores the existing instance into the container.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // A missing or wrong-typed extra throws here, so the activity must be started through
            // createIntent.
            val productType = requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra(PRODUCT_TYPE_EXTRA, ProductType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(PRODUCT_TYPE_EXTRA) as? ProductType
                }
            )
            val fragment = ContractListFragment().apply {
                // The key "productType" must match the one ContractListFragment reads; it differs
                // from the intent extra key.
                arguments = Bundle().apply { putSerializable("productType", productType) }
            }
            add(R.id.fragment_container, fragment)
            commit()
        }
    }
}
