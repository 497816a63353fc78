/*
 * Hosts the invoice list in a fragment container. Callers build an Intent that carries a
 * ProductType extra. On first creation the activity reads that extra back and hands it to a new
 * InvoiceListFragment as an argument.
 */
package nl.fennotec.app.more.invoice

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import app.main.ComposeActivity
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.contract.ProductTypeIntentReader
import nl.fennotec.app.R

class InvoiceListActivity : ComposeActivity(R.layout.activity_fragment_container) {
    object IntentBuilder {
        /**
         * The product type travels under the private PRODUCT_TYPE key, the same key the
         * productType extension reads below TIRAMISU.
         */
        fun newIntent(context: Context, productType: ProductType): Intent =
            Intent(context, InvoiceListActivity::class.java).apply {
                putExtra(PRODUCT_TYPE, productType)
            }

        /** [newIntent] under the name the navigators call. */
        @JvmStatic
        fun createIntent(context: Context, productType: ProductType): Intent = newIntent(context, productType)
    }

    companion object {
        /** The request code the navigators read before starting this screen. */
        const val DEFAULT_CODE = 0

        /**
         * Calls IntentBuilder.createIntent, which calls newIntent, so all three entry points build
         * the same Intent.
         */
        fun createIntent(context: Context, productType: ProductType): Intent = IntentBuilder.createIntent(context, productType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so adding only
        // when there is no saved state keeps a single InvoiceListFragment in the container.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                R.id.fragment_container,
                InvoiceListFragment().apply {
                    arguments = Bundle().apply {
                        // The argument key is the literal "productType", not the PRODUCT_TYPE
                        // intent key.
                        putSerializable("productType", intent.productType)
                    }
                },
            )
        }
    }
}

private const val PRODUCT_TYPE = "PRODUCT_TYPE"

/**
 * A missing extra, or one that is not a ProductType, makes requireNotNull throw
 * IllegalArgumentException. From TIRAMISU up the value is read through ProductTypeIntentReader.
 */
private val Intent.productType: ProductType
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireNotNull(
            ProductTypeIntentReader.readProductType(this),
        )
    } else {
        // Below TIRAMISU the deprecated getSerializableExtra is used, and the safe cast turns a
        // wrong type into null.
        @Suppress("DEPRECATION")
        requireNotNull(getSerializableExtra(PRODUCT_TYPE) as? ProductType)
    }
