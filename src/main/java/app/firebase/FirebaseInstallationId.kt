/*
 * Pairs an installation ID with an auth token; either one may be null.
 */
package app.firebase

internal data class FirebaseInstallationId(val fid: String?, val authToken: String?)
