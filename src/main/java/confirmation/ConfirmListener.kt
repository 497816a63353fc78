package confirmation

/** The debug screen's confirmation sheet was confirmed: the tree's handler logs the model's title. */
typealias ConfirmListener = process.DebugResultHandler
