package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.RawResponse
import com.valberix.project.backend.exceptions.InternalException

class MemberDataSource : DataSource() {

    suspend fun fetchMemberBanner(grade: Int): ResponseAction {
        return createAction(requestLogic = {
            Api.instance?.fetchMemberBanner(grade)
        })
    }

    suspend fun fetchMemberInfo(): ResponseAction {
        return createAction(requestLogic = {
            Api.instance?.fetchMemberInfo()
        })
    }

    suspend fun fetchSubsCourseList(
        grade: Int,
        types: List<Int>
    ): ResponseAction {
        // Success always carries a list here, because null data becomes an empty ArrayList. A
        // failure keeps only the response code, wrapped in InternalException.
        return createAction(requestLogic = {
            Api.instance?.fetchSubCourse(grade, types)
        }, responseAdapter = {
            if (it.isSuccess)
                ResponseAction.Success(it.data ?: ArrayList())
            else
                ResponseAction.Error(InternalException(it.code))
        })
    }

    suspend fun fetchQrCode(grade: Int): ResponseAction {
        return createAction(requestLogic = {
            Api.instance?.fetchMemberQrCode(grade)
        })
    }

    suspend fun fetchVirtualNews(): ResponseAction {
        return createAction(requestLogic = {
            Api.instance?.fetchMemberVirtualNews()
        }, responseAdapter = { response: RawResponse<List<String>> ->
            if (response.isSuccess)
                ResponseAction.Success(response.data)
            else
                ResponseAction.Error(InternalException(response.code))
        })
    }
}
