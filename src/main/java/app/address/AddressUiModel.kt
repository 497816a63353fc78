package app.address

/** One class with address.AddressUiModel. */
typealias AddressUiModel = address.AddressUiModel
