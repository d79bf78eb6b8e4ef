/*
 * Loads and edits the signed-in user's course comments for a shared view model. Both loaders pass
 * the same key, ACTION_USER_COMMENTS, and the merge routine to the inherited fetchSource and
 * refreshSource. The merge reads courses from the store under ACTION_USER_COURSES, or fetches and
 * dispatches them when absent. It then pairs them with freshly fetched comments in a
 * Flavor.UserCommentsInfo. Posting and editing need a current user and report failure with a
 * toast.
 */
package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.Action
import com.sj.arch.redux.IStore
import com.sj.arch.redux.ResponseAction
import com.sj.arch.redux.createSharedStore
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CommentBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.source.CommentDataSource
import com.valberix.project.backend.source.ProfileDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.indicator.showToast

class CommentsViewModel : SharedViewModel() {

    private val mDataSource = CommentDataSource()
    private val mProfileDataSource = ProfileDataSource()

    override val store: IStore get() {
        return createSharedStore()
    }

    fun fetchUserComments(id: Long) {
        fetchSource("ACTION_USER_COMMENTS") {
            mergeCommentsAction(id)
        }
    }

    fun refreshUserComments(id: Long) {
        refreshSource("ACTION_USER_COMMENTS") {
            mergeCommentsAction(id)
        }
    }

    fun postComment(skuId: Long, courseId: Long, content: String, score: Int, succeed: (Any?) -> Unit) {
        // With no signed-in user the call returns silently and succeed is never invoked.
        val user = UserManager.getInstance().user ?: return
        request({ mDataSource.postComment(user.id, content, score, courseId, skuId) }, succeed, { showToast("发表评论失败") })
    }

    fun modifyComment(commentId: Long, content: String, score: Int, succeed: (Any?) -> Unit) {
        val user = UserManager.getInstance().user ?: return
        // Score is passed before content here, the reverse of the order used in postComment.
        request({ mDataSource.modifyComment(user.id, commentId, score, content) }, succeed, { showToast("修改评论失败") })
    }

    // Combines the user's courses (from the store if cached, otherwise fetched) with their comments.
    private suspend fun mergeCommentsAction(id: Long): ResponseAction {
        // A non-empty cached state means courses were already loaded, so the course request is
        // skipped.
        val courseList = if (store.getState("ACTION_USER_COURSES").isNotEmpty()) {
            store.getValue("ACTION_USER_COURSES") as List<*>?
        } else {
            val action = mProfileDataSource.fetchUserCourses(id)
            if (action is ResponseAction.Success) {
                // Dispatching the success action hands the fetched courses to the store that the
                // check above reads.
                store.dispatch(action)
                action.data as? MutableList<*>
            } else {
                // A failed course fetch does not abort the merge, which continues with an empty
                // course list.
                ArrayList<Any>()
            }
        }
        val action = mDataSource.fetchComments(id)
        // A comment fetch error is returned unchanged, and the loaded courses are dropped.
        if (action is ResponseAction.Error) {
            return action
        }
        val info = Flavor.UserCommentsInfo()
        // Any result that is neither Error nor Success leaves commentList at its UserCommentsInfo
        // default.
        if (action is ResponseAction.Success) {
            info.commentList = action.data as? MutableList<CommentBean>
        }
        info.courseList = courseList as MutableList<CourseBean>?
        return ResponseAction.Success(info)
    }
}
