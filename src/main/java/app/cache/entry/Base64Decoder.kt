package app.cache.entry

/** The invoice PDFs' decoder: the app's [encoding.Base64Decoder]. */
typealias Base64Decoder = encoding.Base64Decoder
