/*
 * Loads the home teacher list for the user's grade and a category into the shared store under a
 * key. Fetch and refresh both build a Flavor.HomeTeacher through mergeHomeTeachersAction, which
 * adds the recommended basic data only for the SELECT_DATA key. loadMoreTeachers fetches a further
 * page and uses an ItemHandler to append it to the stored HomeTeacher, so it relies on an earlier
 * fetch or refresh having filled that key.
 */
package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.ItemHandler
import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.RecommendBasicBean
import com.valberix.project.backend.beans.TeacherBean
import com.valberix.project.backend.exceptions.NetworkUnAvailableException
import com.valberix.project.backend.source.TeacherDataSource
import com.valberix.project.profile.UserPreference

class TeachersViewModel : SharedViewModel() {
    companion object {
        const val SELECT_DATA = "SELECT_DATA"
    }

    private val mTeacherDataSource = TeacherDataSource()

    fun fetchHomeTeachers(key: String = SELECT_DATA, category: Long) {
        // Only the default key leads to the extra fetchBasic call; any other key yields teachers
        // alone.
        val isSelect = key == SELECT_DATA
        fetchSource(key) { mergeHomeTeachersAction(category, isSelect) }
    }

    fun refreshHomeTeachers(key: String = SELECT_DATA, category: Long) {
        val isSelect = key == SELECT_DATA
        refreshSource(key) { mergeHomeTeachersAction(category, isSelect) }
    }

    fun loadMoreTeachers(key: String = SELECT_DATA, category: Long) {
        // appends the newly loaded page to the stored teacher list
        val handler = object : ItemHandler {
            override fun handle(old: Any?, new: Any?): Any? {
                if (old is Flavor.HomeTeacher && new is Flavor.Collection<*>) {
                    // Mutates the stored list in place and returns the same old instance; if
                    // teacherFlavor or its list is null, nothing is appended.
                    old.teacherFlavor?.list?.addAll((new as Flavor.Collection<TeacherBean>).list as MutableList<TeacherBean>)
                    old.teacherFlavor?.paginationBean = new.paginationBean
                }
                return old
            }

        }

        val action = suspend {
            val gradeConfig = UserPreference.instance.gradeConfig
            // With nothing stored or no nextPage, the request falls back to page 2.
            val currentData = store.getValue(key) as Flavor.HomeTeacher?
            val page = currentData?.teacherFlavor?.nextPage ?: 2
            mTeacherDataSource.fetchTeachers(gradeConfig.grade, category, page)
        }
        loadMoreSource(key, { action() }, handler)
    }

    private suspend fun mergeHomeTeachersAction(category: Long, isSelect: Boolean): ResponseAction {
        val config = UserPreference.instance.gradeConfig
        val teacherAction = mTeacherDataSource.fetchTeachers(config.grade, category)
        when (teacherAction) {
            is ResponseAction.Error -> {
                // Any teacher fetch error is replaced by NetworkUnAvailableException, so the
                // original cause is not passed on.
                return ResponseAction.Error(NetworkUnAvailableException())
            }
            else -> {
                val homeTeachersData = Flavor.HomeTeacher()
                // A result that is neither Error nor Success still yields a HomeTeacher, with
                // teacherFlavor left null.
                if (teacherAction is ResponseAction.Success) {
                    homeTeachersData.teacherFlavor = teacherAction.data as Flavor.Collection<TeacherBean>
                }
                if (!isSelect) {
                    return ResponseAction.Success(homeTeachersData)
                }

                val basicAction = mTeacherDataSource.fetchBasic(config.grade)
                // A failed basic fetch leaves basicBean null, but the teachers are still returned
                // as Success.
                if (basicAction is ResponseAction.Success) {
                    homeTeachersData.basicBean = basicAction.data as? RecommendBasicBean
                }
                return ResponseAction.Success(homeTeachersData)
            }
        }
    }
}
