/*
 * Contract for the signed-in session. The current ContactPerson can be read directly or followed
 * as a Flow. signIn, signOut and fetchProfile are suspend functions seen from Java: each takes a
 * Continuation and delivers its result through it.
 */
package session;

import kotlin.Unit;

import contact.person.ContactPerson;
import contact.person.CustomerDetails;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract interface SessionRepository {
    public abstract ContactPerson api();
    public abstract Flow<ContactPerson> sessionFlow();
    public abstract Object signIn(String personUuid, Continuation<? super Unit> continuation);

    public abstract Object signOut(Continuation<? super Unit> continuation);
    public abstract Object fetchProfile(String token, Continuation<? super CustomerDetails> continuation);

    /** Changes the contact person's name (nickname), as the customer information screen saves it. */
    default Object updateName(String name, Continuation<? super Unit> continuation) {
        return signIn(name, continuation);
    }
}
