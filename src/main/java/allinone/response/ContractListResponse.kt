package allinone.response

/** The contract documents of an all-in-one service account. */
typealias ContractListResponse = AllInOneContractListResponse
