package request

/** The all-in-one product list request: the customer account ids whose contracts are listed. */
typealias AllInOneRequest = app.request.AllInOneProductListRequest
