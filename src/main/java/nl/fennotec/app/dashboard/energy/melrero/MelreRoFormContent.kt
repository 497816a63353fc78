/*
 * Captures arguments for one of two composables and replays them when invoked. The first
 * constructor (kind 0) stores a MelreRo and its callbacks for MelreRoForm. The second (kind 1)
 * stores a ContractsState, a ProductType and invoice callbacks for InvoiceContractsContent. The
 * shared fields mean different things per kind, so model and extra are cast back by kind. The
 * flags argument of invoke is ignored; changed gets its lowest bit set and goes through a_2.o.
 */
package nl.fennotec.app.dashboard.energy.melrero

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import contracts.ContractsState
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.invoice.InvoiceContractsContent
import pricecapdata.MelreRo

class MelreRoFormContent : (Composer, Int) -> Unit {
  val kind: Int
  val model: Any
  val onPrimaryClick: () -> Unit
  val onSecondaryClick: () -> Unit
  /**
   * Holds onDailyReadingsMandateChecked for kind 0 and onDownloadInvoiceClick for kind 1. Its
   * parameter type is unknown here, so it is cast to (Any?) -> Unit when passed on.
   */
  val onItemAction: Function1<*, *>
  /**
   * Holds the day/month click callback for kind 0 and the ProductType for kind 1.
   */
  val extra: Any
  val modifier: Modifier?
  val changed: Int
  val defaults: Int

  constructor(
    melreRo: MelreRo,
    onEnergyButtonClicked: () -> Unit,
    onGasButtonClicked: () -> Unit,
    onDailyReadingsMandateChecked: Function1<*, *>,
    onMelreRoByDayMonthClicked: () -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaults: Int,
  ) {
    kind = 0
    model = melreRo
    onPrimaryClick = onEnergyButtonClicked
    onSecondaryClick = onGasButtonClicked
    onItemAction = onDailyReadingsMandateChecked
    extra = onMelreRoByDayMonthClicked
    this.modifier = modifier
    this.changed = changed
    this.defaults = defaults
  }

  /**
   * The argument order differs from the kind 0 constructor: modifier comes before onDeeplinkClick,
   * which is stored in onSecondaryClick.
   */
  constructor(
    contractsState: ContractsState,
    productType: ProductType,
    onRetryClick: () -> Unit,
    onDownloadInvoiceClick: Function1<*, *>,
    modifier: Modifier?,
    onDeeplinkClick: () -> Unit,
    changed: Int,
    defaults: Int,
  ) {
    kind = 1
    model = contractsState
    extra = productType
    onPrimaryClick = onRetryClick
    onItemAction = onDownloadInvoiceClick
    this.modifier = modifier
    onSecondaryClick = onDeeplinkClick
    this.changed = changed
    this.defaults = defaults
  }

  /**
   * These casts to function types are not checked at runtime for their parameter types, so a wrong
   * lambda fails only when it is called.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    when (kind) {
      0 -> {
        val melreRo = model as MelreRo
        val onMelreRoByDayMonthClicked = extra as () -> Unit
        MelreRoForm(
          melreRo,
          onPrimaryClick,
          onSecondaryClick,
          onItemAction as (Any?) -> Unit,
          onMelreRoByDayMonthClicked,
          modifier,
          composer,
          androidx.compose.foundation.a_2.o(changed or 1),
          defaults,
        )
      }
      else -> {
        val contractsState = model as ContractsState
        val productType = extra as ProductType
        InvoiceContractsContent(
          contractsState,
          productType,
          onPrimaryClick,
          onItemAction as (Any?) -> Unit,
          modifier,
          onSecondaryClick,
          composer,
          androidx.compose.foundation.a_2.o(changed or 1),
          defaults,
        )
      }
    }
  }
}
