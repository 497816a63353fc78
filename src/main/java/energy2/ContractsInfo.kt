/*
 * Describes one supply contract: its ids, status, start date, flags, supply address and list of
 * connections, each field tagged with a JsonKey name. contractStartSupply, contractStatus,
 * nutsHomeCustomerNumber and supplyAddress are non-null and have no defaults, so every instance
 * must be given them.
 */
package energy2

import json.JsonKey
import org.joda.time.DateTime

data class ContractsInfo(
    @JsonKey("contractId") val contractId: String?,
    @JsonKey("contractStartSupply") val contractStartSupply: DateTime,
    @JsonKey("contractStatus") val contractStatus: String,
    @JsonKey("isCombiContract") val isCombiContract: Boolean,
    @JsonKey("wasTelnoRa") val wasTelnoRa: Boolean,
    @JsonKey("wasRenewedFromTelnoRa") val wasRenewedFromTelnoRa: Boolean,
    @JsonKey("contractType") val contractType: String?,
    @JsonKey("propositionType") val propositionType: String?,
    @JsonKey("moveFromId") val moveFromId: String?,
    @JsonKey("nutsHomeCustomerNumber") val nutsHomeCustomerNumber: String,
    @JsonKey("relationId") val relationId: String?,
    @JsonKey("renewalOfId") val renewalOfId: String?,
    @JsonKey("supplyAddress") val supplyAddress: SupplyAddress,
    @JsonKey("connectionsInfo") val connectionsInfo: List<ConnectionsInfo>

) {
    /**
     * Replaces the generated data-class text, and two labels differ from the property names:
     * isCombiContract prints as isCombinedContract and supplyAddress as address.
     */
    override fun toString(): String {
        return buildString {
            // Nullable fields with no value show as null, while supplyAddress and connectionsInfo
            // print through their own toString.
            append("ContractsInfo(","contractId=",contractId,", contractStartSupply=",
                contractStartSupply,", contractStatus=",contractStatus,", isCombinedContract=",isCombiContract,
                ", wasTelnoRa=",wasTelnoRa,", wasRenewedFromTelnoRa=",wasRenewedFromTelnoRa,
                ", contractType=",contractType,", propositionType=",propositionType, ", moveFromId=",moveFromId,
                ", nutsHomeCustomerNumber=",nutsHomeCustomerNumber, ", relationId=",relationId, ", renewalOfId=",renewalOfId,
                ", address=",supplyAddress, ", connectionsInfo=",connectionsInfo,")"
            )
        }
    }
}
