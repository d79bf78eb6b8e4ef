/*
 * Logs out the user with the given id by handing the data source's logout call to refreshSource
 * under the key "Logout".
 */
package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.valberix.project.backend.source.AuthorizationDataSource

class SettingViewModel : SharedViewModel() {

    private val mDataSource = AuthorizationDataSource()

    fun logout(id: Long) {
        refreshSource("Logout") { mDataSource.logout(id) }
    }
}
