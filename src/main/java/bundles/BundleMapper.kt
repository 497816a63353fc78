package bundles

/** The mobile repository's extra data bundle mapper (as RemoteMobileRepository imports it). */
typealias BundleMapper = nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataHolder
