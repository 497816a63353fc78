/*
 * Four purchase options; NlEu covers both regions rather than a third one.
 */
package nl.fennotec.app.domain.product.mobile.model.bundle

/**
 * Where extra data or minutes can be bought for a bundle: in the Netherlands, in the EU, both, or
 * not at all (the API's canPurchaseExtra).
 */
enum class MobilePurchaseExtraType {
    Nl,
    Eu,
    NlEu,
    None,
}
