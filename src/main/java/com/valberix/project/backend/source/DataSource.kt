/*
 * Turns a suspend HTTP request into a ResponseAction. Each createAction runs the request inside
 * async and passes the Retrofit Response to the matching dispatchResponse, which sorts it by
 * status code. A 200 with a body becomes a Success, or for RawResponse envelopes goes on to
 * dispatchAction. A 401 logs the user out and yields an AuthorizationException error. A null
 * response, an empty body or any other code yields NetworkUnAvailableException.
 */
package com.valberix.project.backend.source

import com.sj.arch.coroutines.async
import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.RawResponse
import com.valberix.project.backend.exceptions.AuthorizationException
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.backend.exceptions.NetworkUnAvailableException
import com.valberix.project.profile.UserManager
import retrofit2.Response

open class DataSource {
    /**
     * Envelope variant: after the HTTP status check, the RawResponse's own success flag decides
     * the result, unless actionCreator is given and decides instead.
     */
    suspend fun <T> createAction(
        request: suspend () -> Response<RawResponse<T>>?,
        actionCreator: ((RawResponse<T>) -> ResponseAction)? = null
    ): ResponseAction = async {
        val response = request()
        dispatchResponse(response, actionCreator)
    }

    /**
     * Plain variant: a 200 body goes straight into Success with no envelope check.
     */
    suspend fun <T> createAction(
        request: suspend () -> Response<T>?
    ): ResponseAction = async {
        val response = request()
        dispatchResponse(response)
    }

    /**
     * A non-null actionCreator always wins; otherwise a 200 reply with isSuccess false and code
     * 1001 becomes Error(InternalException(1001)).
     */
    private fun <T> dispatchAction(
        response: RawResponse<T>,
        actionCreator: ((RawResponse<T>) -> ResponseAction)? = null
    ) = actionCreator?.invoke(response)
        ?: if (response.isSuccess) {
            ResponseAction.Success(response.data)
        } else {
            ResponseAction.Error(InternalException(response.code))
        }

    private fun <T> dispatchResponse(
        response: Response<RawResponse<T>>?,
        actionCreator: ((RawResponse<T>) -> ResponseAction)? = null
    ) = if (response != null) {
        when (response.code()) {
            // A 200 with no body is reported as a network failure, not a success.
            200 -> response.body()?.let {
                dispatchAction(it, actionCreator)
            } ?: ResponseAction.Error(NetworkUnAvailableException())
            // The logout happens before the error is returned, so any 401 clears the session as a
            // side effect.
            401 -> {
                UserManager.getInstance().logout()
                ResponseAction.Error(AuthorizationException())
            }
            else -> ResponseAction.Error(NetworkUnAvailableException())
        }
    } else ResponseAction.Error(NetworkUnAvailableException())

    private fun <T> dispatchResponse(
        response: Response<T>?
    ) = if (response != null) {
        when (response.code()) {
            200 -> response.body()?.let {
                ResponseAction.Success(it)
            } ?: ResponseAction.Error(NetworkUnAvailableException())
            401 -> {
                UserManager.getInstance().logout()
                ResponseAction.Error(AuthorizationException())
            }
            else -> ResponseAction.Error(NetworkUnAvailableException())
        }
    } else ResponseAction.Error(NetworkUnAvailableException())
}
