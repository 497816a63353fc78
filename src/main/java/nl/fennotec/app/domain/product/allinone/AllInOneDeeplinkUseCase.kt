/*
 * Fetches the All-in-1 order link through the repository's source.
 */
package nl.fennotec.app.domain.product.allinone

/** The web portal's All-in-1 order page (an autologin link), where TV or telephony is ordered. */
class AllInOneDeeplinkUseCase(private val repository: AllInOneRepository) {
    /**
     * Nothing is cached here: every invoke asks the source again.
     */
    suspend operator fun invoke(): String = repository.source.fetchAllInOneDeeplink()
}
