/*
 * Contract an activity implements to hand out its login controller, music manager, WeChat manager
 * and redux store; MainActivity implements it.
 */
package com.valberix.project.ux.activities

import com.sj.arch.redux.IStore
import com.valberix.project.media.music.IMusicManager
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.wxapi.IWeChatManager

interface ActivityHost {
    val loginController: ILoginController
    val musicManager: IMusicManager
    val weChatManager: IWeChatManager
    fun getStore(): IStore
}
