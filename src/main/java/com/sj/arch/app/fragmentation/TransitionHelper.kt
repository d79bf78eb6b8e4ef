/*
 * Turns optional animation resource ids into Animation objects for fragment enter, exit, pop-enter
 * and pop-exit transitions. Each getter loads the resource through AnimationUtils, and falls back
 * to an empty animation when the context is null or the id is null or 0.
 */
package com.sj.arch.app.fragmentation

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * 转场动画辅助
 */
object TransitionHelper {
    fun getEnterAnimation(context: Context?, enterAnim: Int?): Animation {
        // An id of 0 counts as no animation, the same as null.
        return if (context == null || enterAnim == null || enterAnim == 0) {
            getFakeAnimation()
        } else {
            AnimationUtils.loadAnimation(context, enterAnim)
        }
    }


    fun getExitAnimation(context: Context?, exitAnim: Int?): Animation {
        return if (context == null || exitAnim == null || exitAnim == 0) {
            getFakeAnimation()
        } else {
            AnimationUtils.loadAnimation(context, exitAnim)
        }
    }

    fun getPopEnterAnimation(context: Context?, popEnterAnim: Int?): Animation {
        return if (context == null || popEnterAnim == null || popEnterAnim == 0) {
            getFakeAnimation()
        } else {
            AnimationUtils.loadAnimation(context, popEnterAnim)
        }
    }


    fun getPopExitAnimation(context: Context?, popExitAnim: Int?): Animation {
        return if (context == null || popExitAnim == null || popExitAnim == 0) {
            getFakeAnimation()
        } else {
            AnimationUtils.loadAnimation(context, popExitAnim)
        }
    }

    /**
     * An anonymous Animation with nothing overridden; each call builds a new instance.
     */
    fun getFakeAnimation(): Animation {
        return object : Animation() {}
    }
}
