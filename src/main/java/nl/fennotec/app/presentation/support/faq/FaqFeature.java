package nl.fennotec.app.presentation.support.faq;

/**
 * Has no members; it is passed to FaqViewModel as its navigator.
 */
public final class FaqFeature {
}
