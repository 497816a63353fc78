/*
 * Exposes ContractsScreenStateContent as one shared, untracked composable lambda instance.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.internal.composableLambdaInstance

object ContractsScreenLambdas {

    val ContractsScreenLambda = composableLambdaInstance(1602124153, false, ContractsScreenStateContent)
}
