/*
 * Shows a settings page whose rows come from the fragment arguments. Each SettingItem goes into a
 * section by its numeric type, and each section has its own data-binding layout in one adapter.
 * onCreate must run first, since it reads the title and menus and creates the view model;
 * onViewCreated then observes logout and builds the sections. Row clicks go through bindEvent,
 * which dispatches on the same type to navigation, dialogs, cache clearing or logout. Logout runs
 * from a confirm dialog through the view model, then back through the "Logout" observer.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.SharedViewModel
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.SKLApp
import com.valberix.project.databinding.ItemSettingBinding
import com.valberix.project.databinding.ItemSettingDownloadOfflineBinding
import com.valberix.project.databinding.ItemSettingMusicBinding
import com.valberix.project.databinding.ItemSettingVideoQualityBinding
import com.valberix.project.profile.SettingItem
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.router.getActivityHost
import com.valberix.project.router.startAbout
import com.valberix.project.router.startSetPwdFragment
import com.valberix.project.router.startSettingFragment
import com.valberix.project.utils.FileUtils
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.SimpleMoreDialog
import com.valberix.project.ux.extensions.callService
import com.valberix.project.ux.extensions.getColor
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.SettingViewModel

class SettingFragment : RecyclerViewFragment() {
    private var mViewModel: SettingViewModel? = null
    private val mAdapter = createDataBingAdapter()

    private var title: String = ""
    private var settingMenus: ArrayList<SettingItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or missing key both fall back to the same default title.
        title = arguments?.getString("ARGUMENT_PAGE_TITLE", "设置") ?: "设置"
        // With no menus argument the list is empty, every section below is skipped, and the page
        // shows only its header.
        settingMenus = arguments?.getParcelableArrayList("ARGUMENT_SETTING_MENUS") ?: ArrayList()

        // The key is this instance's hashCode, so each SettingFragment instance gets its own
        // SettingViewModel entry in its own store.
        mViewModel = ViewModelProviders.of(this, null).get(hashCode().toString(), SettingViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_simple_list

    /**
     * view!! throws if this is called before the view exists or after it is destroyed.
     */
    override fun getRecyclerView(): RecyclerView = view!!.findViewById(R.id.rvSimple)

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = mAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<RecyclerView>(R.id.rvSimple).setBackgroundColor(getColor(R.color.primaryWhite))

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment lives on.
        mViewModel?.observe("Logout", viewLifecycleOwner, object : Observer<Result<Any>> {
            override fun onStateChanged(state: State, data: Result<Any>?, throwable: Throwable?) {
                when (state) {
                    State.Refreshing -> showProgress()
                    State.Success -> {
                        // On success the host store's states are cleared, progress is hidden, the
                        // user is logged out and the page closes, in that order. Any state other
                        // than Refreshing or Success only hides progress, so the indicator never
                        // stays up after a failure.
                        getActivityHost()?.getStore()?.removeAllState()
                        hideProgress()
                        UserManager.getInstance().logout()

                        finish()
                    }
                    else -> hideProgress()
                }
            }
        })
        bindSettingMenus()
    }

    /**
     * Runs again from the cache-clearing branch after settingMenus is replaced, so it rebuilds the
     * title, back button and every section from the current list.
     */
    private fun bindSettingMenus() {
        view!!.findViewById<SKLTextView>(R.id.tvTitle).text = title

        view!!.findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }

        // Types are split into sections. For example, types [1, 2, 4, 6, 100] give part1 [1, 2],
        // settingMusic [4], part2 [6] and logout [100]. part1 also takes 0 and negative types.
        // Types matched by none of these filters, such as 11 to 99, are never shown.
        val part1 = settingMenus.filter { it.type <= 3 }
        val part2 = settingMenus.filter { it.type in 5..8 }
        val logout = settingMenus.filter { it.type == 100 }
        val settingMusic = settingMenus.filter { it.type == 4 }
        val downloadOffline = settingMenus.filter { it.type == 9 }
        val downloadQuality = settingMenus.filter { it.type == 10 }

        // Sections are registered in this fixed order (part1, music, part2, logout, offline,
        // quality), whatever order settingMenus holds them in.
        mAdapter.onBind {
            if (part1.isNotEmpty()) {
                bindData(R.layout.item_setting, null, { binding, index, item ->
                    if (binding is ItemSettingBinding) {
                        // Part1 rows use red text. Part2 rows use the same layout and set its grey
                        // back, as their holder may have shown a part1 row.
                        binding.tvSet.setTextColor(getColor(R.color.primaryRed))
                        binding.item = item
                        // Only the last part1 row hides its divider. With three part1 rows, only
                        // index 2 gets true.
                        binding.hideLastDivider = index == part1.size - 1
                        bindEvent(binding.root, item)
                    }
                }, *part1.toTypedArray())
            }
            if (settingMusic.isNotEmpty()) {
                bindData(R.layout.item_setting_music, null, { binding, index, item ->
                    if (binding is ItemSettingMusicBinding) {
                        binding.item = item
                        // The whole music row is the click target.
                        bindEvent(binding.root, item)
                    }
                }, *settingMusic.toTypedArray())
            }

            if (part2.isNotEmpty()) {
                bindData(R.layout.item_setting, null, { binding, index, item ->
                    if (binding is ItemSettingBinding) {
                        binding.tvSet.setTextColor(getColor(R.color.primaryGrey))
                        binding.item = item
                        bindEvent(binding.root, item)
                    }
                }, *part2.toTypedArray())
            }

            if (logout.isNotEmpty()) {
                // The binding is not cast here, because only its root view is needed to attach the
                // click.
                bindData(R.layout.item_logout, null, { binding, index, item ->
                    bindEvent(binding.root, item)
                }, *logout.toTypedArray())
            }

            if (downloadOffline.isNotEmpty()) {
                bindData(R.layout.item_setting_download_offline, null, { binding, index, item ->
                    if (binding is ItemSettingDownloadOfflineBinding) {
                        // Offline rows get no bindEvent call, so they have no click handler from
                        // this fragment.
                        binding.item = item
                    }
                }, *downloadOffline.toTypedArray())
            }

            if (downloadQuality.isNotEmpty()) {
                bindData(R.layout.item_setting_video_quality, null, { binding, index, item ->
                    if (binding is ItemSettingVideoQualityBinding) {
                        binding.item = item
                        // Only the tvExtra view is clickable on the quality row, not the whole
                        // row.
                        bindEvent(binding.tvExtra, item)
                    }
                }, *downloadQuality.toTypedArray())
            }
        }

    }

    /**
     * Clicks go through throttleClick, and the branch is chosen by data.type. Types with no branch
     * here, such as 4 and 9, do nothing when clicked.
     */
    private fun bindEvent(view: View, data: SettingItem) {
        view.throttleClick {
            when (data.type) {
                100 -> {
                    AlertDialog.Builder()
                            .setContent("您确定要退出登录吗？")
                            .setCancel("取消")
                            .setConfirm("确定", object : AlertDialog.OnConfirmListener {
                                override fun onConfirm(view: View) {
                                    // Confirming with no current user does nothing. No logout
                                    // request is sent and no progress is shown.
                                    UserManager.getInstance().user?.let {
                                        mViewModel?.logout(it.id)
                                    }
                                }
                            })
                            .show(childFragmentManager)
                }
                1 -> {
                    start(ModifyPhoneFragment())
                }
                2 -> {
                    startSetPwdFragment(true)
                }
                3 -> {
                    start(FragmentThirdPartBind())
                }
                5 -> {
                    // Passes a fixed title and the download menus from UserConfig to
                    // startSettingFragment.
                    startSettingFragment("下载设置", UserConfig.getInstance().getDownloadSettingMenus())
                }
                6 -> {
                    // Progress shows at once. After a 300 ms delay the cache is cleared, the
                    // general menus are reloaded for the current user and the list is rebuilt.
                    // Only then do the toast appear and progress hide.
                    showProgress()
                    ViewModelProviders.of(this, null).get(hashCode().toString(), SharedViewModel::class.java)?.let {
                        it.delay({
                            // appContext!! throws if the application context has not been set.
                            FileUtils.clearAllCache(SKLApp.appContext!!)
                            // This always loads the general menus, whatever menus this instance
                            // was first given.
                            settingMenus = UserConfig.getInstance().getGeneralSettingMenus(UserManager.getInstance().user)
                            bindSettingMenus()
                            showToast("清除缓存成功！")
                            hideProgress()
                        }, 300L)
                    }
                }
                7 -> {
                    // callService runs only while the fragment has a context; a detached fragment
                    // ignores the click.
                    if (context != null) {
                        callService(context!!, childFragmentManager, this)
                    }
                }
                8 -> {
                    startAbout()
                }
                10 -> {
                    val menuItems: MutableList<SimpleMoreDialog.MenuItem> = mutableListOf()
                    // Builds one menu item per entry in videoQualityList, with the entry's name as
                    // the label and the entry itself attached.
                    UserConfig.getInstance().videoQualityList.forEach {
                        menuItems.add(SimpleMoreDialog.MenuItem(it.name, it))
                    }

                    val simpleMoreDialog = SimpleMoreDialog()
                            .setTitle("选择视频清晰度")
                            .addItems(menuItems)
                            .setOnItemClickListener(object : SimpleMoreDialog.OnItemClickListener {
                                override fun onItemClick(menuItem: SimpleMoreDialog.MenuItem, position: Int) {
                                }
                            })
                    // The dialog is shown with childFragmentManager, so its lifetime is tied to
                    // this fragment.
                    simpleMoreDialog.build(childFragmentManager)
                }
            }
        }
    }
}
