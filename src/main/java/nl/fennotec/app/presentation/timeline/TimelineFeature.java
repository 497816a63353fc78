/*
 * An empty final class with no members or behaviour.
 */
package nl.fennotec.app.presentation.timeline;

public final class TimelineFeature {
}
