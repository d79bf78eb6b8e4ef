/*
 * Shows teachers in a tabbed pager, with one page per stored teacher category, under a title that
 * holds the stored grade name. Once the view exists, it gets a per-instance TeachersViewModel,
 * sets up the click handlers and binds data. Grade and login events from the event bus call
 * bindData again, so the title and pages are rebuilt from the current preferences. Unlike the
 * courses screen, there is no user-info case; an event keyed by this class's name picks the
 * visible page.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.R
import com.valberix.project.profile.UserPreference
import com.valberix.project.profile.preference.IStudyPreferenceManager
import com.valberix.project.profile.preference.StudyPreferenceManager
import com.valberix.project.ux.adapters.TeachersPageAdapter
import com.valberix.project.ux.components.SKLTabLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.vm.TeachersViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodTeachersFragment : FragmentBase() {

    private var mViewModel: TeachersViewModel? = null

    private val mIStudyPreferenceManager: IStudyPreferenceManager =
        StudyPreferenceManager()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed by this instance's hash code string, so the same fragment gets the same
        // TeachersViewModel back from its own store.
        mViewModel =
            ViewModelProviders.of(this, null).get(
                hashCode().toString(),
                TeachersViewModel::class.java
            ) as TeachersViewModel

        // Both steps look up views through requireView, so they only run once the view exists.
        initView()
        bindData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open override fun onMessageEvent(event: MessageEvent) {

        // The grade and login keys rebuild everything; unmatched keys fall through with no effect.
        when (event.key) {
            "MESSAGE_USER_GRADE" -> {
                bindData()
            }
            "MESSAGE_WX_LOGIN_SUCCESS" -> {
                bindData()
            }

            "MESSAGE_PHONE_LOGIN_SUCCESS" -> {
                bindData()
            }
            // Key equal to this class's qualified name: an Int payload such as 0 selects the first
            // teacher tab; a non-Int payload is ignored by the safe cast.
            javaClass.name -> {
                (event.message as? Int)?.let { i ->
                    requireView().findViewById<ViewPager>(R.id.vpTeachers).currentItem = i
                }
            }
        }
    }

    private fun initView() {

        requireView().findViewById<ImageView>(R.id.ivService).throttleClick {
            CoursesServiceDialog().setQrCodeByUrl("http://static.courses.example/images/qrcodes/consultant/app.png")
                .show(childFragmentManager)
        }

        // The number given here differs from the one the courses screen passes; the preference
        // manager receives it as is.
        requireView().findViewById<ImageView>(R.id.tvCoursesCategory).throttleClick {
            mIStudyPreferenceManager.showInterestedLabel(this, 1)
        }

        requireView().findViewById<View>(R.id.vTouchable).throttleClick {
            mIStudyPreferenceManager.showGrade(this, 4)
        }
    }

    /**
     * The title is bound before the pager, but the two steps share no state, so their order does
     * not matter.
     */
    private fun bindData() {

        bindTitle()

        bindTeachers()
    }

    private fun bindTitle() {
        val grade = UserPreference.getInstance().getGradeConfig()
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = grade.name
    }

    /**
     * A fresh adapter is built from the categories read now, so a grade or login change is shown
     * in the tabs.
     */
    private fun bindTeachers() {

        //清理旧的视图、清理旧的数据
        requireView().findViewById<ViewPager>(R.id.vpTeachers).removeAllViews()
        mViewModel?.clearCache()


        val categories = UserPreference.getInstance().getTeacherCategories()

        val adapter = TeachersPageAdapter(childFragmentManager, categories)

        requireView().findViewById<ViewPager>(R.id.vpTeachers).adapter = adapter

        // Must follow the adapter assignment so the tabs are taken from the new adapter.
        requireView().findViewById<SKLTabLayout>(R.id.tbTeachers).setupWithViewPager(
            requireView().findViewById<ViewPager>(R.id.vpTeachers)
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_good_teachers
    }

    /**
     * Opts this fragment into event bus delivery so that onMessageEvent receives events.
     */
    override fun withEventBus(): Boolean {
        return true
    }
}
