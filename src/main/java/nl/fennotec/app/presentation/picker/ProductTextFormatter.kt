/*
 * Turns a ProductList into picker rows, one per product in list order, and marks as selected the
 * row whose product equals activeProduct. Each of the three handled product kinds gets its own row
 * type, built from a title from formatProductText, icons whose active flag follows the product's
 * status, and state for that kind, such as a pending start date. Any other Product subtype throws
 * NoWhenBranchMatchedException.
 */
package nl.fennotec.app.presentation.picker

import app.domain.feedback.Product
import app.domain.feedback.ProductList
import energy.EnergyState
import ku.AppLocales
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.presentation.picker.model.PickerItemUIModel
import nl.fennotec.app.presentation.picker.model.ProductIconUIModel

/**
 * The pattern gives the day number, the full month name and a four-digit year in
 * AppLocales.locale; energy and all-in-one start dates both use it.
 */
private const val DATE_FORMAT = "d MMMM yyyy"

class ProductTextFormatter {
    fun toUiModels(products: ProductList): List<PickerItemUIModel> =
        products.products.map { product ->
            val isSelected = product == products.activeProduct
            when (product) {
                is EnergyProduct -> {
                    // InCoolDown and GoingToSupply both grey out the icons and switch the date
                    // section to Pending; every other status counts as active.
                    val isActive = !(product.status == EnergyProduct.Status.InCoolDown ||
                        product.status == EnergyProduct.Status.GoingToSupply)
                    val title = formatProductText(product)
                    // Products that are not supplying yet show their start date
                    val dateSection =
                        if (product.status == EnergyProduct.Status.InCoolDown ||
                            product.status == EnergyProduct.Status.GoingToSupply
                        ) {
                            // A missing start date gives Pending with an empty string, not a
                            // different state.
                            EnergyState.Pending(
                                product.startDate?.toLocalDate()?.toString(DATE_FORMAT, AppLocales.locale) ?: "",
                            )
                        } else {
                            EnergyState.Active
                        }
                    // There is one icon per connection type, in the list's order, so a product
                    // with both electricity and gas shows two icons.
                    val productIcons = product.connectionTypes.map { type ->
                        when (type) {
                            EnergyProduct.EnergyConnectionType.Electricity -> ProductIconUIModel.Electricity(isActive)
                            EnergyProduct.EnergyConnectionType.Gas -> ProductIconUIModel.Gas(isActive)
                        }
                    }
                    PickerItemUIModel.Energy(
                        product,
                        title,
                        isSelected,
                        productIcons,
                        dateSection,
                    )
                }

                is MobileProduct -> {
                    val title = formatProductText(product)
                    val subscriptionStatus = product.subscriptionStatus
                    // Only the Active status lights the mobile icon; the row also receives the raw
                    // status.
                    val isActive = subscriptionStatus == MobileProduct.SubscriptionStatus.Active
                    PickerItemUIModel.Mobile(
                        product,
                        title,
                        isSelected,
                        listOf(ProductIconUIModel.Mobile(isActive)),
                        subscriptionStatus,
                    )
                }

                is AllInOneProduct -> {
                    val isActive = product.status == AllInOneProduct.Status.Active
                    val title = formatProductText(product)
                    val startDate =
                        product.startDate?.toLocalDate()?.toString(DATE_FORMAT, AppLocales.locale) ?: ""
                    // Internet always comes first; mobile and then electricity follow only when
                    // the product has those services, and all of them share one active flag.
                    val productIcons = buildList {
                        add(ProductIconUIModel.Internet(isActive))
                        if (product.hasMobileService) add(ProductIconUIModel.Mobile(isActive))
                        if (product.hasEnergyService) add(ProductIconUIModel.Electricity(isActive))
                    }
                    PickerItemUIModel.AllInOne(
                        product,
                        title,
                        isSelected,
                        productIcons,
                        product.status,
                        startDate,
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

    fun formatProductText(product: Product): String {
        return if (product is MobileProduct) {
            // A mobile product's title is its phone number alone; every other product's title is
            // built from its address.
            product.phoneNumber
        } else {
            val zipCode = product.address.zipCode
            // The split comes after the fourth character, so "1234AB" becomes "1234 AB"; a zip
            // code of four characters or fewer keeps a trailing space.
            val formattedZipCode = "${zipCode.take(4)} ${zipCode.drop(4)}"
            // A null or empty extension gives the bare number; otherwise the number and extension
            // are joined by a hyphen, so a title reads "1234 AB - 12-A".
            val houseNumber =
                if (product.address.houseNumberExtension.isNullOrEmpty()) {
                    product.address.houseNumber.toString()
                } else {
                    "${product.address.houseNumber}-${product.address.houseNumberExtension}"
                }
            "$formattedZipCode - $houseNumber"
        }
    }
}
