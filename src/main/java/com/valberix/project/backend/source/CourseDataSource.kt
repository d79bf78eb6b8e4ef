/*
 * Wraps course-related Api calls as suspend functions that each pass a request lambda to the
 * inherited createAction. Most also pass a mapper that turns the response into
 * ResponseAction.Success when isSuccess holds, after calling initExtra on returned beans, or into
 * ResponseAction.Error carrying the response code in an InternalException.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.exceptions.InternalException

class CourseDataSource : DataSource() {

    suspend fun fetchBasic(grade: Int) = createAction({
        Api.instance?.fetchBasic(grade)
    })

    suspend fun fetchBasicV2(grade: Int) = createAction({
        Api.instance?.fetchBasicV2(grade)
    })

    suspend fun fetchCourseDetail(id: Long) = createAction({
        Api.instance?.fetchCourseDetail(id)
    }, {
        // initExtra runs before wrapping, so Success carries the bean after initExtra has been
        // applied.
        if (it.isSuccess) {
            it.data?.initExtra();
            ResponseAction.Success(it.data)
        } else ResponseAction.Error(InternalException(it.code));
    })

    suspend fun fetchRecommendCourses(grade: Int, category: Long)= createAction({
        Api.instance?.fetchRecommendCourses(grade, category)
    },{
        if (it.isSuccess) {
            val data = it.data ?: mutableListOf()
            data.forEach { bean -> bean.initExtra() }
            ResponseAction.Success(it.data)
        } else ResponseAction.Error(InternalException(it.code))
    })

    suspend fun fetchCourses(grade: Int, category: Long,offset:Int = 1,limit:Int = 10): ResponseAction
            = createAction({
        Api.instance?.fetchCourses(grade, category, offset, limit)
    }, {
        if (it.isSuccess) {
            // A null list becomes empty here, so the Collection built below never receives null
            // items.
            val data = it.data ?: mutableListOf()
            data.forEach { bean -> bean.initExtra() }
            ResponseAction.Success(Flavor.Collection(data.toMutableList(), it.paging))
        } else ResponseAction.Error(InternalException(it.code));
    })

    suspend fun fetchCourseSections(id:Long,page:Int = 1) = createAction({
        Api.instance?.fetchCourseSections(id,page)
    },{
        if (it.isSuccess) {
            // Unlike fetchCourses, null data is passed straight into the Collection together with
            // the paging.
            ResponseAction.Success(Flavor.Collection(it.data?.toMutableList(),it.paging))
        } else ResponseAction.Error(InternalException(it.code));
    })

    suspend fun fetchCommentBySkuId(skuId: Long, userId: Long) = createAction({
        // The arguments go as userId then skuId, the reverse of this method's own parameter order.
        Api.instance?.checkUserComment(userId, skuId)
    }, {

        // No isSuccess check is made, so the data is wrapped in Success whatever the response
        // code.
        ResponseAction.Success(it.data);
    })
}
