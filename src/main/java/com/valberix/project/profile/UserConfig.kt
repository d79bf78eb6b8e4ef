/*
 * Holds app-wide configuration in one lazily created instance. Course settings and metadata come
 * from a fresh response or from JSON cached in shared preferences. Grades are looked up in the
 * metadata by phase. The other members build fixed menu and tab lists, and each access returns a
 * new list.
 */
package com.valberix.project.profile

import com.sj.arch.gson.JsonUtils
import com.valberix.project.R
import com.valberix.project.SKLApp
import com.valberix.project.backend.CourseSettingResponse
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.backend.beans.MetaBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.profile.order.CouponBundleBean
import com.valberix.project.profile.order.OrderTab
import com.valberix.project.utils.FileUtils
import com.valberix.project.utils.SharedPreferenceUtils
import com.valberix.project.ux.extensions.getString

class UserConfig private constructor() {
  /**
   * Starts empty and is replaced only through initMetaData.
   */
  private var mConfig: MetaBean = MetaBean()
  private var mCourseSetting: CourseSettingResponse = CourseSettingResponse()

  fun getCourseSetting(): CourseSettingResponse {
      return mCourseSetting
    }

  companion object {
    /**
     * The instance is created once, under a lock, on first access.
     */
    val instance: UserConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserConfig() }
    // The function form callers also use; a JVM name apart from the getter of instance.
    @JvmName("obtainInstance") fun getInstance() = instance
  }

  /**
   * A non-null argument is stored directly. A null argument restores the cached JSON and then
   * recurses once with the parsed object.
   */
  fun initCourseSetting(courseSettingResponse: CourseSettingResponse? = null) {
    if (courseSettingResponse != null) {
      mCourseSetting = courseSettingResponse
    } else {
      val setting = SharedPreferenceUtils.readString(SKLApp.appContext!!, "courseSetting")
      // Parse errors or a null result are swallowed, and the current setting stays as it was.
      try {
        JsonUtils.fromJson(
            setting ?: "",
            CourseSettingResponse::class.java
        )?.apply {
          initCourseSetting(this)
        }
      } catch (e: Exception) {
      }
    }
  }

  fun initMetaData(metaBean: MetaBean? = null) {
    if (metaBean != null) {
      mConfig = metaBean
    } else {
      val meta = SharedPreferenceUtils.readString(SKLApp.appContext!!, "metaData")
      try {
        JsonUtils.fromJson(meta ?: "", MetaBean::class.java)?.apply {
          initMetaData(this)
        }
      } catch (e: Exception) {
      }
    }
    // This runs after either branch, so a restore from storage runs it twice: once in the inner
    // call and once here.
    UserPreference.instance.initConfig()
  }

  /**
   * Phase is 1-based. Phase 0 gives null, as does a phase above the grade count. With three
   * grades, phase 3 reads index 2.
   */
  fun getGrade(phase: Int): GradeBean? {
    if (phase == 0) {
      return null
    }
    if (phase > mConfig.grade.size) {
      return null
    }
    return mConfig.grade[phase - 1]
  }

  val metaData: MetaBean
    get() {
      return mConfig
    }
  // The function form callers also use; a JVM name apart from the getter of metaData.
  @JvmName("metaDataOf") fun getMetaData() = metaData

  /**
   * Ids run 0, 2, 1, 4 in display order, so a tab's position and its id differ.
   */
  val orderTabs: MutableList<OrderTab> get() {
    return mutableListOf(OrderTab(0, "全部"),
        OrderTab(2, "已支付"),
        OrderTab(1, "未支付"),
        OrderTab(4, "已取消")
    )
  }

  /**
   * Type codes are not sequential here: 8 comes after 3, and no item uses 5.
   */
  val profileItems: MutableList<ProfileItem> get() {
    return mutableListOf(
        ProfileItem(1, R.drawable.ic_usercenter_order, "我的订单"),
        ProfileItem(2, R.drawable.ic_usercenter_coupon, "优惠券"),
        ProfileItem(3, R.drawable.ic_usercenter_consultation, "课程咨询"),
        ProfileItem(8, R.drawable.ic_usercenter_notifications, "提醒消息"),
        ProfileItem(4, R.drawable.ic_usercenter_evaluate, "我的评价"),
        ProfileItem(6, R.drawable.ic_usercenter_help, "帮助与反馈"),
        ProfileItem(7, R.drawable.ic_usercenter_setting, "设置"))
  }

  val videoQualityList: MutableList<VideoQuality> get() {
    return mutableListOf(
        VideoQuality(1, "标清"),
        VideoQuality(2, "高清"))
  }

  fun getGeneralSettingMenus(userBean: UserBean?): ArrayList<SettingItem> {
    // Adds up the sizes of the cache, files and external cache directories.
    val cache = with(SKLApp.appContext!!) {
      FileUtils.getCacheSize(cacheDir) +
          FileUtils.getCacheSize(filesDir) +
          FileUtils.getCacheSize(externalCacheDir)
    }
    // The nested lets name each built row. it is the cache row and more is the type 7 row.
    return SettingItem(6, "清除缓存").apply {
      extra = FileUtils.getFormatSize(cache)
    }.let {
      SettingItem(7, "客服电话").apply {
        extra = "400-000-0000"
      }.let { more ->
        SettingItem(1, getString(R.string.modify_bind_phone)).apply {
          extra = getString(R.string.go_to_bind)
        }.let { phone ->
          SettingItem(2, getString(R.string.modify_login_pwd)).apply {
            extra = getString(R.string.go_to_set)
          }.let { pwd ->
            SettingItem(3, getString(R.string.social_account_bind)).apply {
              // A non-null user gets eight rows, with account rows first and type 100 last. A null
              // user gets only the four shared rows.
              extra = getString(R.string.go_to_bind)
            }.let { social ->
              if (userBean != null) arrayListOf(
                  phone, pwd, social, SettingItem(5, "下载设置"), it, more, SettingItem(8, "关于尚课铃"), SettingItem(100, "退出登录")
              )
              else arrayListOf(SettingItem(5, "下载设置"), it, more, SettingItem(8, "关于尚课铃"))
            }
          }
        }
      }
    }
  }

  fun getDownloadSettingMenus(): ArrayList<SettingItem> {
    return arrayListOf(
        SettingItem(9, "允许运营商离线下载"), SettingItem(10, "下载清晰度")
    )
  }

  fun getCouponTabs(
    unused: Array<CouponBean>, used: Array<CouponBean>, invalid: Array<CouponBean>
  ): MutableList<CouponBundleBean> {
    // Each label embeds its array's size, so two unused coupons give 未使用(2).
    return mutableListOf(
        CouponBundleBean("未使用(${unused.size})", unused),
        CouponBundleBean("已使用(${used.size})", used),
        CouponBundleBean("已失效(${invalid.size})", invalid)
    )
  }

  val evaluateTabs: MutableList<String> get() {
    return mutableListOf("待评价", "已评价")
  }

}
