package app.allinone.confirm

/**
 * The phone packages' order confirmation: the tree's [AllInOneConfirmMapper], which the phone
 * packages' definition (app/di2/ContractDefinitions.kt) hands to their view model.
 */
typealias AllInOneOrderConfirmationDispatcher = AllInOneConfirmMapper
