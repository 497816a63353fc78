/*
 * Four constants with no data; the two package entries apply only where the matching service
 * already exists.
 */
package nl.fennotec.app.presentation.dashboard.allinone.model

/**
 * The offers an All-in-1 customer sees for what the subscription lacks: TV or phone (VoIP) when it
 * has none, extra TV or VoIP packages when it has the service without any.
 */
enum class AllInOnePromotionCard {
    Tv,
    Voip,
    TvPackages,
    VoipPackages,
}
