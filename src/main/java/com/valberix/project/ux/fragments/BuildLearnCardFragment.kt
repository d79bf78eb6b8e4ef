/*
 * Lets the user pick course categories, a yearly or monthly plan and a payment channel, then
 * places an order and starts payment. Once the view exists, it observes the MemberViewModel
 * "ACTION_HOME" state. Each Flavor.Home result is kept in localData and turned into the main
 * adapter's rows by bindData, which also fills a horizontal chip list of deduplicated courses. The
 * selection lives in selectedList, type, payType and the shared moneyDisplayBean, and every change
 * rebuilds all rows through updateUI. startPay maps the selection to SKU ids, submits the order
 * and hands the prepared payment to pay; sticky event messages then report the outcome and close
 * the fragment.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.removeStickyEvent
import com.sj.arch.app.sendMessage
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.SKLApp
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.LearnCardSubmitBean
import com.valberix.project.backend.beans.MemberBean
import com.valberix.project.backend.beans.MemerQrcodeBean
import com.valberix.project.backend.beans.SyncCourseBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.beans.privilegeList
import com.valberix.project.databinding.ItemCellPrivilegeBinding
import com.valberix.project.databinding.ItemMemberGradeBinding
import com.valberix.project.databinding.ItemMemberNewsBinding
import com.valberix.project.databinding.ItemMemberPayBinding
import com.valberix.project.databinding.ItemMemberSubcourseBinding
import com.valberix.project.databinding.ItemPaySelectBinding
import com.valberix.project.databinding.ItemStudentInfoBinding
import com.valberix.project.databinding.ItemSubTitleBinding
import com.valberix.project.pay.pay
import com.valberix.project.profile.LoginHook
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.profile.preference.IStudyPreferenceManager
import com.valberix.project.profile.preference.StudyPreferenceManager
import com.valberix.project.router.getActivityHost
import com.valberix.project.router.startLearnCardService
import com.valberix.project.router.startMemberNormalQuestion
import com.valberix.project.utils.NumberUtils
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLSwipeRefreshLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.decorations.SpaceDecoration
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.EnterClassDialog
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.setClickSpan
import com.valberix.project.ux.extensions.setColorSpan
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.MemberViewModel
import com.valberix.project.vm.OrderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class BuildLearnCardFragment : RecyclerViewFragment() {
    /**
     * mAdapter holds the page rows built in bindData; mSubAdapter holds the course chips and is
     * attached to the grade row's horizontal list by bindHorizontalCourseData.
     */
    private val mAdapter = createDataBingAdapter()
    private val mSubAdapter = createDataBingAdapter()
    private var mMemberViewModel: MemberViewModel? = null
    private var localData: Flavor.Home? = null
    /**
     * Full course list from the last Home result that had courses; startPay searches it for the
     * SKU matching each selected chip's category name and the chosen plan type.
     */
    private var localCourseList: MutableList<SyncCourseBean> = ArrayList()
    /**
     * Chips currently selected; the same list instance is also handed to
     * moneyDisplayBean.selectList, and refreshData clears it in place rather than replacing it.
     */
    private var selectedList: MutableList<SyncCourseBean> = ArrayList()
    /**
     * Shared display state bound to the grade, plan and pay rows: prices, plan type, the isYear
     * flag and the selection; refreshData swaps in a fresh instance, dropping all of these.
     */
    private var moneyDisplayBean = LearnCardSubmitBean()
    /**
     * Zero means the grade is not resolved yet; the grade row fills it from memberInfo or the
     * stored preference, and a MESSAGE_USER_GRADE event overwrites it.
     */
    private var grade: Int = 0
    /**
     * Category passed in by the caller; the first chip bound whose singleCategory equals it is
     * preselected, after which it is reset to 0.
     */
    var selectCategory: Long = 0
    var mILoginController: ILoginController? = null
    /**
     * Plan type: 0 until the user picks a plan, then 3 (yearly) or 4 (monthly) as set by
     * updateMealBg; startPay refuses to proceed while it is 0.
     */
    var type: Int = 0

    //1表示微信支付，2表示支付宝支付
    var payType = 1
    /**
     * Raw displayPrice values of the last yearly and monthly course seen; they reach
     * moneyDisplayBean divided by 100 only while nothing is selected.
     */
    private var yearPrice = 0F
    private var monthPrice = 0F
    private var mViewModel: OrderViewModel? = null
    /**
     * Used only to open the grade picker from the grade row title.
     */
    val mIStudyPreferenceManager: IStudyPreferenceManager = StudyPreferenceManager()

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return mAdapter
    }

    override fun getRecyclerView(): RecyclerView? {
        return requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
    }

    /**
     * Reads the login controller and the view models before any view exists, so the observers set
     * up in initView have a model to attach to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mILoginController = getActivityHost()?.loginController
        // Keyed by this fragment's hashCode, so each instance of the fragment gets its own
        // MemberViewModel.
        mMemberViewModel = ViewModelProviders.of(this, null).get(
            hashCode().toString(),
            MemberViewModel::class.java
        )
        // 优先使用父 Fragment 的 OrderViewModel，没有父 Fragment 时使用自身的
        mViewModel = parentFragment?.let {
            // Keyed by the parent's hashCode, so the order model is shared with the parent and
            // anything else that asks the parent with the same key.
            ViewModelProviders.of(it, null).get(
                it.hashCode().toString(),
                OrderViewModel::class.java
            )
        } ?: ViewModelProviders.of(this, null).get(
            hashCode().toString(),
            OrderViewModel::class.java
        )
        // Falls back to 0 (no preselection) when there are no arguments or the key is absent.
        selectCategory = arguments?.getLong("ARGUMENT_CATEGORY", 0) ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }


    /**
     * Because the subscription is sticky, a message posted before this fragment registered is
     * still delivered; removeStickyEvent at the end stops it being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.key) {
            "MESSAGE_WX_PAY_FAILED" -> showPayFailDialog()
            "MESSAGE_WX_PAY_SUCCESS" -> {
                showToast(getString(R.string.skl_member_pay_success))
                // A successful payment goes straight to fetching the QR code, which shows the
                // enter-class dialog and closes the fragment.
                fetchQrcode()
            }
            "MESSAGE_USER_GRADE" -> {
                // Takes the newly stored grade, then resets the selection and reloads the data for
                // that grade.
                grade = UserPreference.instance.gradeConfig.grade
                refreshData()
            }
            else -> {
            }
        }
        removeStickyEvent(event)
    }

    /**
     * On success casts the result to MemerQrcodeBean and shows EnterClassDialog in the activity's
     * fragment manager with the user's nickname, today's date, the QR url and the grade name plus
     * enterClassText. It then broadcasts MESSAGE_MEMBER_MAIN_REFRESH and finishes. On failure it
     * only finishes.
     */
    private fun fetchQrcode() {
        mMemberViewModel?.fetchQrcode(grade, {
            val bean = it as MemerQrcodeBean
            activity?.supportFragmentManager?.let { manager ->
                EnterClassDialog()
                    .setName(UserManager.instance.user?.nickName!!)
                    .setTime(TimeUtils.getYMD(System.currentTimeMillis()))
                    .setUrl(bean.url)
                    .setContent(
                        UserPreference.instance.gradeConfig.name.toString() +
                                " " + moneyDisplayBean.enterClassText
                    )
                    .show(manager)
            }
            sendMessage("MESSAGE_MEMBER_MAIN_REFRESH")
            finish()
        }, {
            finish()
        })
    }

    /**
     * Only the cancel button is given a listener here, so only cancel closes the fragment; the
     * confirm button just gets its label.
     */
    private fun showPayFailDialog() {
        AlertDialog.Builder().setTitle(getString(R.string.skl_member_pay_failed))
            .setContent(getString(R.string.skl_member_pay_failed_content))
            .setConfirm(getString(R.string.skl_member_pay_sure))
            .setCancel(getString(R.string.skl_member_pay_negative), object :
                AlertDialog.OnCancelListener {
                override fun onCancel(view: View) {
                    finish()
                }
            }).show(childFragmentManager)
    }

    /**
     * The neutral button's only effect set here is to close the fragment.
     */
    private fun showPaySucessDialog() {
        AlertDialog.Builder().setTitle(getString(R.string.skl_member_card_build))
            .setContent(getString(R.string.skl_member_card_build_content))
            .setNeutral(getString(R.string.skl_member_card_btn), object :
                AlertDialog.OnNeutralListener {
                override fun onNeutral(view: View) {
                    finish()
                }
            }).show(childFragmentManager)
    }

    /**
     * Initial load with no grade argument; the result reaches the "ACTION_HOME" observer
     * registered in initView.
     */
    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        mMemberViewModel?.refreshLearnCardData()
    }

    /**
     * Sets up the title bar, pull-to-refresh and the data observer; called from onViewCreated, so
     * requireView() is valid throughout.
     */
    private fun initView() {
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text =
            getString(R.string.skl_member_new_learn_card)

        requireView().findViewById<TextView>(R.id.tvRight).text =
            getString(R.string.skl_normal_question)
        requireView().findViewById<TextView>(R.id.tvRight)
            .setTextColor(ContextCompat.getColor(SKLApp.appContext!!, R.color.primaryBlack))
        requireView()
            .findViewById<TextView>(R.id.tvRight)
            .throttleClick {
                startMemberNormalQuestion()
            }
        requireView()
            .findViewById<ImageView>(R.id.ivLeft)
            .throttleClick {
                finish()
            }

        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    refreshData()
                }
            })

        // Loading shows the full-screen indicator and Refreshing the pull-to-refresh spinner. Any
        // other state hides both, and only a Flavor.Home payload rebuilds the rows, so an error
        // leaves the previous rows on screen.
        mMemberViewModel?.observe("ACTION_HOME", viewLifecycleOwner, object : Observer<Any?> {
            override fun onStateChanged(state: State, data: Any?, throwable: Throwable?) {
                if (state == State.Loading) {
                    showLoading()
                } else if (state == State.Refreshing) {
                    requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController)
                        .isRefreshing = true
                } else {
                    hideLoading()
                    requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController)
                        .isRefreshing = false
                    if (data is Flavor.Home) {
                        localData = data
                        // With a preselected category, isYear becomes true when any deduplicated
                        // course in that category is already subscribed yearly (isMySubCourse ==
                        // 1, type == 3). The plan row then refuses the yearly option.
                        if (selectCategory != 0L) {
                            for (bean in getCourses(localData!!.courseList)) {
                                if (bean.isMySubCourse == 1 && bean.type == 3 && bean.singleCategory == selectCategory) {
                                    moneyDisplayBean.isYear = true
                                }
                            }
                        }
                        bindData(data)
                    }
                }
            }

        })

    }

    /**
     * Rebuilds every row in order: student info, news ticker, grade and price, plan choice,
     * payment, subtitle and one row per privilege. It runs for each Home result and, through
     * updateUI, after every plan or chip change. A null argument does nothing.
     */
    private fun bindData(data: Flavor.Home?) {
        data?.let { homeData ->
            onBind(mAdapter) {
                bindStudentInfo(it, homeData.memberInfo)
                it.bindData(R.layout.item_member_news, null, { binding, _, _ ->
                    if (binding is ItemMemberNewsBinding) {
                        // Clearing first keeps a rebind from stacking duplicate ticker lines;
                        // flipping starts only when there is at least one name.
                        binding.viewFill.removeAllViews()
                        if (homeData.virtualsUsers.size > 0) {
                            for (i in homeData.virtualsUsers) {
                                var view = layoutInflater.inflate(R.layout.item_member_news_content, null)
                                view.findViewById<SKLTextView>(R.id.tvContent).text = i.toString() + "  刚刚开通了畅学卡！"
                                binding.viewFill.addView(view)
                            }
                            binding.viewFill.startFlipping()
                        }
                    }
                }, Any())
                it.bindData(R.layout.item_member_grade,
                    { binding ->
                        if (binding is ItemMemberGradeBinding) {
                            // Resolved once: while grade is 0 it takes memberInfo.grade, or the
                            // stored preference grade when memberInfo.grade is also 0.
                            if (grade == 0) {
                                grade =
                                    if (homeData.memberInfo.grade == 0) UserPreference.instance.gradeConfig.grade else homeData.memberInfo.grade
                            }
                            // When several courses share a type, the last one wins. Example:
                            // displayPrice "1990" becomes 1990F, and 1990 / 100.0 = 19.9 is passed
                            // with 2 to NumberUtils.toFloat before reaching the bean.
                            if (homeData.courseList.size > 0) {
                                localCourseList = homeData.courseList
                                for (synCourseBean in localCourseList) {
                                    if (synCourseBean.type == 3) {
                                        // 3表示的按年收费
                                        yearPrice = synCourseBean.priceInfo.displayPrice?.toFloat() ?: 0F
                                        if (selectedList.size <= 0) moneyDisplayBean.yearPrice =
                                            NumberUtils.toFloat(yearPrice / 100.0, 2).toFloat()
                                    } else if (synCourseBean.type == 4) {
                                        // 4表示的是按月收费
                                        monthPrice = synCourseBean.priceInfo.displayPrice?.toFloat() ?: 0F
                                        if (selectedList.size <= 0) moneyDisplayBean.monthPrice =
                                            NumberUtils.toFloat(monthPrice / 100.0, 2).toFloat()
                                    }
                                }
                                // Chips show the deduplicated courses sorted by ascending
                                // isMySubCourse; sortedBy is stable, so courses with equal values
                                // keep their original order.
                                bindHorizontalCourseData(
                                    binding,
                                    getCourses(homeData.courseList).sortedBy { sortSyncCourseBean -> sortSyncCourseBean.isMySubCourse })

                            }
                        }
                    },
                    { binding, position, model ->
                        if (binding is ItemMemberGradeBinding) {
                            binding.bean = moneyDisplayBean
                            binding.member = homeData.memberInfo
                            binding.tvTitle.throttleClick {
                                // A member whose courseStatus is not 2 gets a toast naming the
                                // current grade instead of the grade picker.
                                if (homeData.memberInfo.isMember() && homeData.memberInfo.courseStatus != 2) {
                                    showToast("你已经报名${UserConfig.instance.getGrade(grade)?.name}课程，无法更改年级")
                                } else {
                                    mIStudyPreferenceManager.showGrade(
                                        this@BuildLearnCardFragment,
                                        4
                                    )
                                }
                            }
                            binding.tvTitle.text = UserConfig.instance.getGrade(grade)?.name
                        }
                    },
                    Any()
                )

                it.bindData(R.layout.item_pay_select,
                    null,
                    { binding, position, model ->
                        if (binding is ItemPaySelectBinding) {
                            binding.bean = moneyDisplayBean
                            // Both options stay unselected while type is 0; otherwise the
                            // highlight follows the stored plan type across rebinds.
                            binding.llMonth.isSelected = type == 4//月度课程
                            binding.llYear.isSelected = type == 3//年度课程
                            binding.llMonth.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    updateMealBg(binding, 0)
                                }
                            })
                            binding.llYear.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    // When isYear is set, the yearly option only shows a toast and
                                    // type stays unchanged.
                                    if (moneyDisplayBean.isYear) {
                                        showToast(moneyDisplayBean.enterClassText + "已经报名一整年，无需续报！")
                                    } else {
                                        updateMealBg(binding, 1)
                                    }
                                }
                            })
                        }
                    },
                    Any()
                )
                it.bindData(R.layout.item_member_pay,
                    null,
                    { binding, position, model ->
                        if (binding is ItemMemberPayBinding) {
                            binding.bean = moneyDisplayBean
                            // The pay button looks enabled under the same condition that startPay
                            // checks before ordering.
                            binding.tvPay.isSelected =
                                selectedList.size > 0 && type != 0
                            binding.tvPrivacy.text = getDialogPrivacy()
                            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
                            // Each bind resets the channel to the first option, so payType returns
                            // to 1 whenever the rows are rebuilt, for example after a chip or plan
                            // change.
                            updateSelect(binding, 0)
                            binding.wechatPay.throttleClick {
                                updateSelect(binding, 0)
                            }
                            binding.ivWechat.throttleClick {
                                updateSelect(binding, 0)
                            }
                            binding.aliPay.throttleClick {
                                updateSelect(binding, 1)
                            }
                            binding.ivAli.throttleClick {
                                updateSelect(binding, 1)
                            }
                            binding.tvPay.throttleClick {
                                startPay()
                            }
                        }
                    },
                    Any()
                )
                // The first callback only sets the subtitle row's padding; the second sets its
                // text.
                it.bindData(R.layout.item_sub_title, {
                    it.root.setPadding(dpToPx(15), dpToPx(10), 0, dpToPx(10))
                },
                    { binding, position, model ->
                        (binding as ItemSubTitleBinding).subTitle = getString(R.string.skl_special_privilege)
                    },
                    Any()
                )
                // The list is spread as items, so each privilegeList entry becomes its own row
                // with that entry as model.
                it.bindData(R.layout.item_cell_privilege,
                    null,
                    { binding, position, model ->
                        if (binding is ItemCellPrivilegeBinding) {
                            binding.bean = model
                        }
                    },
                    *privilegeList.toTypedArray()
                )
            }
        }
    }

    /**
     * The whole text is grey. From index 5 (right after the five-character leading phrase, where
     * the bracketed title starts) to the end it is blue and clickable, opening the service
     * agreement page. tvPrivacy needs LinkMovementMethod for the click to fire.
     */
    fun getDialogPrivacy(): CharSequence {
        val privacy = SpannableString("购买即同意《尚课铃畅学卡服务协议》")
        privacy.setColorSpan(R.color.primaryGrey, 0, privacy.length)
        privacy.setColorSpan(R.color.primaryBlue, 5, privacy.length)
        privacy.setClickSpan(5, privacy.length) {
            startLearnCardService()
        }
        return privacy
    }

    /**
     * Stops with a toast unless at least one chip and a plan are chosen. It then collects SKU ids,
     * sends users with activeStatus 0 to phone binding, and otherwise submits the order and
     * prepares payment. Nothing happens when no user is stored.
     */
    fun startPay() {
        if (selectedList.size <= 0 || type == 0) {
            showToast("请选择课程立即开通")
            return
        }
        var subList = ArrayList<Long>()
        // Each selected chip contributes every course in localCourseList with the chosen type and
        // the same categoryName. Example: chips "A" and "B" with type 4 yield the skuIds of the
        // monthly courses named A and B.
        for (synCourseBean in selectedList) {
            for (itemSync in localCourseList) {
                if (itemSync.type == type && itemSync.categoryName == synCourseBean.categoryName) {
                    subList.add(itemSync.skuId)
                }
            }
        }
        val skuIds =  subList// 月度或者年度
        val user = UserManager.instance.user
        if (user != null) {
            if (user.activeStatus == 0) {
                // 未激活时跳转到绑定手机号页面
                start(BindPhoneFragment())
            } else {
                showProgress()
                val skuIdArray = JSONArray()
                for (skuId in skuIds) {
                    skuIdArray.put(skuId)
                }
                // The request body is {"skuId": [ids...]}; the same ids also go to
                // submitMemberOrder as a list.
                val params = JSONObject().put("skuId", skuIdArray)
                mViewModel?.submitMemberOrder(user.id, params, skuIds, succeed = {
                    if (it != null) {
                        // Payment is prepared only when the order call returns an order, and is
                        // paid through the channel it was prepared for. The progress indicator is
                        // hidden on each success or failure path.
                        val channel = payType
                        mViewModel?.preparePayment(channel, it.payOrderCode, succeed = {
                            pay(activity, channel, it)
                            hideProgress()
                        }, failed = {
                            showToast(it.message)
                            hideProgress()
                        })
                    } else {
                        // A success with no order still hides the progress indicator, and nothing
                        // further happens.
                        hideProgress()
                    }
                }, failed = {
                    hideProgress()
                })
            }
        }
    }

    /**
     * A course is kept only if it has at least one category and its last category other than 1888
     * was not seen before; every non-1888 category it has is still recorded. A course whose
     * categories are all 1888 is kept, and one with no categories is dropped. Example: A["5"],
     * B["5"], C["6","5"] keeps only A.
     */
    fun getCourses(originList: List<SyncCourseBean>): List<SyncCourseBean> {
        val categories = HashSet<Long>()
        val result = ArrayList<SyncCourseBean>()
        for (synCourseBean in originList) {
            var needAdd = false

            if (synCourseBean.category.isNotEmpty()) {
                var exist = false
                for (cat in synCourseBean.category) {
                    val category = cat.toLong()
                    // 分类 1888 不参与去重
                    if (category != 1888L) {
                        exist = categories.contains(category)
                        if (!exist) {
                            categories.add(category)
                        }
                    }
                }
                // exist holds the result for the last non-1888 category only, so in C["6","5"] the
                // new "6" does not save C once "5" is found.
                needAdd = !exist
            }

            if (needAdd) {
                result += synCourseBean
            }
        }
        return result
    }

    /**
     * Position 0 is monthly (type 4) and 1 is yearly (type 3); it stores the type on the bean and
     * rebuilds all rows so the pay row and prices reflect it.
     */
    fun updateMealBg(viewDataBinding: ItemPaySelectBinding, position: Int) {
        viewDataBinding.llMonth.isSelected = position == 0
        viewDataBinding.llYear.isSelected = position == 1
        type = if (position == 1) 3 else 4
        moneyDisplayBean.type = type
        updateUI()
    }


    /**
     * Adds the student info row. Tapping the avatar area or name opens the student files behind
     * LoginHook. The user falls back to an empty UserBean when none is stored. rvLearnCard and
     * SKLTextView21 are always hidden on this page.
     */
    fun bindStudentInfo(myAdapter: DataBindingAdapter, memberBean: MemberBean) {
        myAdapter.let {
            it.bindData(R.layout.item_student_info,
                null,
                { binding: ViewDataBinding, _: Int, t: MemberBean ->
                    if (binding is ItemStudentInfoBinding) {
                        binding.frameLayout11.throttleClick {
                            start(StudentFilesFragment(), transitionHook = LoginHook())
                        }
                        binding.tvUserName.throttleClick {
                            start(StudentFilesFragment(), transitionHook = LoginHook())
                        }
                        binding.user = UserManager.instance.user
                            ?: UserBean()
                        binding.member = t
                        binding.rvLearnCard.visibility = View.GONE
                        binding.SKLTextView21.visibility = View.GONE
                        // Logged-in users get a toast only for courseStatus 2 or 1, and other
                        // statuses do nothing; logged-out users get the login prompt.
                        binding.tvCharge.throttleClick {
                            if (UserManager.instance.isLogin()) {
                                if (memberBean.courseStatus == 2) {
                                    showToast("请选择课程立即开通")
                                } else if (memberBean.courseStatus == 1) {
                                    showToast("请选择课程立即续费")
                                }
                            } else {
                                mILoginController?.showLogin()
                            }
                        }
                    }
                    // Applies the bound user and member immediately instead of on the next frame,
                    // so the row is complete when it is laid out.
                    binding.executePendingBindings()
                },
                memberBean)


        }
    }

    /**
     * Position 0 selects payType 1 and any other position selects 2; only the icons' selected
     * state and payType change, and no rows are rebuilt.
     */
    fun updateSelect(viewDataBinding: ItemMemberPayBinding, position: Int) {
        viewDataBinding.ivWechat.isSelected = position == 0
        viewDataBinding.ivAli.isSelected = position == 1
        payType = if (position == 0) 1 else 2
    }

    fun updateUI() {
        bindData(localData)
    }

    /**
     * Sets a horizontal layout and a SpaceDecoration on the grade row's list, then fills
     * mSubAdapter with the given courses and attaches it.
     */
    fun bindHorizontalCourseData(binding: ItemMemberGradeBinding, courseList: List<SyncCourseBean>) {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.rvSubject.layoutManager = manager
        binding.rvSubject.addItemDecoration(SpaceDecoration(0, 30))
        onBind(mSubAdapter) {
            it.bindData(R.layout.item_member_subcourse,
                null,
                { binding, position, data ->
                    if (binding is ItemMemberSubcourseBinding) {
                        binding.tvName.text = data.categoryName
                        // Preselection happens while binding; resetting selectCategory means later
                        // rebinds of the same chip do not add it to selectedList again.
                        if (data.singleCategory == selectCategory) {
                            data.isSlect = true
                            selectedList.add(data)
                            moneyDisplayBean.selectList = selectedList
                            // 置零只使用一次 selectCategory
                            selectCategory = 0
                        }
                        binding.tvName.isSelected = data.isSlect
                        binding.tvName.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                // Sets isYear from the chip being toggled: selecting a
                                // yearly-subscribed chip sets it, and anything else clears it. The
                                // loop below can then only turn it back on.
                                if (data.isMySubCourse == 1 && data.type == 3) {
                                    //如果选中则年度课程
                                    if (!binding.tvName.isSelected) {
                                        //选中状态
                                        moneyDisplayBean.isYear = true
                                    } else {
                                        //非选中状态
                                        moneyDisplayBean.isYear = false
                                    }
                                } else {
                                    moneyDisplayBean.isYear = false
                                }
                                binding.tvName.isSelected = !binding.tvName.isSelected
                                data.isSlect = binding.tvName.isSelected
                                if (binding.tvName.isSelected) {
                                    selectedList.add(data)
                                } else {
                                    selectedList.remove(data)
                                }
                                // isYear ends true when any selected chip is yearly-subscribed.
                                // Example: deselect the only such chip and the branch above clears
                                // isYear, the loop finds none, and it stays false.
                                for (i in selectedList) {
                                    if (i.isMySubCourse == 1 && i.type == 3) {
                                        moneyDisplayBean.isYear = true
                                    }
                                }
                                moneyDisplayBean.selectList = selectedList
                                moneyDisplayBean.type = type
                                // Rebuilding all rows also rebinds these chips and resets the
                                // payment channel row.
                                updateUI()
                            }

                        })
                    }
                },
                *courseList.toTypedArray())
        }
        binding.rvSubject.adapter = mSubAdapter

    }

    /**
     * Drops prices, plan flags and isYear along with the selection, so the next Home result starts
     * from an empty choice; the reload result arrives through the "ACTION_HOME" observer.
     */
    private fun refreshData() {
        // 清空已选数据后重新加载
        moneyDisplayBean = LearnCardSubmitBean()
        selectedList.clear()
        mMemberViewModel?.refreshLearnCardData(grade)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_build_learncard
    }

    override fun withEventBus(): Boolean {
        return true
    }
}
