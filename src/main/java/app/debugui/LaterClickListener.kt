/*
 * Follows the same two-role pattern: a fragment result logs the Later click. Running it as a
 * Runner block invokes the action of a DebugDialogController target and returns null.
 */
package app.debugui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import logging.Logger
import nl.fennotec.app.debug.DebugActivity
import work.Runner

class LaterClickListener(target: Any) : Runner.Block, FragmentResultListener {

    private val target: Any
    init {
        this.target = target
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val target =  target as DebugActivity
        Logger.log("Later was clicked")
    }

    override fun execute(): Any? {
        val target =  target as DebugDialogController
        target.action.run()
        return null
    }
}
