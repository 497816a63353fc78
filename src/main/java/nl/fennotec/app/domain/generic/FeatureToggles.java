package nl.fennotec.app.domain.generic;

/**
 * Feature switches; each method reports whether one feature is on.
 */
public interface FeatureToggles {

    /** Energy renewals go through the app's own renewal screens instead of the web portal. */
    boolean isNewRenewalFlowEnabled();

    /** Whether the energy contract is renewed in the app; the same flag as {@link #isNewRenewalFlowEnabled()}. */
    default boolean isInAppRenewalEnabled() {
        return isNewRenewalFlowEnabled();
    }

    /** Mobile subscriptions can be offered a renewal. */
    boolean isMobileRenewalEnabled();

    /** The free energy campaign ("TelnoRa") is on. */
    boolean isTelnoRaEnabled();

    /** The usage details compare the usage with that of households like it. */
    boolean isComparisonEnabled();

    /** The usage graphs mark the hours of the green energy campaign. */
    boolean isGreenEnergyEnabled();

    boolean isGreenEnergyForecasterEnabled();

    /** The free energy card of the usage details is left out (no free energy campaign). */
    boolean isTelnoRaCardHidden();
    /** The support tab shows its landing, FAQ and contact screens; off, only the chatbot. */
    boolean isChatBotEnabled();
}
