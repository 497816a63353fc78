package arguments

import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg

/**
 * The renewal offer whose costs are shown and purchased; [isPurchasing] is false when the costs
 * are only shown.
 */
data class RenewalArgs(val arg: RenewalCostsOfferArg, val isPurchasing: Boolean)
