/*
 * Fetches setup data through createAction, each method from a different Api service: categories
 * from instance, screen from staticService, course colours from static2Service.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api

class ConfigDataSource : DataSource() {

    suspend fun fetchMetaData(): ResponseAction {
        return createAction(request = { Api.instance?.fetchCategories() })
    }

    suspend fun fetchConfig(): ResponseAction {
        return createAction { Api.staticService?.fetchScreen() }
    }

    suspend fun fetchCourseSettings(): ResponseAction {
        return createAction { Api.static2Service?.fetchMemberCourseColor() }
    }
}
