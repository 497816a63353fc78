/*
 * Declares a class with no fields, methods or constructor written.
 */
package nl.fennotec.app.presentation.dashboard.allinone.voip;

public final class VoipAllInOneEmpty {
}
