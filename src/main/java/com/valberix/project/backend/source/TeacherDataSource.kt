/*
 * Teacher Api requests are wrapped as suspend functions returning the ResponseAction that the
 * inherited createAction builds.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.exceptions.InternalException

class TeacherDataSource : DataSource() {
    suspend fun fetchBasic(grade: Int): ResponseAction {
        return createAction(request = {
            Api.instance?.fetchBasic(grade)
        })
    }

    suspend fun fetchTeachers(
        grade: Int,
        category: Long,
        offset: Int = 1,
        limit: Int = 10
    ): ResponseAction {
        // Success pairs a mutable copy of the data with the response pagination in
        // Flavor.Collection; offset starts at 1 by default; failures carry the code.
        return createAction(request = {
            Api.instance?.fetchTeachers(grade, category, offset, limit)
        }, actionCreator = {
            if (it.isSuccess)
                ResponseAction.Success(Flavor.Collection(it.data?.toMutableList(), it.pagination))
            else
                ResponseAction.Error(InternalException(it.code))
        })
    }
}
