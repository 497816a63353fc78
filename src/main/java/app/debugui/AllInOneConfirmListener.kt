/*
 * Gives one target object two roles. As a fragment result listener it logs the confirm model's
 * title as cancelled, and as a Runner block it returns the target's data. The target is cast on
 * each call, so it must match the role it is used in.
 */
package app.debugui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import bundles.BundleReader
import dashboard.confirm.ConfirmDataProvider
import logging.Logger
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel
import work.Runner

class AllInOneConfirmListener(target: Any) : Runner.Block, FragmentResultListener {

    private val target: Any
    init {
        this.target = target
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val target =  target as DebugActivity
        // On API 33 and later the model comes from BundleReader; earlier versions read the
        // "allInOneConfirmUIModel" key. A missing or wrongly typed value ends in
        // IllegalArgumentException.
        val value = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleReader.readSerializable(result) else result.getSerializable("allInOneConfirmUIModel") as? AllInOneConfirmUIModel) ?: throw IllegalArgumentException("Required value was null.")) as AllInOneConfirmUIModel
        Logger.log("${value.title} Cancelled")
    }

    override fun execute(): Any? {
        val target =  target as ConfirmDataProvider
        return target.getData()
    }
}
