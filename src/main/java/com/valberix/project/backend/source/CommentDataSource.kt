/*
 * Wraps three comment endpoints of Api.instance in suspend functions; each hands its request
 * lambda to the inherited createAction and returns the resulting ResponseAction.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api

class CommentDataSource : DataSource() {

    suspend fun fetchComments(id: Long): ResponseAction {
        return createAction(request = {
            Api.instance?.fetchComments(id)
        })
    }

    /**
     * The body always sends type as 1, next to courseId and skuId, which modifyComment leaves out.
     */
    suspend fun postComment(id: Long, content: String, rate: Int, courseId: Long, skuId: Long): ResponseAction {
        return createAction(request = {
            val map = hashMapOf<String, Any>()
            map["content"] = content
            map["rate"] = rate
            map["type"] = 1
            map["courseId"] = courseId
            map["skuId"] = skuId
            Api.instance?.postComment(id, map)
        })
    }

    /**
     * Only content and rate go into the body; id and commentId pick the comment in the call
     * itself.
     */
    suspend fun modifyComment(id: Long, commentId: Long, rate: Int, content: String): ResponseAction {
        return createAction(request = {
            val map = hashMapOf<String, Any>()
            map["content"] = content
            map["rate"] = rate
            Api.instance?.modifyComment(id, commentId, map)
        })
    }
}
