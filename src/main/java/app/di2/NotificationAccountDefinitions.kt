/*
 * Acts as an indexed Koin definition that builds the notification repository, the login use case
 * or the energy state checker. Each branch pulls every constructor argument from the passed scope
 * by type, so invoke needs all of those types registered in Koin; a missing one makes scope.get
 * throw and nothing is built.
 */
package app.di2

import app.home.HomeApi
import app.ui.state.ContactPersonCache
import nl.fennotec.app.data.notification.FirebaseNotificationRepository
import nl.fennotec.app.data.notification.datasource.DeviceTokenDataSource
import nl.fennotec.app.domain.account.AccountRepositories
import nl.fennotec.app.domain.account.AccountSyncer
import nl.fennotec.app.domain.account.LoginUser
import nl.fennotec.app.domain.contactperson.SynchronizeContactPerson
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardMapper
import nl.fennotec.app.presentation.dashboard.energy.EnergyStateChecker
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffChartBuilder
import notificationlog.NotificationLogger
import hx.a_2
import account.AccountRepository2
import org.koin.core.scope.Scope
import notifications.NotificationSetup

internal class NotificationAccountDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        // Indexes 0 and 1 are matched exactly; 2 and every other value build an
        // EnergyStateChecker.
        return when (idx) {
            // The HomeApi, the device token source, the logger and the contact person cache are
            // resolved left to right, so if one get fails the later ones are never resolved.
            0 ->
                FirebaseNotificationRepository(
                    scope.get<HomeApi>(),
                    scope.get<DeviceTokenDataSource>(),
                    scope.get<NotificationLogger>(),
                    scope.get<ContactPersonCache>(),
                )
            1 ->
                AppModule.appModule
                    .run {
                        // LoginUser receives five collaborators, all resolved from the scope at
                        // the moment this branch runs.
                        LoginUser(
                            scope.get<AccountRepository2>(),
                            scope.get<AccountSyncer>(),
                            scope.get<SynchronizeContactPerson>(),
                            scope.get<NotificationSetup>(),
                            scope.get<AccountRepositories>(),
                        )
                    }
            else ->
                AppModule2.appModule
                    .run {
                        EnergyStateChecker(
                            scope.get<EnergyDashboardMapper>(),
                            scope.get<TariffChartBuilder>(),
                        )
                    }
        }
    }
}
