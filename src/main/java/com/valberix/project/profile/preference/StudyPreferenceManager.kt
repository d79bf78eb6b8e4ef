/*
 * Routes a host fragment to a grade picker or an interest-label picker according to the type code,
 * always opening it with the same vertical enter and exit animation. In the student-file grade
 * flow, the chosen phase is sent to the server through a ProfileViewModel and saved locally on
 * success, and a user-info message is broadcast. The visit grade flow only updates the locally
 * stored grade. Category browsing builds an InterestedCourseFragment in single-selection,
 * non-registration mode, and its selection is posted as a message keyed by the host's class name.
 */
package com.valberix.project.profile.preference

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.fragmentation.FragmentAnimation
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.sendMessage
import com.valberix.project.R
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.getMultiInterestedLabelFragment
import com.valberix.project.router.startGradeFragment
import com.valberix.project.ux.fragments.InterestedCourseFragment
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.ProfileViewModel

/**
 * Description: 学习偏好管理器
 */
internal class StudyPreferenceManager : IStudyPreferenceManager {

    override fun showGrade(fragmentBase: FragmentBase, type: Int) {
        // Codes other than STUDENT_FILE and VISIT match no branch, so nothing is started.
        when (type) {
            IStudyPreferenceManager.STUDENT_FILE -> {
                //选择学员档案
                fragmentBase.startGradeFragment(
                    UserPreference.getInstance().getUserLearningGrade(), true,
                    { base, item ->
                        val user = UserManager.getInstance().user
                        //更新学习阶段到服务器
                        user?.also {
                            // The host is cast to Fragment so it can own the ViewModel; a
                            // FragmentBase that is not a Fragment throws ClassCastException here.
                            val fragment = fragmentBase as Fragment
                            // Keying by the host's hashCode gives each host instance its own
                            // ProfileViewModel entry in its store, rather than the default-keyed
                            // one.
                            val profileViewModel: ProfileViewModel? = ViewModelProviders.of(fragment, null)
                                .get(fragment.hashCode().toString(), ProfileViewModel::class.java)

                            // Progress is shown before the request and hidden in both callbacks,
                            // and the picker closes whether saving succeeds or fails.
                            base.showProgress()
                            profileViewModel?.also {
                                it.updateUserInfo(
                                    id = user.id,
                                    learningPhase = item.grade,
                                    succeed = {
                                        base.hideProgress()
                                        if (it is UserBean) {
                                            // Only a UserBean result updates the stored phase; for
                                            // any other result the message is still sent and the
                                            // picker still closes.
                                            UserPreference.getInstance().saveAndUpdate(it.learningPhase)
                                        }
                                        sendMessage("MESSAGE_USER_INFO")
                                        base.finish()
                                    },
                                    failed = {
                                        base.hideProgress()
                                        showToast("学习阶段保存失败！")
                                        base.finish()
                                    }
                                )
                            }
                        }
                    },
                    FragmentAnimation(R.anim.anim_fragment_v_enter, R.anim.anim_fragment_v_exit, 0, 0)
                )
            }
            IStudyPreferenceManager.VISIT -> {
                //选择访问
                fragmentBase.startGradeFragment(
                    UserPreference.getInstance().getGradeConfig(), true,
                    { base, item ->
                        UserPreference.getInstance().invalidateGrade(item)
                        // The visit flow makes no server call; it only invalidates the local grade
                        // and closes the picker.
                        base.finish(false)
                    },
                    FragmentAnimation(R.anim.anim_fragment_v_enter, R.anim.anim_fragment_v_exit, 0, 0)
                )
            }
        }
    }

    override fun showInterestedLabel(fragmentBase: FragmentBase, type: Int, onInterestedChanged: ((MutableList<Long>) -> Unit)?) {
        // TEACHER_CATEGORIES_BROWSE, COURSE_CATEGORIES_BROWSE and VISIT all open the same category
        // browser and differ only in the type they pass on; unknown codes do nothing.
        when (type) {
            IStudyPreferenceManager.TEACHER_CATEGORIES_BROWSE -> {
                //老师分类
                startCategoriesBrowseFragment(fragmentBase, type)
            }
            IStudyPreferenceManager.COURSE_CATEGORIES_BROWSE -> {
                startCategoriesBrowseFragment(fragmentBase, type)
            }
            // Only this branch reports chosen labels back, copying them into a MutableList for
            // onInterestedChanged; when the callback is null, the selection is dropped.
            IStudyPreferenceManager.STUDENT_FILE -> {
                //学员档案
                fragmentBase.start(
                    getMultiInterestedLabelFragment(false) { onInterestedChanged?.invoke(it.toMutableList()) },
                    FragmentAnimation(R.anim.anim_fragment_v_enter, R.anim.anim_fragment_v_exit, 0, 0)
                )
            }
            IStudyPreferenceManager.VISIT -> {
                //访问
                startCategoriesBrowseFragment(fragmentBase, type)
            }
            else -> {
            }
        }
    }

    /**
     * @param fragmentBase    宿主fragment
     * @param type            分类浏览类型
     */
    private fun startCategoriesBrowseFragment(fragmentBase: FragmentBase, type: Int): InterestedCourseFragment {
        val fragment = InterestedCourseFragment()
        val bundle = Bundle()
        // The caller's type code reaches the browser unchanged through its arguments under this
        // key.
        bundle.putInt("ARGUMENT_CATEGORIES_TYPE", type)
        fragment.arguments = bundle
        fragment.isRegistration = false
        fragment.multiSelection = false
        // The selected item is sent as a message keyed by the host's class name, so whatever
        // listens under that name receives it, and then the browser finishes itself.
        fragment.onChanged = { baseFragment, item ->
            val key = fragmentBase::class.java.name
            sendMessage(key, item)
            baseFragment.finish()
        }
        fragmentBase.start(
            fragment,
            FragmentAnimation(R.anim.anim_fragment_v_enter, R.anim.anim_fragment_v_exit, 0, 0)
        )
        return fragment
    }
}
