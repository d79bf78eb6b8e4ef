/*
 * Gathers startup configuration by running three fetches from the config data source one after
 * another and merging their results into one Config. The merged Config goes back through the
 * succeed or failed callback given to request. Meta data and course settings are also kept as JSON
 * in shared preferences.
 */
package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.sj.arch.gson.JsonUtils
import com.sj.arch.redux.ResponseAction
import com.valberix.project.SKLApp
import com.valberix.project.backend.CourseSettingResponse
import com.valberix.project.backend.ScreenResponse
import com.valberix.project.backend.beans.Config
import com.valberix.project.backend.beans.MetaBean
import com.valberix.project.backend.source.ConfigDataSource
import com.valberix.project.utils.SharedPreferenceUtils

class SplashViewModel : SharedViewModel() {

    private val mConfigDataSource = ConfigDataSource()

    fun fetchMetaData(succeed: (config: Config) -> Unit, failed: (Throwable) -> Unit) {
        request<Config>({
            // Each fetch is checked on its own, so a failed one only leaves its Config field null
            // instead of failing the whole request.
            val screen = mConfigDataSource.fetchConfig()
            val metaAction = mConfigDataSource.fetchMetaData()

            val courseSettingAction = mConfigDataSource.fetchCourseSettings()

            val config = Config()
            if (screen is ResponseAction.Success) {
                config.screen = screen.data as? ScreenResponse
            }
            if (metaAction is ResponseAction.Success) {
                val meta = metaAction.data as? MetaBean
                config.meta = meta
                if (meta != null) {
                    // Needs SKLApp.appContext to be set; the non-null assertion throws inside the
                    // request block otherwise.
                    SharedPreferenceUtils.keepContent(SKLApp.appContext!!, "metaData", JsonUtils.toJson(meta))
                }
            }
            if (courseSettingAction is ResponseAction.Success) {
                val courseSetting = courseSettingAction.data as? CourseSettingResponse
                if (courseSetting != null) {
                    SharedPreferenceUtils.keepContent(SKLApp.appContext!!, "courseSetting", JsonUtils.toJson(courseSetting))
                    config.courseSetting = courseSetting
                }
            }
            // Success is returned whatever the three results were, so a Config with every field
            // null can reach succeed.
            return@request ResponseAction.Success(config)
        }, {
            succeed.invoke(it)
        }, {
            failed.invoke(it)
        })
    }

}
