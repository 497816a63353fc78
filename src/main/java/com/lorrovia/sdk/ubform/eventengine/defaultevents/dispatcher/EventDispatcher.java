/*
 * Declares a dispatcher with cancel plus two Continuation-taking calls that complete with Unit:
 * dispatch for one DefaultEvent, and sendPending.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.dispatcher;

import events.DefaultEvent;

import stdlib.Unit;

import kotlin.coroutines.Continuation;

public interface EventDispatcher {

    void cancel();

    Object dispatch(DefaultEvent defaultEvent, Continuation<? super Unit> continuation);

    Object sendPending(Continuation<? super Unit> continuation);
}
