/*
 * Declares the home service endpoints for Retrofit. It covers two reads of contact person and
 * customer details, a nickname change, and three device calls that add, change and remove a
 * notification registration on one path by POST, PUT and DELETE.
 */
package app.home

import app.push.RemoteNotificationSubscription
import app.remote.customer.ContactPersonResponse
import app.remote.customer.CustomerDetailsResponse
import request.CustomerNameRequest
import request.RemoveNotificationSubscriptionRequest
import request.UpdateNotificationSubscriptionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface HomeApi {

    @GET("home/v1/contactPerson")
    suspend fun getContactPerson(): ContactPersonResponse


    @GET("home/v1/customer/{customerNumber}")
    suspend fun getCustomer(@Path("customerNumber") customerNumber: String): CustomerDetailsResponse

    @POST("home/v1/device")
    suspend fun addDevice(@Body remoteNotificationSubscription: RemoteNotificationSubscription)

    @PUT("home/v1/device")
    suspend fun updateDevice(@Body updateNotificationSubscriptionRequest: UpdateNotificationSubscriptionRequest)

    @HTTP(method = "DELETE", path = "home/v1/device", hasBody = true)
    suspend fun deleteDevice(@Body removeNotificationSubscriptionRequest: RemoveNotificationSubscriptionRequest)

    @POST("home/v1/contactPerson/nickname")
    suspend fun updateNickname(@Body customerNameRequest: CustomerNameRequest)
}
