/*
 * Builds the home screen as one RecyclerView that shows data from MemberViewModel. The view model
 * is created and first asked for member data in onCreate. Its "ACTION_HOME" state is observed once
 * the view exists, and each Flavor.Home result rebuilds the adapter's sections: student info with
 * a rights grid, a banner pager, a synced-course row, an exclusive-privilege card and, when
 * present, recommended course cards. EventBus messages mostly set mRefreshMember, which onResume
 * turns into a single refreshMember call. Click handlers lead out to purchase, course detail,
 * login and order submission through OrderViewModel.
 */
package com.valberix.project.ux.fragments

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.HomeBanner
import com.valberix.project.backend.beans.MemberBean
import com.valberix.project.backend.beans.MemberRights
import com.valberix.project.backend.beans.SyncCourseBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.beans.memberRights
import com.valberix.project.databinding.ItemCourseCardBinding
import com.valberix.project.databinding.ItemExclusivePrivilegeBinding
import com.valberix.project.databinding.ItemHomeBannerBinding
import com.valberix.project.databinding.ItemMemberTitleBinding
import com.valberix.project.databinding.ItemStudentGridRightsBinding
import com.valberix.project.databinding.ItemStudentInfoBinding
import com.valberix.project.databinding.ItemSyncCourseBinding
import com.valberix.project.databinding.RecommendTeacherBinding
import com.valberix.project.profile.LoginHook
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.profile.preference.IStudyPreferenceManager
import com.valberix.project.profile.preference.StudyPreferenceManager
import com.valberix.project.router.getActivityHost
import com.valberix.project.router.parseUri
import com.valberix.project.router.startCourseDetail
import com.valberix.project.router.startUserCourseDetail
import com.valberix.project.ux.adapters.HomeBannerAdapter
import com.valberix.project.ux.components.CourseTeachersComponent
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLSwipeRefreshLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.decorations.GridSpaceDecoration
import com.valberix.project.ux.dialogs.CourseSignUpDialog
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.vm.MemberViewModel
import com.valberix.project.vm.OrderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : RecyclerViewFragment() {

    /**
     * Taken from the activity host in onCreate; it stays null when there is no host, and then the
     * login prompt in bindCourse does nothing.
     */
    internal var mILoginController: ILoginController? = null
    /**
     * Created in onCreate; every use goes through ?., so calls made before then are silently
     * skipped.
     */
    private var mMemberViewModel: MemberViewModel? = null
    internal var mOrderViewModel: OrderViewModel? = null
    /**
     * Set by EventBus messages and cleared in onResume, so several messages between two resumes
     * lead to just one refreshMember call.
     */
    private var mRefreshMember = false
    /**
     * Holds the listener last attached to the banner pager, so a rebind can remove it before
     * adding a new one instead of stacking listeners.
     */
    private var mBannerPageListener: ViewPager.OnPageChangeListener? = null
    /**
     * One instance serves every course card: create runs when a card's view is set up, and bind
     * runs for each course in bindCourse.
     */
    private val mCourseTeachersComponent = CourseTeachersComponent()
    private val mAdapter: DataBindingAdapter
    private val mIStudyPreferenceManager: IStudyPreferenceManager


    /**
     * Both are built at construction, so getAdapter can return a non-null adapter before onCreate
     * runs.
     */
    init {
        mAdapter = createDataBingAdapter()
        mIStudyPreferenceManager = StudyPreferenceManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both models sit under keys taken from this fragment's hashCode, and the ":order" suffix
        // keeps the second key from clashing with the first.
        mMemberViewModel = ViewModelProviders.of(this, null).get(hashCode().toString(), MemberViewModel::class.java)
        mOrderViewModel = ViewModelProviders.of(this, null).get(hashCode().toString() + ":order", OrderViewModel::class.java)
        mILoginController = getActivityHost()?.loginController
        // Starts the first load before any view exists; its state reaches the observer that
        // observeData registers in onViewCreated.
        mMemberViewModel?.refreshMember()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before observeData, so the refresh layout and title are set up before any
        // state callback touches them.
        initView()
        observeData()

    }

    override fun onResume() {
        super.onResume()
        // Refreshes that messages deferred are run here, so they happen once the user is back on
        // this screen.
        if (mRefreshMember) {
            mRefreshMember = false
            mMemberViewModel?.refreshMember()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // Most keys only mark a refresh for the next onResume. A grade change browses at once with
        // the stored grade. WeChat login both sets the flag and refreshes now, so a login followed
        // by a resume calls refreshMember twice.
        when (event.key) {
            "MESSAGE_PHONE_LOGIN_SUCCESS" -> mRefreshMember = true
            "MESSAGE_USER_INFO" -> mRefreshMember = true
            "MESSAGE_USER_GRADE" -> mMemberViewModel?.browse(UserPreference.getInstance().gradeConfig.grade
            )
            "MESSAGE_MEMBER_MAIN_REFRESH" -> {
                mRefreshMember = true
            }
            "MESSAGE_LOGIN_OUT" -> mRefreshMember = true
            "MESSAGE_WX_LOGIN_SUCCESS" -> {
                mRefreshMember = true
                mMemberViewModel?.refreshMember()
            }
            else -> {

            }
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Unchecked cast of the data-binding adapter to the generic type that RecyclerViewFragment
        // expects.
        return mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    override fun getRecyclerView(): RecyclerView {
        // Looked up on every call; requireView throws when the fragment has no view.
        return requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
    }

    override fun withEventBus(): Boolean {
        return true
    }

    private fun initView() {
        // Pull-to-refresh calls refresh(), not refreshMember(); the observer shows the spinner
        // while the state is Refreshing.
        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).setOnRefreshListener { mMemberViewModel?.refresh() }
        bindTitle()
        // The service button opens a dialog showing a fixed QR code image loaded by URL;
        // throttleClick limits repeated taps.
        requireView().findViewById<ImageView>(R.id.ivService).throttleClick({ v ->
            CoursesServiceDialog()
                .setQrCodeByUrl("http://static.example/images/qrcodes/consultant/app.png")
                .show(childFragmentManager)
        })
        // The touchable area opens the grade picker through the study preference manager.
        requireView().findViewById<View>(R.id.vTouchable).throttleClick({ v ->
            mIStudyPreferenceManager.showGrade(this@HomeFragment, 4)
        })
    }

    private fun observeData() {
        mMemberViewModel?.let { it ->
            it.observe("ACTION_HOME", this.viewLifecycleOwner, object : Observer<Any> {
                override fun onStateChanged(state: State, data: Any?, throwable: Throwable?) {
                    // Loading shows the full-screen indicator and Refreshing shows the swipe
                    // spinner. Any other state clears both, and only a Flavor.Home payload rebinds
                    // the list; otherwise the list already shown stays.
                    if (state == State.Loading) {
                        showLoading(this@HomeFragment)
                    } else if (state == State.Refreshing) {

                        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).isRefreshing = true
                    } else {
                        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).isRefreshing = false
                        hideLoading(this@HomeFragment)
                        if (data is Flavor.Home) {


                            bindData(data)
                        }
                    }
                }
            })
        }
    }

    /**
     * Declares every section again each time data arrives, in this order: student info, banner,
     * member title, synced courses, exclusive privilege, then the optional recommended courses.
     */
    private fun bindData(data: Flavor.Home) {
        bindTitle(data.currentGrade)


        mAdapter.onBind {

            // The first lambda only sets up the layout manager and spacing; the second fills in
            // the user, member and rights for each bind.
            this@onBind.bindData(R.layout.item_student_info, { viewBinding: ViewDataBinding ->
                if (viewBinding is ItemStudentInfoBinding) {
                    viewBinding.rvLearnCard.layoutManager = GridLayoutManager(activity, 4)
                    viewBinding.rvLearnCard.addItemDecoration(
                        GridSpaceDecoration().setColumnCount(4).setHorizontalSpace(dpToPx(20))
                    )
                }
            },
                { viewBinding: ViewDataBinding, _: Int, member: MemberBean ->
                    if (viewBinding is ItemStudentInfoBinding) {
                        // Both the avatar frame and the name open the student files screen, with
                        // LoginHook applied to the transition.
                        viewBinding.frameLayout11.throttleClick { start(targetFragment = StudentFilesFragment(), transitionHook = LoginHook()) }
                        viewBinding.tvUserName.throttleClick({ start(targetFragment = StudentFilesFragment(), transitionHook = LoginHook()) })

                        // Learn card purchase
                        viewBinding.tvCharge.throttleClick({ view -> startPurchase() })
                        // A blank UserBean stands in when nobody is logged in, so the binding
                        // never gets a null user.
                        viewBinding.user = UserManager.getInstance().user ?: UserBean()
                        viewBinding.member = member

                        val innerAdapter = createDataBingAdapter()
                        viewBinding.rvLearnCard.adapter = innerAdapter

                        // Captured once, so the index check below uses the same list that was
                        // bound. With four rights, only index 3 starts a purchase; the others only
                        // display.
                        val rights = memberRights
                        innerAdapter.bindData(R.layout.item_student_grid_rights, null,
                            { t: ViewDataBinding, index: Int, right: MemberRights ->
                                if (t is ItemStudentGridRightsBinding) {
                                    t.memberRights = right
                                    t.root.throttleClick(fun(it: View) {
                                        if (index == (rights.size - 1))
                                            startPurchase()

                                    })
                                    t.executePendingBindings()
                                }
                            }, *rights.toTypedArray())
                    }
                    // Flushes the bindings now so the row is measured with its new content rather
                    // than on the next frame.
                    viewBinding.executePendingBindings()
                }, data.memberInfo)

            // A single-row section; the placeholder Any() only supplies an item count of one.
            this@onBind.bindData(R.layout.item_home_banner, null, { viewBinding: ViewDataBinding, _: Int, _: Any ->

                if (viewBinding is ItemHomeBannerBinding) {
                    // The indicator shows one dot per banner.
                    viewBinding.vpIndicator.setCount(data.banners.size)
                    mBannerPageListener?.let { viewBinding.ivpAdvertise.removeOnPageChangeListener(it) }
                    viewBinding.ivpAdvertise.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                        }

                        // The pager position is reduced modulo the banner count; with 3 banners,
                        // position 7 selects dot 1.
                        override fun onPageSelected(position: Int) {

                            viewBinding.vpIndicator
                                .setSelected(position % data.banners.size)
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    }.also { mBannerPageListener = it })
                    viewBinding.ivpAdvertise.adapter =
                        HomeBannerAdapter(data.banners, { bannerPair: HomeBanner ->
                            if (!TextUtils.isEmpty(bannerPair.url)) {
                                parseUri(Uri.parse(bannerPair.url))
                            }
                        })
                }
            }, Any())


            // Pads the title row 15dp at the start, 40dp at the top and 15dp at the bottom, with
            // no end padding.
            this@onBind.bindData(R.layout.item_member_title, { v -> v.root.setPadding(dpToPx(15), dpToPx(40), 0, dpToPx(15)) },
                { viewBinding: ViewDataBinding, _: Int, _: Any ->

                    (viewBinding as ItemMemberTitleBinding).subTitle = getString(R.string.skl_member_sync_course_title)


                }, Any())

            // Here the whole horizontal synced-course list is built in the setup lambda, using
            // data.courseList captured from this bind; the bind lambda is null.
            this@onBind.bindData(R.layout.recommend_teacher, { viewBinding: ViewDataBinding ->

                if (viewBinding is RecommendTeacherBinding) {
                    val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                    viewBinding.rvTeachers.layoutManager = manager
                    val itemAdapter = createDataBingAdapter()

                    itemAdapter.onBind {
                        this@onBind.bindData(R.layout.item_sync_course, null,
                            { vb: ViewDataBinding, index: Int, course: SyncCourseBean ->
                                if (vb is ItemSyncCourseBinding) {
                                    vb.bean = course
                                    vb.tvOperation.throttleClick({ v ->
                                        val remainingTime = vb.bean!!.judgeEndTime()
                                        // A subscribed course whose judgeEndTime is non-zero opens
                                        // a purchase for its category, and one at 0 opens the user
                                        // course detail. A course that is not subscribed always
                                        // opens a purchase.
                                        if (course.isMySubCourse == 1) {
                                            if (remainingTime != 0) {
                                                startPurchase(course.singleCategory)
                                            } else
                                                startUserCourseDetail(vb.bean!!.skuId)
                                        } else
                                            startPurchase(course.singleCategory)
                                    })
                                }
                            }, *(data.courseList).toTypedArray())
                    }
                    viewBinding.rvTeachers.adapter = itemAdapter
                }
            }, null, Any())

            this@onBind.bindData(R.layout.item_exclusive_privilege, null,
                { vb: ViewDataBinding, _: Int, _: Any ->
                    if (vb is ItemExclusivePrivilegeBinding) {
                        // The privilege card shows the same memberInfo as the student header, and
                        // its pay button opens a purchase with no category.
                        vb.bean = data.memberInfo
                        vb.tvPay.throttleClick({ startPurchase() })
                    }
                }, Any())


            val courseList: List<CourseBean> = data.selectCourses
            // The title and course cards are added only when there are recommended courses; an
            // empty list leaves out the whole block.
            if (!courseList.isEmpty()) {

                this@onBind.bindData(R.layout.item_member_title, { v -> v.root.setPadding(dpToPx(15), dpToPx(40), 0, dpToPx(15)) },
                    { vb: ViewDataBinding, _: Int, _: Any ->
                        (vb as ItemMemberTitleBinding).setSubTitle("专属好课推荐")
                    }, Any())

                this@onBind.bindData(R.layout.item_course_card, { viewBinding: ViewDataBinding ->
                    if (viewBinding is ItemCourseCardBinding) {
                        viewBinding.tvOriginal.paint.isAntiAlias = true
                        // The original price is drawn struck through, and each card's teacher list
                        // shares the outer adapter's view pool.
                        viewBinding.tvOriginal.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                        mCourseTeachersComponent.create(viewBinding.rvTeachers, this@onBind.recyclerViewPool)
                    }
                }, { vb: ViewDataBinding, _: Int, item: CourseBean ->
                    bindCourse(vb as ItemCourseCardBinding, item)
                }, *courseList.toTypedArray())
            }
        }
    }

    /**
     * initView calls this with the default 0, and bindData calls it with the current grade. When
     * getGrade returns null, the stored grade config name is shown.
     */
    private fun bindTitle(gradeId: Int = 0) {

        val grade = UserConfig.getInstance().getGrade(gradeId)
        val gradeTitle = grade?.name ?: (UserPreference.getInstance().gradeConfig.name)
        requireView().findViewById<SKLTextView>(R.id.tvTitle).setText(gradeTitle)

    }


    internal fun startPurchase(cat: Long = 0) {
        // A non-zero category is passed in ARGUMENT_CATEGORY with no LoginHook; 0 opens the
        // generic purchase screen behind LoginHook.
        if (cat != 0L) {
            start(BuildLearnCardFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARGUMENT_CATEGORY", cat)
                }

            })
        } else start(BuildLearnCardFragment(), transitionHook = LoginHook())
    }

    internal fun bindCourse(itemCourseBinding: ItemCourseCardBinding, data: CourseBean) {
        // Tapping the card opens course detail for its skuId, while the operation button below has
        // its own flow.
        itemCourseBinding.root.throttleClick {
            startCourseDetail(data.skuId)
        }
        mCourseTeachersComponent.bind(this, data.teachersInfo, itemCourseBinding.rvTeachers)
        itemCourseBinding.bean = data
        // Logged-out users get the login prompt, and accounts whose activeStatus is 0 are sent to
        // bind a phone. Otherwise one order for this skuId is submitted with a progress indicator,
        // which is hidden on both success and failure.
        itemCourseBinding.tvOperation.throttleClick({ view ->
            val user = UserManager.getInstance().user
            if (user != null) {
                if (user.activeStatus == 0) {
                    // Inactive accounts bind a phone first
                    start(BindPhoneFragment())
                    return@throttleClick
                }
                showProgress(this)
                mOrderViewModel?.submitOrder(user.id, mutableListOf<Long>(data.skuId),
                    { bean ->
                        hideProgress(this)
                        CourseSignUpDialog().show(childFragmentManager)
                    }, { throwable ->
                        hideProgress(this)
                        showError(throwable)
                    })
            } else {
                mILoginController?.showLogin()
            }
        })

    }
}
