/*
 * One enum holds three status sets, so a when over it must cover all twelve constants.
 */
package nl.fennotec.app.domain.product.allinone.model

/**
 * The status of a TV or VoIP package of an all-in-one subscription. The tree names three sets of
 * statuses: the service's package states (On, Off, Processing, ScheduledToStop, as the package
 * mapper reads them), the TV channel-package offer (AVAILABLE, UNCONFIRMED, ALREADY_IN_BOUQUET,
 * NOT_AVAILABLE) and the VoIP package offer (Active, Inactive, Restricted, ComingSoon).
 */
enum class PackageStatus {
    /**
     * The four service package states.
     */
    On,
    Off,
    Processing,
    ScheduledToStop,
    /**
     * The TV channel-package offer states.
     */
    AVAILABLE,
    UNCONFIRMED,
    ALREADY_IN_BOUQUET,
    NOT_AVAILABLE,
    /**
     * The VoIP package offer states.
     */
    Active,
    Inactive,
    Restricted,
    ComingSoon,
}
