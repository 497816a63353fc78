package debug

/**
 * Shows the All-in-1 confirmation sheet with sample data from the debug screen, under the tag
 * "debug": the tree's [ShowAllInOneDebugDialog].
 */
typealias ConfirmationDialogAction = ShowAllInOneDebugDialog
