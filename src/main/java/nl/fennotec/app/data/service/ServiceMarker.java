/*
 * Empty final class with no fields or methods, so it holds no state or behaviour.
 */
package nl.fennotec.app.data.service;

public final class ServiceMarker {
}
