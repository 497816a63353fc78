package nl.fennotec.app.domain.generic;

/**
 * Feature switches; each method reports whether one feature is on.
 */
public interface FeatureToggles {

    boolean isFeatureA();

    boolean isFeatureC();

    boolean isFeatureF();

    boolean isFeatureK();

    boolean isFeatureN();

    boolean isFeatureO();

    boolean isFeatureR();

    boolean isFeatureS();

    boolean isFeatureW();
}
