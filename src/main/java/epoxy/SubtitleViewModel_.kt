package epoxy

/** The subtitle row's epoxy model under its generated name, as the All-in-1 renewal list imports it. */
typealias SubtitleViewModel_ = app.ui.epoxy.SubtitleViewModel
