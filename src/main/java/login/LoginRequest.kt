/*
 * Holds a login url and verifier code, and both values are used for comparing and hashing.
 */
package login

class LoginRequest(val url: String, val verifierCode: String) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginRequest) return false

        val that = other as LoginRequest?

        if (if (url != null) url != that!!.url else that!!.url != null) return false
        return verifierCode == that.verifierCode
    }

    /**
     * This uses the same two fields as equals, so equal requests hash alike: 31 * url.hashCode() +
     * verifierCode.hashCode().
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + verifierCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginRequest(url=$url, verifierCode=$verifierCode)"
    }
}
