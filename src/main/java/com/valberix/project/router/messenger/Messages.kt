/*
 * Declares the string keys that name messages passed between screens, covering login state, scheme
 * jumps, address picking, payment results, coupons and refresh requests. Each value is spelled
 * exactly like its constant, so a key can be matched by its name wherever it arrives, and no two
 * constants here share a value.
 */
package com.valberix.project.router.messenger

/**
 *登录
 */
const val MESSAGE_LOGIN_OUT = "MESSAGE_LOGIN_OUT"
const val MESSAGE_USER_INFO = "MESSAGE_USER_INFO"
const val MESSAGE_USER_GRADE = "MESSAGE_USER_GRADE"
const val MESSAGE_PHONE_LOGIN_SUCCESS = "MESSAGE_PHONE_LOGIN_SUCCESS"
const val MESSAGE_SHOW_LOGIN_DIALOG = "MESSAGE_SHOW_LOGIN_DIALOG"

//掌机类型浦书页带参数跳转
const val MESSAGE_SCHEME_HOME_TAB = "MESSAGE_SCHEME_HOME_TAB"

//掌机类型浦讲页带参数跳转
const val MESSAGE_SCHEME_LIVE = "MESSAGE_SCHEME_LIVE"

//掌机类型消息列表
const val MESSAGE_SCHEME_NOTIFICATIONS_LIST = "MESSAGE_SCHEME_NOTIFICATIONS_LIST"

//掌机类型浦学卡页带参数跳转
const val MESSAGE_SCHEME_LEAR_CARD_HOME = "MESSAGE_SCHEME_LEAR_CARD_HOME"
/**
 * Separate key from the card home key above: a listener for one does not receive the other.
 */
const val MESSAGE_SCHEME_LEARN_CARD_PURCHASING = "MESSAGE_SCHEME_LEARN_CARD_PURCHASING"
//班主任详情
const val MESSAGE_SCHEME_TEACHER_DETAIL = "MESSAGE_SCHEME_TEACHER_DETAIL"

//我的评价
const val MESSAGE_SCHEME_EVALUATION = "MESSAGE_SCHEME_EVALUATION"

//课程详情
const val MESSAGE_SCHEME_COURSE_DETAIL = "MESSAGE_SCHEME_COURSE_DETAIL"

//我的订单列表
const val MESSAGE_SCHEME_ORDER_LIST = "MESSAGE_SCHEME_ORDER_LIST"

/**
 * 地址列表界面,通知刷新
 */
const val MESSAGE_ADDRESS_REFRESH = "MESSAGE_ADDRESS_REFRESH"
/**
 * 地址列表界面,编辑地址界面传参
 */
const val MESSAGE_ADDRESS_CALL_BACK = "MESSAGE_ADDRESS_CALL_BACK"
/**
 * 地址列表界面,从地址列表带参数去选择地址
 */
const val MESSAGE_ADDRESS_PICKER = "MESSAGE_ADDRESS_PICKER"

//会员中心通知刷新
const val MESSAGE_MEMBER_MAIN_REFRESH ="MESSAGE_MEMBER_MAIN_REFRESH"

// 浦学卡登陆成功去首页
const val MESSAGE_NAVIGATE_MAIN = "MESSAGE_NAVIGATE_MAIN"
// 用户编辑昵称刷新
const val MESSAGE_NICK_UPDATED = "MESSAGE_NICK_UPDATED"
// 用户编辑真实名称刷新
const val MESSAGE_NAME_UPDATED = "MESSAGE_NAME_UPDATED"

/**
 * 支付成功
 */
const val MESSAGE_WX_PAY_SUCCESS = "MESSAGE_WX_PAY_SUCCESS"
/**
 * A login message placed under the payment-success note, distinct from the pay success and pay
 * failure keys around it.
 */
const val MESSAGE_WX_LOGIN_SUCCESS =  "MESSAGE_WX_LOGIN_SUCCESS"
const val MESSAGE_WX_PAY_FAILED = "MESSAGE_WX_PAY_FAILED"

//更新评价详情
const val MESSAGE_EVALUATION_REFRESH ="MESSAGE_EVALUATION_REFRESH"
// 更新订单列表
const val MESSAGE_REFRESH_ORDER_LIST = "MESSAGE_REFRESH_ORDER_LIST"
// 更新抵扣
const val MESSAGE_UPDATE_COUPON = "MESSAGE_UPDATE_COUPON"
// 选择了某个优惠券
const val MESSAGE_SELECT_COUPON = "MESSAGE_SELECT_COUPON"

/**
 * Differs from MESSAGE_WX_LOGIN_SUCCESS above; the two are separate keys with separate listeners.
 */
const val MESSAGE_WX_LOGIN = "MESSAGE_WX_LOGIN"

// 刷新可扩展列表
const val MESSAGE_REFRESH_EXPANDLIST ="MESSAGE_REFRESH_EXPANDLIST"
