// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// an event the prompt's rules track (IEvent), named by its tracking key.
package rating

interface Event {
    fun getName(): String
}
