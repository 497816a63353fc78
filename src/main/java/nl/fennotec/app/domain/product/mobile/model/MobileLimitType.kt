/*
 * Three bundle limit kinds; the two unlimited ones differ in a monthly or a daily limit.
 */
package nl.fennotec.app.domain.product.mobile.model

/**
 * How a subscription's main bundle is limited, as the mobile API reports it in a bundle's type:
 * unlimited with a monthly fair-use limit, unlimited with a daily limit, or a fixed amount.
 */
enum class MobileLimitType {
    UnlimitedMonthly,
    UnlimitedDaily,
    Limited,
}
