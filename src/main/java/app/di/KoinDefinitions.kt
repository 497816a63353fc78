/*
 * Declares the app's Koin module and a function value that builds ChatBotOpeningTimes. The module
 * wires a view model that receives its screen arguments as a definition parameter, plus two
 * factory definitions.
 */
package app.di

import app.openingtimes.ChatBotOpeningTimes
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel
import nl.fennotec.app.presentation.support.chatbot.ChatBotRoute
import org.joda.time.LocalTime
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object KoinDefinitions {
    val appModule =
        module {
            // Each get() is resolved by the type expected at its constructor position, so
            // reordering constructor parameters needs matching changes here.
            viewModel { params ->
                EnergyUsageDetailsViewModel(
                    // The screen arguments are passed in as definition parameters.
                    params.get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
            factory { EnergyPlaceButtonLayout(get()) }
            factory<ChatBotRoute> {
                ChatBotRoute(
                    get(),
                )
            }
        }

    val openingTimes: (LocalTime, LocalTime) -> ChatBotOpeningTimes =
        { opening, closing -> ChatBotOpeningTimes(opening, closing) }
}
