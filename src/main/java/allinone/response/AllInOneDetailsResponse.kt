/*
 * Groups the internet, TV and VoIP subscription details that one response carries together,
 * mapping the JSON keys dslInformation, tvSubscriptionInfo and voipSubscriptionInfo onto typed
 * fields without converting them.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import app.model.InternetSubscriptionDetailsResponse
import tv.subscription.TvSubscriptionDetailsResponse
import app.voip.VoipSubscriptionDetailsResponse

data class AllInOneDetailsResponse(
    @SerializedName("dslInformation") val internetSubscriptionResponse: InternetSubscriptionDetailsResponse,
    @SerializedName("tvSubscriptionInfo") val tvDetailsResponse: TvSubscriptionDetailsResponse,
    @SerializedName("voipSubscriptionInfo") val voipDetailsResponse: VoipSubscriptionDetailsResponse,
)
