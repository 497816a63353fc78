/*
 * Only when the account is authenticated, this runs two repository calls at the same time in child
 * coroutines and suspends until both end. Otherwise it returns at once.
 */
package nl.fennotec.app.domain.contactperson

import session.SessionRepository
import app.crosssell.SyncStatusRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.account.AccountRemoteSource
import nl.fennotec.app.domain.account.isAuthenticated

class SynchronizeContactPerson(
    private val contactPersonRepository: SessionRepository,
    private val contactPersonRemote: SyncStatusRepository,
    private val account: AccountRemoteSource
) {
    /**
     * coroutineScope ties both launches to this call, so a failure in one cancels the other and is
     * rethrown to the caller.
     */
    suspend operator fun invoke() = coroutineScope {
        if (account.isAuthenticated) {
            joinAll(
                launch { contactPersonRepository.signOut() },
                launch { contactPersonRemote.refresh() }
            )
        }

    }
}
