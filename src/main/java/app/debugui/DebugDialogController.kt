package app.debugui

/** A debug dialog's button: the [action] it runs. */
class DebugDialogController(val action: Runnable)
