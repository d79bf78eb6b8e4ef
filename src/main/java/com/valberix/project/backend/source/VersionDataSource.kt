package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api

class VersionDataSource : DataSource() {

    /**
     * No actionCreator is passed, so createAction's default conversion applies.
     */
    suspend fun fetchVersion(): ResponseAction {
        return createAction(request = {
            Api.instance?.getNewVersion()
        })
    }
}
