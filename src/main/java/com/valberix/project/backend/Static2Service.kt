/*
 * Fetches app/settings.json. The ts query defaults to elapsed realtime, so repeated requests
 * usually carry different URLs.
 */
package com.valberix.project.backend

import android.os.SystemClock
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface Static2Service {

    @GET("app/settings.json")
    suspend fun fetchMemberCourseColor(@Query("ts") ts: Long = SystemClock.elapsedRealtime()): Response<CourseSettingResponse>

}
