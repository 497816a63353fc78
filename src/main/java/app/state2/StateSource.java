package app.state2;

import ei.Unit;

public interface StateSource {
     /**
      * Boxed Boolean, so unboxing a null result throws NullPointerException.
      */
     Boolean isReady();
     Unit getState();
}
