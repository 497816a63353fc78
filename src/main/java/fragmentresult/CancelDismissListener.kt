package fragmentresult

/** The debug screen's confirmation sheet was cancelled: the tree's listener logs the model's title. */
typealias CancelDismissListener = app.debugui.AllInOneConfirmListener
