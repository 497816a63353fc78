package network

/**
 * The raw answer of an all-in-one write call (IBAN, packages, receivers, renewal) whose body the
 * app does not read; Retrofit hands it on unparsed, so any body the service sends is accepted.
 */
typealias ActionResponse = okhttp3.ResponseBody
