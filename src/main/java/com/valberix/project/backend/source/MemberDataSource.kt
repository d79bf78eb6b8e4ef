/*
 * Each function runs one member-related Api request through the inherited createAction and returns
 * the ResponseAction it builds. When Api.instance is null, the request lambda yields null instead
 * of calling the Api. Two functions supply their own actionCreator to map success and failure.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.RawResponse
import com.valberix.project.backend.beans.SyncCourseBean
import com.valberix.project.backend.exceptions.InternalException

class MemberDataSource : DataSource() {

    suspend fun fetchMemberBanner(grade: Int): ResponseAction {
        return createAction(request = {
            Api.instance?.fetchMemberBanner(grade)
        })
    }

    suspend fun fetchMemberInfo(): ResponseAction {
        return createAction(request = {
            Api.instance?.fetchMemberInfo()
        })
    }

    suspend fun fetchSubsCourseList(
        grade: Int,
        types: List<Int>
    ): ResponseAction {
        // On success, a null payload becomes an empty ArrayList, so Success always carries a list;
        // on failure, the response code goes into an InternalException.
        return createAction(request = {
            Api.instance?.fetchSubCourse(grade, types)
        }, actionCreator = {
            if (it.isSuccess)
                ResponseAction.Success(it.data ?: ArrayList<SyncCourseBean>())
            else
                ResponseAction.Error(InternalException(it.code))
        })
    }

    suspend fun fetchQrCode(grade: Int): ResponseAction {
        return createAction(request = {
            Api.instance?.fetchMemberQrCode(grade)
        })
    }

    suspend fun fetchVirtualNews(): ResponseAction {
        // Unlike the course list, a null data payload is passed through unchanged, so this Success
        // may hold null.
        return createAction(request = {
            Api.instance?.fetchMemberVirtualNews()
        }, actionCreator = { response: RawResponse<List<String>> ->
            if (response.isSuccess)
                ResponseAction.Success(response.data)
            else
                ResponseAction.Error(InternalException(response.code))
        })
    }
}
