/*
 * Groups meta, screen and course-setting data into one object whose parts all default to null.
 */
package com.valberix.project.backend.beans

import com.valberix.project.backend.CourseSettingResponse
import com.valberix.project.backend.ScreenResponse

data class Config(
  var meta: MetaBean? = null,
  var screen: ScreenResponse? = null,
  var courseSetting: CourseSettingResponse? = null
)
