/*
 * Gson target for the splash config, holding one optional screen bean.
 */
package com.valberix.project.backend

import com.google.gson.annotations.SerializedName
import com.valberix.project.backend.beans.ScreenBean

data class ScreenResponse(
    @SerializedName("screen")
    var screen: ScreenBean? = null
)
