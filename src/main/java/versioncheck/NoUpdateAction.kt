/*
 * An Action that changes nothing; invoking it only writes one debug log line through Timber.
 */
package versioncheck

import action.Action
import timber.log.Timber

/**
 * Fills a scenario slot whose update type should not act on that screen: it only logs that the
 * update was left alone.
 */
class NoUpdateAction : Action {
  override fun invoke() {
    Timber.d("Version check: no update action on this screen")
  }
}
