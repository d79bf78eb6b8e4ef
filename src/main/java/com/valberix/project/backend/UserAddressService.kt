/*
 * Declares the Retrofit calls for a user's address book: paged listing, create, update and delete,
 * each scoped by the user id in the path. Responses arrive as Retrofit's Response wrapping
 * RawResponse, so callers inspect both the HTTP result and the body code.
 */
package com.valberix.project.backend

import com.valberix.project.backend.beans.AddressBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface UserAddressService {

    /**
     * Paging starts at offset 1 with 10 items unless the caller overrides them.
     */
    @GET("v1/users/{id}/addresses")
    suspend fun fetchUserAddresses(
        @Path("id") id: Long, @Query("offset") offset: Int = 1, @Query("limit") limit: Int = 10
    ): Response<RawResponse<List<AddressBean>>>

    @DELETE("v1/users/{id}/addresses/{addressId}")
    suspend fun deleteUserAddress(
        @Path("id") id: Long, @Path("addressId") addressId: Long
    ): Response<RawResponse<Any?>>

    @POST("v1/users/{id}/addresses")
    suspend fun createAddress(
        @Path("id") id: Long, @Body map: HashMap<String, Any>
    ): Response<RawResponse<AddressBean>>

    @PUT("v1/users/{id}/addresses/{addressId}")
    suspend fun modifyAddress(
        @Path("id") id: Long, @Path("addressId") addressId: Long,
        @Body map: HashMap<String, Any>
    ): Response<RawResponse<AddressBean>>

}
