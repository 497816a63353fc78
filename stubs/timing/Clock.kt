// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// its clock, in epoch milliseconds.
package timing

object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
