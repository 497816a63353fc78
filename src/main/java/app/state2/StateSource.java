/*
 * Interface exposing a boxed, possibly null, readiness flag and a Unit state.
 */
package app.state2;

import kotlin.Unit;

public interface StateSource {
     Boolean isReady();
     Unit getState();
}
