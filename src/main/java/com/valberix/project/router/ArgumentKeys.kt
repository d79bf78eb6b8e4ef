/*
 * Defines the string keys under which arguments are stored. Each value equals its constant's name
 * except ARGUMENT_ORDER, so code should refer to the constants rather than retyping the strings.
 */
package com.valberix.project.router

const val ARGUMENT_TYPE = "ARGUMENT_TYPE"
const val ARGUMENT_CATEGORY = "ARGUMENT_CATEGORY"
const val ARGUMENT_COURSE = "ARGUMENT_COURSE"
const val ARGUMENT_SKUID = "ARGUMENT_SKUID"
const val ARGUMENT_COURSE_ID = "ARGUMENT_COURSE_ID"
const val ARGUMENT_URL = "ARGUMENT_URL"
const val ARGUMENT_STATUS = "ARGUMENT_STATUS"
const val ARGUMENT_ADDRESS_ID = "ARGUMENT_ADDRESS_ID"
const val ARGUMENT_ADDRESS = "ARGUMENT_ADDRESS"
const val ARGUMENT_BIND_PHONE = "ARGUMENT_BIND_PHONE"
const val ARGUMENT_SET_PWD = "ARGUMENT_SET_PWD"




// 订单状态
const val ARGUMENT_ORDER_STATUS = "ARGUMENT_ORDER_STATUS"
/**
 * Its value is not its name, so a reader using the literal "ARGUMENT_ORDER" would find nothing.
 */
const val ARGUMENT_ORDER = "KYE_ORDER"

// 首页课程分类目录
const val ARGUMENT_CATEGORIES_TYPE = "ARGUMENT_CATEGORIES_TYPE"
// 个人中心设置列表项目
const val ARGUMENT_SETTING_MENUS = "ARGUMENT_SETTING_MENUS"
/**
 * Uses the ARGUMENTS prefix, unlike its neighbours, while its value still matches its name.
 */
const val ARGUMENTS_GRADE = "ARGUMENTS_GRADE"

// 优惠券状态， ID list
const val ARGUMENT_COUPON = "ARGUMENT_COUPON"
const val ARGUMENT_COUPON_ID = "ARGUMENT_COUPON_ID"
const val ARGUMENT_COUPON_LIST = "ARGUMENT_COUPON_LIST"

// 课程服务的类型，是否显示底部评论
const val ARGUMENT_COURSE_TYPE = "ARGUMENT_COURSE_TYPE"
const val ARGUMENT_COURSE_SERVICE_SHOW_BOTTOM = "ARGUMENT_COURSE_SERVICE_SHOW_BOTTOM"
// 消息
const val ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE"

// 评价
const val ARGUMENT_COMMENT = "ARGUMENT_COMMENT"
const val ARGUMENT_COMMENT_TYPE = "ARGUMENT_COMMENT_TYPE"

// 通用标题
const val ARGUMENT_PAGE_TITLE = "ARGUMENT_PAGE_TITLE"
