package allinone.response

/** The renewal offers of an all-in-one service account. */
typealias RenewalOffersResponse = AllInOneRenewalOffersResponse
