package app.extracredit

/** The mobile repository's extra credit mapper (as RemoteMobileRepository imports it). */
typealias ExtraCreditMapper = nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditPlaceholder
