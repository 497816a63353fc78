/*
 * An empty final class with no members or behaviour.
 */
package nl.fennotec.app.presentation.support.landing;

public final class LandingFeature {
}
