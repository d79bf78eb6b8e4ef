/*
 * Builds the rows of the student profile screen from a UserBean. Values are formatted for display,
 * and a hint is paired with the value for each row.
 */
package com.valberix.project.profile

import com.valberix.project.SKLApp
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.profile.address.AddressDataManager
import com.valberix.project.utils.TimeUtils

class StudentFileConfig {

    fun getStudentFiles(userBean: UserBean = UserBean()): MutableList<StudentFile> {
        // This call needs SKLApp.appContext to be set, or the !! operator throws.
        val address = dataManager.getCompleteAddress(SKLApp.appContext!!, userBean.location)
        val learningGrade = UserPreference.instance.getUserLearningGrade()
        UserConfig.instance.getGrade(userBean.learningPhase)
        // Nine rows with types 1 to 9, in display order.
        return mutableListOf(
                StudentFile(1, "头像", userBean.img),
                StudentFile(2, "昵称", userBean.nick, "请输入您的昵称"),
                StudentFile(3, "学员ID", userBean.id.toString()),
                StudentFile(4, "真实姓名", userBean.name, "请填写你的真实姓名"),
                StudentFile(5, "性别", if (userBean.gender == 0) {
                    ""
                } else {
                    // Gender 0 gives an empty value, so the hint shows instead. Gender 1 gives the
                    // first label, and any other value gives the second.
                    if (userBean.gender == 1) {
                        "男"
                    } else {
                        "女"
                    }
                }, "未知"),
                StudentFile(6, "生日", if (userBean.birthday != 0L) {
                    // A birthday of 0 means unset and gives an empty value, for example 0L leads
                    // to "".
                    TimeUtils.getFormatDate(userBean.birthday, "yyyy年MM月dd日")
                } else {
                    ""
                }, "不要错过你的生日惊喜哦"),
                StudentFile(7, "所在地区", address, "获得更精准的课程服务"),
                StudentFile(8, "我的收货地址", "管理收货地址"),
                StudentFile(9, "学习阶段及兴趣标签", "${UserConfig.instance.metaData.getLevelName(learningGrade)}/${learningGrade.name}")
        )
    }

    /**
     * This field is initialised at construction, before any call to getStudentFiles, even though
     * it is declared below it.
     */
    private val dataManager = AddressDataManager()
}
