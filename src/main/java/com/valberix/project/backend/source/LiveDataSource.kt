/*
 * Exposes live-room and recorded-lesson fetches through the plain createAction path, so each call
 * returns a ResponseAction.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api

class LiveDataSource : DataSource(){
    /**
     * If Api.instance is null, the lambda yields null, which the base class maps to
     * Error(NetworkUnAvailableException).
     */
    suspend fun fetchLiveRoom(id: Long, skuId: Long, lessonId: Long): ResponseAction {
        return createAction(
            request = {Api.instance?.fetchLiveRoom(id, skuId, lessonId)}
        )
    }

    suspend fun fetchVideo(skuId: Long, lessonId: Long): ResponseAction {
        return createAction(
            request = { Api.instance?.fetchRecordRoom(skuId, lessonId) }
        )
    }
}
