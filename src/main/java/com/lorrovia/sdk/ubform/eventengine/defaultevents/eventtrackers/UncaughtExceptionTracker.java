/*
 * On construction, installs an UncaughtHandler built around this tracker as the process-wide
 * default uncaught exception handler. The previous default is kept in defaultHandler. A
 * SecurityException is logged rather than thrown.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers;

import com.lorrovia.sdk.ubform.Logger;

import stdlib.Unit;

import events.EventDescriptor;

import functions.Action1;

public final class UncaughtExceptionTracker {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public Action1<? super EventDescriptor, Unit> listener;

    public UncaughtExceptionTracker() {
        // Read before the new handler is installed, so this holds the earlier default, or null if
        // none was set.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        UncaughtHandler handler = new UncaughtHandler(this);
        try {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        } catch (SecurityException unused) {
            Logger.Companion.logError("Exception handler failed to start.");
        }
    }
}
