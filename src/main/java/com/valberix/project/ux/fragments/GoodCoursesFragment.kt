/*
 * Shows recommended courses in a tabbed pager, with one page per stored course category, under a
 * title that holds the stored grade name. Once the view exists, it gets a CoursesViewModel, wires
 * the click handlers and binds data. Later, login, grade and user-info events from the event bus
 * call bindData again, so both the pager and the title are rebuilt from the current preferences.
 * An event keyed by this class's own name switches the visible page.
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
import com.valberix.project.ux.adapters.RecommendCoursesPageAdapter
import com.valberix.project.ux.components.SKLTabLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.vm.CoursesViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodCoursesFragment : FragmentBase() {

    /**
     * Assigned in onViewCreated before any binding runs; bindCourses clears its cache every time
     * the pager is rebuilt.
     */
    private var mCourseViewModel: CoursesViewModel? = null

    private val mIStudyPreferenceManager: IStudyPreferenceManager =
        StudyPreferenceManager()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is this instance's hash code as a string, so repeated lookups on the same
        // fragment return the same ViewModel from this fragment's store.
        mCourseViewModel =
            ViewModelProviders.of(this, null).get(
                hashCode().toString(),
                CoursesViewModel::class.java
            ) as CoursesViewModel

        // Both calls find views through requireView, so they must run here, after the view has
        // been created.
        initView()
        bindData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open override fun onMessageEvent(event: MessageEvent) {
        // The login, grade and user-info keys all trigger a full rebind; any other key is ignored.
        when (event.key) {

            "MESSAGE_WX_LOGIN_SUCCESS" -> {
                bindData()
            }
            "MESSAGE_PHONE_LOGIN_SUCCESS" -> {
                bindData()
            }
            "MESSAGE_USER_GRADE" -> {
                bindData()
            }
            // Key equal to this class's qualified name: an Int payload becomes the pager's page
            // index, for example 1 selects the second tab; a payload of any other type is dropped
            // by the safe cast.
            javaClass.name -> {
                (event.message as? Int)?.let { i ->
                    requireView().findViewById<ViewPager>(R.id.vpCourses).currentItem = i
                }
            }
            "MESSAGE_USER_INFO" -> {
                bindData()
            }
        }
    }

    /**
     * Each handler is throttled; the numbers passed to the preference manager are forwarded
     * unchanged.
     */
    private fun initView() {
        requireView().findViewById<ImageView>(R.id.ivService).throttleClick {
            CoursesServiceDialog().setQrCodeByUrl("http://static.courses.example/images/qrcodes/consultant/app.png")
                .show(childFragmentManager)
        }
        requireView().findViewById<ImageView>(R.id.tvCoursesCategory).throttleClick {
            mIStudyPreferenceManager.showInterestedLabel(this, 2)
        }

        requireView().findViewById<View>(R.id.vTouchable).throttleClick {
            mIStudyPreferenceManager.showGrade(this, 4)
        }
    }

    private fun bindData() {

        bindCourses()

        bindTitle()
    }

    private fun bindTitle() {
        val grade = UserPreference.getInstance().getGradeConfig()
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = grade.name
    }

    /**
     * Rebuilds the pager from scratch, creating a new adapter each time so the tabs match the
     * category list read right now.
     */
    private fun bindCourses() {

        //清理旧的视图、清理旧的数据
        requireView().findViewById<ViewPager>(R.id.vpCourses).removeAllViews()
        mCourseViewModel?.clearCache()

        val categories = UserPreference.getInstance().getCourseCategories()

        val adapter = RecommendCoursesPageAdapter(childFragmentManager, categories)

        requireView().findViewById<ViewPager>(R.id.vpCourses).adapter = adapter

        // Runs after the adapter is set, so the tab layout takes its tabs from the new adapter.
        requireView().findViewById<SKLTabLayout>(R.id.tbCourses).setupWithViewPager(
            requireView().findViewById<ViewPager>(R.id.vpCourses)
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_good_courses
    }

    /**
     * Opts this fragment into event bus delivery, which onMessageEvent depends on.
     */
    override fun withEventBus(): Boolean {
        return true
    }

}
