/*
 * Two regions for extra data; unlike the purchase options, there is no combined value.
 */
package nl.fennotec.app.domain.product.mobile.model.extradata

/** Where an extra data bundle can be used: in the Netherlands or in the EU. */
enum class ExtraDataBundleType {
    Nl,
    Eu,
}
