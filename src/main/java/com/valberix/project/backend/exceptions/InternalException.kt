/*
 * Only code 100201 gets its own message; null, the default -1 and every other code share one
 * generic message.
 */
package com.valberix.project.backend.exceptions

class InternalException(var code: Int? = -1 ): Throwable() {
    override val message: String? get() {
        return if (code == null || code != 100201) {
            "网络开小差拉!"
        } else {
            "该课程已结束报名！"
        }
    }
}
