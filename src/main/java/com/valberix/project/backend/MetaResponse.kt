/*
 * Pairs a numeric response code with a MetaBean payload.
 */
package com.valberix.project.backend

import com.valberix.project.backend.beans.MetaBean

data class MetaResponse(
    val code: Int,
    val data: MetaBean
)
