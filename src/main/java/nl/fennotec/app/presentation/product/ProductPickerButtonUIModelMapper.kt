package nl.fennotec.app.presentation.product

/** The product texts of the picker button: the picker's own formatter, under the name the button's view model takes. */
typealias ProductPickerButtonUIModelMapper = nl.fennotec.app.presentation.picker.ProductTextFormatter
