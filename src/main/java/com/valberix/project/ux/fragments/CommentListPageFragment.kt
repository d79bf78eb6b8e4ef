/*
 * Shows the comment lists as a tabbed ViewPager whose tabs come from UserConfig's evaluateTabs,
 * opening on the second tab when the ARGUMENT_COMMENT flag is true. onCreate reads that flag, then
 * onViewCreated creates the view model and builds the pager. An EventBus message with key
 * MESSAGE_EVALUATION_REFRESH drops the cached ACTION_USER_COMMENTS state and rebuilds the pager on
 * the second tab.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.profile.UserConfig
import com.valberix.project.ux.adapters.CommentListPageAdapter
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.vm.CommentsViewModel
import kotlinx.android.synthetic.main.fragment_evaluate_parent.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 对我的评价页面列表
 */
class CommentListPageFragment : FragmentBase() {

    private var mViewModel: CommentsViewModel? = null

    /**
     *  传入参数来判断是点击的哪一個条目 true表示点击的是我的评价
     */
    private var isJumpCommented: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isJumpCommented = it.getBoolean("ARGUMENT_COMMENT", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keying by hashCode gives this fragment instance its own CommentsViewModel instead of the
        // default shared one.
        mViewModel = ViewModelProviders.of(this).get("${hashCode()}", CommentsViewModel::class.java)
        initView(isJumpCommented)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        if (event.key == "MESSAGE_EVALUATION_REFRESH") {
            /* 提交完成评价后回跳刷新数据 */
            mViewModel?.store?.removeState("ACTION_USER_COMMENTS")
            // The flag is passed as true here, so after a refresh the pager lands on the second
            // tab whatever the original argument was.
            initView(isComment = true)
        }
    }

    private fun initView(isComment: Boolean) {
        this.tvTitle.text = getString(R.string.evaluate_title)
        ivLeft.throttleClick {
            finish()
        }
        val tabArray = UserConfig.getInstance().evaluateTabs
        // Each call sets a new adapter built from the current tab list, replacing the previous
        // one.
        vpEvaluate.adapter = CommentListPageAdapter(childFragmentManager, tabArray)
        tbEvaluate.setupWithViewPager(vpEvaluate)
        if (isComment) {
            // Index 1 is the second tab; if there are fewer tabs, ViewPager clamps the index.
            vpEvaluate.setCurrentItem(1, true)
        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.fragment_evaluate_parent
    }

    /**
     * Enables the EventBus subscription that onMessageEvent depends on.
     */
    override fun withEventBus(): Boolean {
        return true
    }

}
