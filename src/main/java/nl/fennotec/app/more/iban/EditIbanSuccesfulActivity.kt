/*
 * Activity that inflates its layout through view binding, makes close finish it and back run the
 * standard back handling, then observes IbanStateViewModel's state for its lifecycle.
 */
package nl.fennotec.app.more.iban

import android.os.Bundle
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.fennotec.app.databinding.ActivityEditIbanSuccesfulBinding
import nl.fennotec.app.presentation.more.iban.IbanState
import nl.fennotec.app.presentation.more.iban.IbanStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditIbanSuccesfulActivity : ComposeActivity() {

    private val ui by viewBinding<ActivityEditIbanSuccesfulBinding>(CreateMethod.INFLATE)
    /**
     * Koin creates the view model lazily on first access, which happens in onCreate, with the
     * launching intent's extras as its parameter.
     */
    private val viewModel by viewModel<IbanStateViewModel> { parametersOf(intent.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        with(ui) {
            toolbar.setOnCloseClick { finish() }
            back.setOnClickListener { onBackPressed() }
        }

        // onStateUpdate is declared below but is set during construction, so it is not null when
        // onCreate runs. Observation is bound to this activity's lifecycle.
        viewModel.state.observe(this, onStateUpdate)
    }

    private val onStateUpdate: (IbanState) -> Unit = {}

    companion object
}
