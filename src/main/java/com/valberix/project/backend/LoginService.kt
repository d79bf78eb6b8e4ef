/*
 * Declares the Retrofit calls for the session lifecycle and WeChat phone binding. Every call
 * suspends and returns Retrofit's Response wrapping a RawResponse, so callers check both the HTTP
 * result and RawResponse.isSuccess. Several calls add a dev query parameter that defaults to 2.
 */
package com.valberix.project.backend

import com.valberix.project.backend.beans.SessionBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.beans.VerifyCodeBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

/**
 * 登录服务
 * */
interface LoginService {

    /**
     * The body map goes out through whatever converter the Retrofit instance is built with. dev
     * stays 2 unless a caller passes another value.
     */
    @POST("v1/sessions")
    suspend fun login(
        @Body map: HashMap<String, Any>,
        @Query("dev") deviceType: Int = 2
    ): Response<RawResponse<UserBean>>

    @POST("v1/sessions/code")
    suspend fun fetchCode(@Body map: HashMap<String, String>): Response<RawResponse<VerifyCodeBean>>

    @POST("v1/sessions/weChatApp")
    suspend fun loginByWeChat(@Body map: HashMap<String, Any>): Response<RawResponse<UserBean>>

    @DELETE("v1/sessions/{id}")
    suspend fun logout(@Path("id") id: Long): Response<RawResponse<Any>>

    @GET("v1/sessions/new")
    suspend fun fetchSession(@Query("dev") deviceType: Int = 2): Response<RawResponse<SessionBean>>

    /**
     * This call asks for a code, and bindPhone posts to the parent path without the verifyCode
     * suffix.
     */
    @POST("v1/users/{uid}/binding/weChat/verifyCode")
    suspend fun fetchBindPhoneCode(
        @Path("uid") uid: Long,
        @Body params: HashMap<String, String>,
        @Query("dev") dev: Int = 2
    ): Response<RawResponse<VerifyCodeBean>>

    @POST("v1/users/{uid}/binding/weChat")
    suspend fun bindPhone(
        @Path("uid") uid: Long,
        @Body params: HashMap<String, Any> ,
        @Query("dev") dev: Int = 2
    ): Response<RawResponse<Any>>
}
