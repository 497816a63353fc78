/*
 * Four bundle kinds: the two included bundles first, then the two extras.
 */
package nl.fennotec.app.domain.product.mobile.model.bundle

/**
 * The kind of one bundle in a usage overview: the main Dutch bundle, the EU bundle that comes with
 * it, or an extra bundle bought for the EU or for the Netherlands and the EU.
 */
enum class MobileBundleType {
    MainNl,
    Eu,
    ExtraEu,
    ExtraNlEu,
}
