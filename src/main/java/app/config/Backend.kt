/*
 * Routes every backend URL through one switch: URLs stay unchanged unless the system property
 * supplies a base to put in their place.
 */
package app.config

/**
 * The one setting every backend address goes through: the provider's APIs, the identity server
 * (authorize URL and token endpoint) and Contentful's delivery API.
 *
 * By default each URL is used as the code names it. When the system property `fennotec.backend`
 * holds a base URL (e.g. `http://127.0.0.1:8080`), the URL's path, query and fragment are kept and
 * its scheme and host are replaced by that base, so the whole app talks to one local server.
 */
object Backend {
    const val PROPERTY = "fennotec.backend"

    fun url(codeUrl: String): String {
        // A missing, empty or blank property returns codeUrl as it is; a trailing slash on the
        // base is dropped so that it joins cleanly with the rest's leading slash.
        val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/')
            ?: return codeUrl
        // When there is no "://", the search for the path starts at index 0, so the whole string
        // is scanned.
        val afterScheme = codeUrl.indexOf("://").let { if (it < 0) 0 else it + 3 }
        val pathStart = codeUrl.indexOfAny(charArrayOf('/', '?', '#'), afterScheme)
        // A URL made only of scheme and host yields the base alone; otherwise a path of /v1?x=1 is
        // kept and appended to the base.
        val rest = if (pathStart < 0) "" else codeUrl.substring(pathStart)
        return base + rest
    }
}
