/*
 * Stores the signed-in user as JSON in shared preferences and accepts it only while Api reports
 * authorization and the bean's id is positive. Reads, writes and logout share one reentrant lock,
 * and any failed read calls logout itself. A loggedIn flag, set by a good read, lets logout
 * broadcast MESSAGE_LOGIN_OUT only after a user was seen.
 */
package com.valberix.project.profile

import com.sj.arch.app.sendMessage
import com.sj.arch.gson.JsonUtils
import com.valberix.project.SKLApp
import com.valberix.project.getAppContext
import com.valberix.project.backend.Api
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.utils.SharedPreferenceUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.withLock

class UserManager private constructor() {
    private var loggedIn = false
    private val mLock = ReentrantLock()

    /**
     * Reading user here can log the user out as a side effect when the stored user is missing or
     * invalid.
     */
    fun isLogin(): Boolean =
        Api.isAuthorized() && user != null

    val user: UserBean?
        get() {
            mLock.withLock {
                if (Api.isAuthorized()) {
                    try {
                        val json = SharedPreferenceUtils.readString(SKLApp.getAppContext()!!, USER)
                        if (json != null) {
                            val bean: UserBean? = JsonUtils.fromJson(json, UserBean::class.java)
                            // An id of 0 or below counts as no user, so the read falls through to
                            // logout.
                            if (bean != null && bean.id > 0L) {
                                loggedIn = true
                                return bean
                            }
                        }
                    } catch (e: Exception) {
                        // unreadable stored user is treated as logged out
                    }
                }
                // Every failed path ends here; logout takes mLock again, which ReentrantLock
                // allows on the same thread.
                logout()
                return null
            }
        }

    fun keepUser(userBean: UserBean) {
        mLock.withLock {
            SharedPreferenceUtils.keepContent(
                SKLApp.getAppContext()!!,
                USER,
                JsonUtils.toJson(userBean)
            )
        }
    }

    fun logout() {
        mLock.withLock {
            Api.clearCookies()
            // Once the first logout clears the flag, later failed reads send no further message.
            if (loggedIn) {
                loggedIn = false
                sendMessage("MESSAGE_LOGIN_OUT")
            }
            SharedPreferenceUtils.keepContent(SKLApp.getAppContext()!!, USER, "")
        }
    }

    companion object {
        const val USER = "SKL_USER"
        val instance: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
        // The function form callers also use; a JVM name apart from the getter of instance.
        @JvmName("obtainInstance") fun getInstance() = instance
    }
}
