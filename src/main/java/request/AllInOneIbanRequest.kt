package request

/** The request that changes the IBAN of an all-in-one service account. */
typealias AllInOneIbanRequest = app.request.AllInOneEditIbanRequest
