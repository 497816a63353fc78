/*
 * Hosts CrossSellFragment for one offer: start puts the offer into the Intent under the fragment's
 * key, and onCreate reads it back and adds the fragment to fragment_host. The key is shared with
 * CrossSellFragment, which reads the same key from its arguments. The toolbar close button goes
 * through the back-press path.
 */
package nl.fennotec.app.crosssell

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivityCrossSellBinding
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer

class CrossSellActivity : ComposeActivity() {

    /**
     * Inflated on first access; setContentView(ui.root) must run before the toolbar and fragment
     * host are used.
     */
    private val ui: ActivityCrossSellBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ui.root)

        ui.toolbar.onCloseClick = {
            onBackPressed()
        }

        if (savedInstanceState == null) supportFragmentManager.commit {
            // API 33 and above use the typed getSerializableExtra; older versions use the
            // deprecated untyped call and a safe cast, so a missing extra or one of another type
            // yields null and requireNotNull then throws.
            val offer = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    CrossSellFragment.CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY,
                    CrossSellAddressOffer::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(CrossSellFragment.CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY) as? CrossSellAddressOffer
            }
            // Adds only on first creation; a recreated activity keeps its restored fragment.
            add(R.id.fragment_host, CrossSellFragment.newInstance(requireNotNull(offer)))
        }
    }

    companion object {
        /** Opens the cross-sell page of the offer's product, for the offer's address. */
        fun start(context: Context, crossSellOffer: CrossSellAddressOffer) {
            context.startActivity(
                Intent(context, CrossSellActivity::class.java)
                    .putExtra(CrossSellFragment.CROSS_SELL_CONTENT_PAGE_FRAGMENT_OFFER_KEY, crossSellOffer),
            )
        }
    }
}
