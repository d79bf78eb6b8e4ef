/*
 * Turns each login-service call into a suspend function that returns a ResponseAction built by
 * createAction. Request bodies are built as maps. The two login calls and the phone-binding call
 * pass a second lambda that maps the response to Success or Error and updates the user held by
 * UserManager; the other calls pass only the request.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.profile.UserManager

class AuthorizationDataSource : DataSource() {

    /**
     * 通过微信授权码登录
     */
    suspend fun loginByWeChat(code: String): ResponseAction =
        createAction(
            {
                val body: HashMap<String, Any> = HashMap()
                body["code"] = code
                Api.loginService?.loginByWeChat(body)
            },
            {
                // The user is saved whenever the response carries data, before isSuccess is
                // checked, so an unsuccessful response that includes data still updates the stored
                // user.
                it.data?.also { user: UserBean ->
                    //保存用户信息
                    UserManager.getInstance().keepUser(user)
                }
                if (it.isSuccess) {
                    ResponseAction.Success(
                        it.data
                    )
                } else {
                    // The response code is carried into the exception.
                    ResponseAction.Error(InternalException(it.code))
                }
            }
        )

    suspend fun fetchSessions(): ResponseAction {
        return createAction({ Api.loginService?.fetchSession() })
    }

    suspend fun loginByCode(phone: String, code: String): ResponseAction {

        return createAction({
            // Capacity 3 matches the three keys below, with type always sent as 1.
            val body: HashMap<String, Any> = HashMap(3)
            body["id"] = phone
            body["code"] = code
            body["type"] = 1

            Api.loginService?.login(body)
        }, {
            // Same order as the WeChat login: save first, then check success.
            it.data?.also { user: UserBean ->
                //保存用户信息
                UserManager.getInstance().keepUser(user)
            }
            if (it.isSuccess) {
                ResponseAction.Success(
                    it.data
                )
            } else {
                ResponseAction.Error(InternalException(it.code))
            }
        })
    }

    suspend fun fetchCode(phone: String): ResponseAction {
        return createAction({
            // The phone goes under the key "id" here, but under "phone" in fetchBindPhoneCode.
            val body: HashMap<String, String> = HashMap(1)
            body["id"] = phone
            Api.loginService?.fetchCode(body)
        })
    }

    suspend fun logout(id: Long): ResponseAction =
        createAction({ Api.loginService?.logout(id) })

    suspend fun bindPhone(id: Long, phone: String, code: String): ResponseAction {
        return createAction({
            val body: HashMap<String, Any> = HashMap(2)
            body["phone"] = phone
            body["verifyCode"] = code
            Api.loginService?.bindPhone(id, body)
        }, {
            if (it.isSuccess) {
                //绑定成功
                val user = UserManager.getInstance().user
                // On success the cached user's status becomes 1 and is saved again; with no cached
                // user both steps are skipped, yet Success is still returned.
                user?.status = 1
                user?.also { current ->
                    UserManager.getInstance().keepUser(current)
                }
                ResponseAction.Success(Any())
            }else{
                // Unlike the login paths, this exception has no response code.
                ResponseAction.Error(InternalException())
            }
        })
    }

    suspend fun fetchBindPhoneCode(id: Long, phone: String): ResponseAction {
        return createAction({
            val body: HashMap<String, String> = HashMap(1)
            body["phone"] = phone
            Api.loginService?.fetchBindPhoneCode(id, body)
        })
    }

}
