/*
 * Holds the data-binding property ids, of which only _all is declared.
 */
package nl.fennotec.app;

/**
 * Ids of the data-binding properties. _all (0) stands for "every property changed".
 */
public class BR {
    public static final int _all = 0;
}
