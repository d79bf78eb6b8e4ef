package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.exceptions.InternalException

class TeacherDataSource : DataSource() {
    suspend fun fetchBasic(grade: Int): ResponseAction {
        return createAction(requestLogic = {
            Api.instance?.fetchBasic(grade)
        })
    }

    suspend fun fetchTeachers(
        grade: Int,
        category: Long,
        offset: Int = 1,
        limit: Int = 10
    ): ResponseAction {
        // Success wraps data and pagination together in Flavor.Collection so callers keep paging
        // state for the next offset. A failure keeps only the response code.
        return createAction(requestLogic = {
            Api.instance?.fetchTeachers(grade, category, offset, limit)
        }, responseAdapter = {
            if (it.isSuccess)
                ResponseAction.Success(Flavor.Collection(it.data, it.pagination))
            else
                ResponseAction.Error(InternalException(it.code))
        })
    }
}
