/*
 * Shows a user's class schedule next to a month calendar and lists the courses they own.
 * onViewCreated gets an activity-scoped ProfileViewModel and wires up the calendar, navigation
 * buttons and pull-to-refresh. onResume requests course info and the current month's schedule
 * dates, and observes their results by action key. Course results go through bindUserCoursesInfo
 * into bindSchedules, which fills the single data-binding adapter. Schedule dates go through
 * buildSchemes, which marks those days on the calendar. Every request goes through mViewModel, so
 * all of them do nothing if it is null.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.videoplayer.ui.playback.PBRoomUI
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.SchedulesBean
import com.valberix.project.databinding.ItemCourseCardBinding
import com.valberix.project.databinding.ItemCoursePeriodBinding
import com.valberix.project.databinding.ItemSectionBinding
import com.valberix.project.databinding.ItemSectionsSubTitleBinding
import com.valberix.project.databinding.ItemUserCoursesEmptyBinding
import com.valberix.project.router.popToMain
import com.valberix.project.router.startClass
import com.valberix.project.router.startUserCourseDetail
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.components.CourseTeachersComponent
import com.valberix.project.ux.extensions.nextMonth
import com.valberix.project.ux.extensions.preMonth
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.extensions.toToday
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.ProfileViewModel
import kotlinx.android.synthetic.main.fragment_schedules.view.*

class SchedulesFragment : RecyclerViewFragment() {

    // Created once with the fragment and handed to the base class by getAdapter; bindSchedules
    // refills it on each course result.
    private val mAdapter = createDataBingAdapter()

    // Assigned in onViewCreated and stays null when there is no activity, which turns every later
    // mViewModel?. call into a no-op.
    internal var mViewModel: ProfileViewModel? = null

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so the list and calendar marks reload whenever the
        // fragment comes back to the foreground.
        mViewModel?.fetchUserCoursesInfo()
        fetchUserSchemas()
        // Results are matched to observers by the action string, and observers are tied to the
        // view lifecycle so they stop when the view is destroyed.
        mViewModel?.observe(
            "ACTION_SCHEDULES",
            viewLifecycleOwner,
            object : Observer<Flavor.UserCoursesInfo> {
                override fun onStateChanged(
                    state: State,
                    data: Flavor.UserCoursesInfo?,
                    throwable: Throwable?
                ) {
                    when (state) {
                        State.Loading -> {
                            requireView().srlController.isRefreshing = true
                        }
                        State.Refreshing -> {
                            requireView().srlController.isRefreshing = true
                        }
                        // On failure, any data that came with the state is still bound, so earlier
                        // content stays on screen; the list shows its error state only when there
                        // is no data.
                        State.Failure -> {
                            requireView().srlController.isRefreshing = false
                            when {
                                data == null -> {
                                    requireView().rvContent.withError()
                                }
                                else -> bindUserCoursesInfo(data)
                            }
                        }
                        State.Success -> {
                            requireView().srlController.isRefreshing = false
                            data?.let { bindUserCoursesInfo(it) }
                        }
                        else -> {
                            requireView().srlController.isRefreshing = false
                        }
                    }
                }
            }
        )
        mViewModel?.observe(
            "ACTION_USER_SCHEMAS",
            viewLifecycleOwner,
            object : Observer<Flavor.UserSchedules> {
                override fun onStateChanged(
                    state: State,
                    data: Flavor.UserSchedules?,
                    throwable: Throwable?
                ) {
                    // This ignores the state: any non-null payload is turned into calendar marks,
                    // whatever the state.
                    data?.let { buildSchemes(it.data.toMutableList()) }
                }
            }
        )
    }

    override fun getRecyclerView(): RecyclerView = requireView().rvContent

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = mAdapter

    // Uses requireView, so it may only run once the view exists, which is why onViewCreated calls
    // it.
    private fun initView() {
        requireView().srlController.setOnRefreshListener {
            // Old scheme marks are cleared before the month is requested again, so days that no
            // longer have classes lose their mark.
            mViewModel?.clearSchemas()
            fetchUserSchemas()
            mViewModel?.refreshUserCoursesInfo()
        }
        requireView().calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            // A missing calendar falls back to the view's current year, month and day in both
            // branches.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                when {
                    isClick -> {
                        // A click first collapses the container, and the work is put off by 240
                        // ms; selections not made by a click run at once.
                        requireView().clContainer.shrink()
                        // wait for the calendar to collapse before loading the selected day
                        mViewModel?.delay({
                            val year = calendar?.year ?: requireView().calendarView.curYear
                            val month = calendar?.month ?: requireView().calendarView.curMonth
                            updateDate(year, month)
                            mViewModel?.fetchUserClasses(year, month, calendar?.day
                                ?: requireView().calendarView.curDay)
                            fetchUserSchemas(calendar)
                        }, 240L)
                    }
                    else -> {
                        val year = calendar?.year ?: requireView().calendarView.curYear
                        val month = calendar?.month ?: requireView().calendarView.curMonth
                        updateDate(year, month)
                        mViewModel?.fetchUserClasses(year, month, calendar?.day
                            ?: requireView().calendarView.curDay)
                        fetchUserSchemas(calendar)
                    }
                }
            }
        })
        requireView().ivPrev.throttleClick {
            requireView().calendarView.preMonth()
        }
        requireView().ivNext.throttleClick {
            requireView().calendarView.nextMonth()
        }
        requireView().tvToady.throttleClick {
            requireView().calendarView.toToday()
        }
        // Sets the header to the calendar's current month before any date is selected.
        requireView().apply {
            updateDate(calendarView.curYear, calendarView.curMonth)
        }
    }

    // A single instance is shared by every course card and is given the list's view pool for the
    // nested teacher lists.
    internal val mCourseTeachersComponent: CourseTeachersComponent = CourseTeachersComponent()

    // Fills the adapter in a fixed order: a subtitle header, the schedule rows if any, one
    // course-period row that always appears, then the course cards if any.
    private fun bindSchedules(dataSource: SchedulesBean, courses: List<CourseBean>) {
        mAdapter.onBind {
            bindHead(R.layout.item_sections_sub_title, null,
                { binding, _, data ->
                    if (binding is ItemSectionsSubTitleBinding) {
                        binding.scheduleTitle = data.processingTitle
                    }
                }, dataSource)
            if (dataSource.list.isNotEmpty()) {
                bindData(
                    R.layout.item_section,
                    null,
                    { binding, position, data ->
                        if (binding is ItemSectionBinding) {
                            binding.schedule = data
                            binding.tvCourseTitle.throttleClick {
                                this@SchedulesFragment.startUserCourseDetail(data.skuId)
                            }
                            // Marks the row whose position equals the schedule list's last index.
                            binding.isLast = position == dataSource.list.size - 1
                            binding.tvProcessing.throttleClick {
                                // Tapping the button does nothing when the status is 2; otherwise
                                // it fetches the live room and opens the class only if the result
                                // is non-null.
                                if (data.getStatus() != 2) {
                                        showProgress(this@SchedulesFragment)
                                        mViewModel?.fetchLiveRoom(
                                            data.skuId,
                                            data.lessonId,
                                            {
                                                hideProgress(this@SchedulesFragment)
                                                if (it != null) {
                                                    this@SchedulesFragment.startClass(it)
                                                }
                                            },
                                            {
                                                hideProgress(this@SchedulesFragment)
                                                // Failure hides the progress indicator and shows a
                                                // toast.
                                                showToast("进入教室失败！")
                                            })
                                }
                            }
                            binding.tvRecord.throttleClick {
                                showProgress(this@SchedulesFragment)
                                // Also shows progress, fetches the replay room and, on success
                                // with a non-null result, enters the playback room; a failed entry
                                // is ignored because the listener is empty.
                                mViewModel?.fetchVideoRoom(data.skuId, data.lessonId, {
                                    hideProgress(this@SchedulesFragment)
                                    if (it != null) {
                                        PBRoomUI.enterPBRoom(context, it.room, it.videoToken, "-1",
                                            object : PBRoomUI.OnEnterPBRoomFailedListener {
                                                override fun onEnterPBRoomFailed(s: String?) {}
                                            })
                                    }
                                }, {
                                    hideProgress(this@SchedulesFragment)
                                    showToast("观看回放失败！")
                                })
                            }
                        }
                    },
                    *dataSource.list.toTypedArray()
                )
            }
            bindData(
                R.layout.item_course_period,
                { binding ->
                    if (binding is ItemCoursePeriodBinding) {
                        binding.tvCourseHistory.throttleClick {
                            start(UserExpiredCoursesFragment())
                        }
                    }
                },
                null, Any()
            )
            if (courses.isNotEmpty()) {
                bindData(
                    R.layout.item_course_card,
                    { binding ->
                        if (binding is ItemCourseCardBinding) {
                            // The creation callback runs when the card's view is created; the
                            // teacher list is set up here, while the bind callback below fills it
                            // for each course.
                            mCourseTeachersComponent.create(binding.rvTeachers, recyclerViewPool)
                        }
                    },
                    { binding, _, data ->
                        if (binding is ItemCourseCardBinding) {
                            binding.bean = data
                            binding.hidePrice = true
                            mCourseTeachersComponent.bind(
                                this@SchedulesFragment,
                                data.teachersInfo,
                                binding.rvTeachers
                            )
                            binding.tvOperation.setText("查看详情")
                            binding.tvOperation.throttleClick {
                                this@SchedulesFragment.startUserCourseDetail(data.skuId)
                            }
                        }
                    },
                    *courses.toTypedArray()
                )
            }
        }
    }

    // With no calendar, it uses the month the calendar view is on. It sends a key plus a range
    // from the first day at 00:00:00 to the last day at 23:59:00.
    internal fun fetchUserSchemas(calendar: Calendar? = null) {
        val curYear: Int
        val curMonth: Int
        when (calendar) {
            null -> {
                curYear = requireView().calendarView.curYear
                curMonth = requireView().calendarView.curMonth
            }
            else -> {
                curYear = calendar.year
                curMonth = calendar.month
            }
        }
        // Number of days in the month, so the range covers the whole month.
        val day = TimeUtils.getMaxDayOfMonth(curYear, curMonth)
        mViewModel?.fetchUserSchedules(
            "$curYear${curMonth}1",
            TimeUtils.getMilliseconds(curYear, curMonth, 1, 0, 0, 0),
            TimeUtils.getMilliseconds(curYear, curMonth, day, 23, 59, 0)
        )
    }

    // Each timestamp is turned into text and parsed back into a date, and entries that
    // TimeUtils.getDate cannot parse are skipped. An empty list returns early and leaves the
    // calendar's current marks as they are.
    private fun buildSchemes(schemas: MutableList<Long> = arrayListOf()) {
        if (schemas.isNotEmpty()) {
            val map = hashMapOf<String, Calendar>()
            schemas.forEach {
                TimeUtils.getDate(it.toString())?.apply {
                    val year = TimeUtils.getYear(this)
                    val month = TimeUtils.getMonth(this)
                    val day = TimeUtils.getDay(this)
                    // Keying by the calendar's string form collapses several timestamps on the
                    // same day into one mark.
                    map[getSchemeCalendar(year, month, day).toString()] =
                        getSchemeCalendar(year, month, day)
                }
            }
            requireView().calendarView.setSchemeDate(map)
        }
    }

    // Builds a calendar for one day with scheme color 0 and an empty scheme text, which is the
    // form setSchemeDate receives here.
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = 0
        calendar.scheme = ""
        return calendar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel =
            activity?.let {
                // The key is the activity's hashCode, so fragments of the same activity that ask
                // for this key get the same view model instance.
                ViewModelProviders.of(it, null).get(
                    it.hashCode().toString(),
                    ProfileViewModel::class.java
                )
            }
        initView()
    }

    // Binds the rows first, then sets the list's footer state based on whether there are any
    // courses.
    private fun bindUserCoursesInfo(data: Flavor.UserCoursesInfo) {
        bindSchedules(data.schedulesBean, data.courses)
        when {
            // With no courses, an empty-state layout is shown, and its action calls popToMain with
            // 0.
            data.courses.isEmpty() -> requireView().rvContent.withHeadAnyEmpty(
                R.layout.item_user_courses_empty) { binding ->
                if (binding is ItemUserCoursesEmptyBinding) {
                    binding.tvEmptyAction.throttleClick {
                        popToMain(0)
                    }
                }
            }
            else -> requireView().rvContent.withLoadMore(false)
        }
    }

    internal fun updateDate(year: Int, month: Int) {
        // Writes the year and month into the header using the yyyyMMFormat string resource.
        requireView().tvDate.text = getString(R.string.yyyyMMFormat, year, month)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_schedules

}
