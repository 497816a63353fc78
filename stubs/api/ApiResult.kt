// Stand-in for the Phrase over-the-air translations SDK's API result (shrunk into package api; not
// served by any registry): the answer to a check for a newer translations version.
package api

sealed class ApiResult {
    /** New translations were fetched; [version] is their version. */
    class Success(val version: String) : ApiResult()

    /** The stored version is still current. */
    object NotModified : ApiResult()

    /** The check failed. */
    class Failure(val error: Throwable?) : ApiResult()
}
