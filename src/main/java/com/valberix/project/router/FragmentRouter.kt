/*
 * Provides navigation helpers as extension functions on FragmentBase and ActivityBase. Each helper
 * builds a destination fragment or dialog, puts its inputs in a Bundle under string keys, and
 * hands it to start, startWithPop or a fragment manager. Web pages go through createWebFragment,
 * which stores the address under "ARGUMENT_URL". Some of these pages also get a JavaScript bridge
 * from CourseDetailAdapter.prepare before they are started. The keys written here must match the
 * keys each destination fragment reads back.
 */
package com.valberix.project.router

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.baijiayun.live.ui.LiveSDKWithUI
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.sendMessage
import com.sj.arch.app.fragmentation.FragmentAnimation
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.fragmentation.startWithPop
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.backend.beans.LiveBean
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.hybrid.DefaultWebAdapter
import com.valberix.project.hybrid.business.CourseDetailAdapter
import com.valberix.project.hybrid.business.CourseDetailJSCallbackImpl
import com.valberix.project.hybrid.business.CourseDetailJSInterface
import com.valberix.project.profile.LoginHook
import com.valberix.project.profile.SettingItem
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.activities.ActivityHost
import com.valberix.project.ux.dialogs.WebDialog
import com.valberix.project.ux.fragments.BindPhoneFailedFragment
import com.valberix.project.ux.fragments.BindPhoneFragment
import com.valberix.project.ux.fragments.CashDeskFragment
import com.valberix.project.ux.fragments.GradeFragment
import com.valberix.project.ux.fragments.InterestedCourseFragment
import com.valberix.project.ux.fragments.MainFragment
import com.valberix.project.ux.fragments.OrderDetailFragment
import com.valberix.project.ux.fragments.OrdersFragment
import com.valberix.project.ux.fragments.SetLoginPwdFragment
import com.valberix.project.ux.fragments.SettingFragment
import com.valberix.project.ux.fragments.UserCourseDetailFragment
import com.valberix.project.ux.fragments.WebFragment
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.ProfileViewModel

/**
 * Returns null when the fragment has no activity or the activity is not an ActivityHost, so
 * callers must handle null.
 */
fun FragmentBase.getActivityHost(): ActivityHost? = activity as? ActivityHost
// The property form callers also use; a JVM name apart from getActivityHost().
@get:JvmName("activityHostOf") val FragmentBase.activityHost: ActivityHost? get() = getActivityHost()

/**
 * Does nothing unless the activity is an ActivityBase. If fragmentDelegate is null, the pop back
 * to MainFragment is skipped, but "MESSAGE_NAVIGATE_MAIN" is still sent with index (default 0).
 */
fun FragmentBase.popToMain(index: Int = 0) {
  (activity as? ActivityBase)?.run {
    fragmentDelegate?.popToExpected(supportFragmentManager, MainFragment::class.java.name)
    sendMessage("MESSAGE_NAVIGATE_MAIN", index)
  }
}

/**
 * Appends skuId to the course path, so skuId 42 gives a path ending "/courses/42". With popSelf
 * true, the page replaces the current fragment instead of stacking on top of it.
 */
fun FragmentBase.startCourseDetail(skuId: Long, popSelf: Boolean = false) {
  val webFragment =
    createWebFragment("https://h5.edu-portal.example/courses/${skuId}")
  // The bridge is attached under the name "WebViewJavascriptBridge" before the fragment is
  // started. The lambda builds a new CourseDetailJSInterface from the argument it is given.
  CourseDetailAdapter().prepare(
    webFragment, "WebViewJavascriptBridge"
  ) { CourseDetailJSInterface(it, CourseDetailJSCallbackImpl()) }
  if (popSelf) startWithPop(webFragment) else start(webFragment)
}

fun FragmentBase.startTeacherDetail(id: Long, type: String? = null) {
  // type is appended right after id with no separator, so id 7 with type "?x=1" yields
  // ".../teachers/7?x=1". The caller must include any separator in type.
  val webFragment = if (type != null) {
    createWebFragment("https://h5.edu-portal.example/teachers/${id}$type")
  } else {
    createWebFragment("https://h5.edu-portal.example/teachers/${id}")
  }
  CourseDetailAdapter().prepare(
    webFragment, "WebViewJavascriptBridge"
  ) { CourseDetailJSInterface(it, CourseDetailJSCallbackImpl()) }
  start(webFragment)
}

fun FragmentBase.startAbout() {
  val webFragment = createWebFragment("https://h5.edu-portal.example/aboutSkl?ver=1.0.6")
  CourseDetailAdapter().prepare(
    webFragment, "WebViewJavascriptBridge"
  ) { CourseDetailJSInterface(it, CourseDetailJSCallbackImpl()) }
  start(webFragment)
}

/**
 * Opens a fixed page with no bridge, unlike the course, teacher and about pages.
 */
fun FragmentBase.startMemberNormalQuestion() {
  val webFragment = createWebFragment("https://render.yunfengdie.cn/p/q/sample/about.html")
  start(webFragment)
}

fun FragmentBase.startLearnCardService() {
  val webFragment = createWebFragment("https://render.yunfengdie.cn/p/q/sample/1584590205780.html")
  start(webFragment)
}

fun FragmentBase.startHelp() {
  val webFragment = createWebFragment("https://h5.edu-portal.example/helps")
  start(webFragment)
}

/**
 * Opens the caller's URL exactly as given, with no bridge and no checks.
 */
fun FragmentBase.knowSkl(url: String) {
  val webFragment = createWebFragment(url)
  start(webFragment)
}

fun FragmentBase.blackBoard(url: String) {
  val webFragment = createWebFragment(url)
  start(webFragment)
}

/**
 * When isDialog is true, the WebDialog is shown on this fragment's child fragment manager. When it
 * is false, a WebFragment is pushed onto the stack instead.
 */
fun FragmentBase.startServiceAgree(isDialog: Boolean = false) {
  if (isDialog) {
    val dialog = WebDialog()
    dialog.arguments = Bundle().apply {
      putString("ARGUMENT_URL", "https://h5.edu-portal.example/serviceSkl")
    }
    dialog.show(childFragmentManager)
  } else {
    val webFragment = createWebFragment("https://h5.edu-portal.example/serviceSkl")
    start(webFragment)
  }
}

/**
 * The activity overload has no page form; it always shows the dialog on the activity's
 * supportFragmentManager.
 */
fun ActivityBase.startServiceAgree() {
  val dialog = WebDialog()
  dialog.arguments = Bundle().apply {
    putString("ARGUMENT_URL", "https://h5.edu-portal.example/serviceSkl")
  }
  dialog.show(supportFragmentManager)
}

fun ActivityBase.startPrivacy() {
  val dialog = WebDialog()
  dialog.arguments = Bundle().apply {
    putString("ARGUMENT_URL", "https://h5.edu-portal.example/privacySkl")
  }
  dialog.show(supportFragmentManager)
}

fun FragmentBase.startPrivacy(isDialog: Boolean = false) {
  if (isDialog) {
    val dialog = WebDialog()
    dialog.arguments = Bundle().apply {
      putString("ARGUMENT_URL", "https://h5.edu-portal.example/privacySkl")
    }
    dialog.show(childFragmentManager)
  } else {
    val webFragment = createWebFragment("https://h5.edu-portal.example/privacySkl")
    start(webFragment)
  }
}

/**
 * settingMenus must be an ArrayList of Parcelable items because putParcelableArrayList requires
 * that type.
 */
fun FragmentBase.startSettingFragment(title: String, settingMenus: ArrayList<SettingItem>) {
  val fragment = SettingFragment().apply {
    arguments = Bundle().apply {
      putString(
        "ARGUMENT_PAGE_TITLE",
        title
      )
      putParcelableArrayList(
        "ARGUMENT_SETTING_MENUS",
        settingMenus
      )
    }
  }
  start(fragment)
}

/**
 * Uses the same "ARGUMENT_BIND_PHONE" key as startBindFailed, but for a different fragment.
 */
fun FragmentBase.startBindPhoneFragment(flag: Boolean = true) {
  val fragment = BindPhoneFragment().apply {
    arguments = Bundle().apply { putBoolean("ARGUMENT_BIND_PHONE", flag) }
  }
  start(fragment)
}

fun FragmentBase.startBindFailed(isBindPhone: Boolean = true) {
  val fragment = BindPhoneFailedFragment().apply {
    arguments = Bundle().apply { putBoolean("ARGUMENT_BIND_PHONE", isBindPhone) }
  }
  start(fragment)
}

fun FragmentBase.startSetPwdFragment(isSetPwd: Boolean = true) {
  val fragment = SetLoginPwdFragment().apply {
    arguments = Bundle().apply { putBoolean(
      "ARGUMENT_SET_PWD", isSetPwd
    ) }
  }
  start(fragment)
}

/**
 * The order number goes under "KYE_ORDER". CashDeskFragment uses the same key for a parcelable
 * bean, so each destination must read the type written for it.
 */
fun FragmentBase.startOrderDetailFragment(orderNo: String, withPopSelf: Boolean = false) {
  val fragment = OrderDetailFragment().apply {
    arguments = Bundle().apply { putString("KYE_ORDER", orderNo) }
  }
  if (withPopSelf) {
    startWithPop(fragment)
  } else {
    start(fragment)
  }
}

/**
 * Does nothing when the fragment has no context.
 */
fun FragmentBase.startClass(liveBean: LiveBean) {
  context?.let {
    LiveSDKWithUI.enterRoom(it, liveBean.userCode, UserManager.getInstance().user!!.nick,
      object : LiveSDKWithUI.LiveSDKEnterRoomListener {
        override fun onError(s: String) {}
      })
  }
}

/**
 * skuId is stored as a Long, so the destination must read it with a Long getter.
 */
fun FragmentBase.startUserCourseDetail(skuId: Long, popSelf: Boolean = false) {
  val fragment = UserCourseDetailFragment().apply {
    arguments = Bundle().apply { putLong("ARGUMENT_COURSE_ID", skuId) }
  }
  if (popSelf) startWithPop(fragment) else start(fragment)
}

/**
 * Not an extension function. base.run makes base the receiver, so start and startWithPop act on
 * base.
 */
fun startCashDeskFragment(base: FragmentBase, orderStatusBean: OrderStatusBean, popSelf: Boolean = false) = base.run {
  val fragment = CashDeskFragment().apply {
    arguments = Bundle().apply { putParcelable("KYE_ORDER", orderStatusBean) }
  }
  if (popSelf) {
    startWithPop(fragment)
  } else {
    start(fragment)
  }
}

/**
 * Has no receiver and sets only the URL. Callers that need a bridge or an adapter add it
 * themselves before starting the fragment.
 */
fun createWebFragment(url: String) =
  WebFragment().also { it.arguments = Bundle().apply { putString("ARGUMENT_URL", url) } }

fun FragmentBase.startGradeFragment(
  gradeBean: GradeBean,
  backEnable: Boolean,
  onGradeSelected: ((FragmentBase, GradeBean) -> Unit)? = null,
  fragmentAnimation: FragmentAnimation? = null,
  popSelf: Boolean = false
) {
  // GradeFragment is configured through properties rather than a Bundle, so these values are set
  // only on this instance.
  val gradeFragment = GradeFragment().apply {
    mGradeBean = gradeBean
    closeEnable = backEnable
    this.onGradeSelected = onGradeSelected
  }
  if (popSelf) {
    startWithPop(gradeFragment)
  } else {
    // fragmentAnimation is used only on this path; startWithPop ignores it.
    start(gradeFragment, fragmentAnimation)
  }
}

/**
 * multiSelection is always true
 */
fun getMultiInterestedLabelFragment(
  isRegistration: Boolean,
  onInterestedChanged: ((List<Long>) -> Unit)? = null
) = InterestedCourseFragment().apply {
  this.isRegistration = isRegistration
  multiSelection = true
  // Does nothing when there is no current user. Success and failure both hide the progress
  // indicator and finish the fragment. Only success calls onInterestedChanged and sends
  // "MESSAGE_USER_INFO" with the chosen ids.
  onConfirm = {
    fragment, list ->
    UserManager.getInstance().user?.run {
      fragment.showProgress()
      // view model scoped per fragment instance
      ViewModelProviders.of(fragment)
        .get(fragment.hashCode().toString(), ProfileViewModel::class.java)?.run {
        updateUserInfo(
          id,
          interested = list.toTypedArray(),
          succeed = {
            fragment.hideProgress()
            onInterestedChanged?.invoke(list)
            sendMessage(
              "MESSAGE_USER_INFO",
              list
            )
            showToast("兴趣标签保存成功~")
            fragment.finish()
          },
          failed = {
            fragment.hideProgress()
            showToast("兴趣标签保存失败！")
            fragment.finish()
          }
        )
      }
    }
  }
}

/**
 * A URI whose scheme exactly equals "shangkevip" goes to parseScheme. Any other URI, such as an
 * http link, opens in a WebFragment with DefaultWebAdapter.
 */
fun FragmentBase.parseUri(uri: Uri) {
  if (uri.scheme == "shangkevip") {
    parseScheme(uri)
  } else {
    start(WebFragment().apply {
      arguments = Bundle().apply { putString("ARGUMENT_URL", uri.toString()) }
      setAdapter(DefaultWebAdapter())
    })
  }
}

/**
 * Passes LoginHook as the transition hook so the start goes through it. status defaults to 0 and
 * is stored under "ARGUMENT_ORDER_STATUS".
 */
fun FragmentBase.startOrders(status: Int = 0) {
  val fragment = OrdersFragment().apply {
    arguments = Bundle().apply { putInt("ARGUMENT_ORDER_STATUS", status) }
  }
  start(fragment, transitionHook = LoginHook())
}
