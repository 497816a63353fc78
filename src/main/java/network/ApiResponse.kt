package network

/**
 * The raw answer of a write call whose body the app does not read (marking timeline items read);
 * Retrofit hands it on unparsed, so any body the service sends is accepted.
 */
typealias ApiResponse = okhttp3.ResponseBody
