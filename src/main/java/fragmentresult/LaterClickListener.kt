package fragmentresult

/** The debug screen's allocation permission sheet: later was chosen; the tree's listener logs it. */
typealias LaterClickListener = app.debugui.LaterClickListener
