package com.valberix.project.backend

//web链接
const val LEARN_SKL_URL = "https://render.yunfengdie.cn/p/q/shangkeling"

//小黑板上的链接
const val BLACKBOARD_URL = "https://render.yunfengdie.cn/p/q/news"

//授课老师二维码
const val QR_TEACHER = "http://static.app-assets.example/images/qrcodes/consultant/teacher.png"

//购买课程二维码
const val QR_COURSE = "http://static.app-assets.example/images/qrcodes/consultant/course.png"

//下载app二维码
const val QR_APP = "http://static.app-assets.example/images/qrcodes/consultant/app.png"

//报名咨询二维码
const val QR_SING_UP = "http://static.app-assets.example/images/qrcodes/consultant/after_order.png"

//售后咨询二维码
const val QR_AFTER_SALE_SERVICE = "http://static.app-assets.example/images/qrcodes/consultant/after_service.png"

//学习卡服务说明链接
const val LEARNCARD_SERVICE_LINK_URL =
    "https://render.yunfengdie.cn/p/q/bamawuyou/1584590205780.html"

//常见问题链接
const val NORMAL_QUESTION_URL = "https://render.yunfengdie.cn/p/q/bamawuyou/about.html"
