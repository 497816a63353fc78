package credit

/** An extra credit bundle that can be bought: the same as [app.credit.ExtraCreditBundle]. */
typealias ExtraCreditBundle = app.credit.ExtraCreditBundle

/** The credit amount a step of the extra credit slider stands for: its bundle. */
typealias CreditAmount = app.credit.ExtraCreditBundle
