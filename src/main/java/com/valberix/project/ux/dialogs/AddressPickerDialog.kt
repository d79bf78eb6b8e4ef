/*
 * Shows a bottom-anchored dialog where the user picks an address level by level, with one tab and
 * ViewPager page per address tab. An address manager supplies the tab data. If none is set before
 * the view is built, a default AddressDataManager is created, prepared and used to build the
 * pages. While the dialog is started, it listens on the event bus for "MESSAGE_ADDRESS_PICKER"
 * events. Each event refreshes the confirm button, rebuilds the pages and jumps to the page index
 * carried by the event. Confirm hands the listener the manager's current tabs and closes the
 * dialog.
 */
package com.valberix.project.ux.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.sj.arch.app.registerEventBus
import com.sj.arch.app.unregisterEventBus
import com.valberix.project.R
import com.valberix.project.profile.address.AddressDataManager
import com.valberix.project.profile.address.AddressTab
import com.valberix.project.profile.address.IAddressManager
import com.valberix.project.ux.adapters.AddressPageAdapter
import com.valberix.project.ux.components.SKLTabLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.getColor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressPickerDialog : DialogFragmentBase() {

    /**
     * 确定按钮点击时的回调
     */
    private var mOnAddressSelectedListener: OnAddressSelectedListener? = null

    /**
     * 地址数据管理
     */
    private var mAddressDataManager: IAddressManager? = null

    override fun getLayoutRes(): Int = R.layout.dialog_address_picker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置dialog位于底部
        setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化地址管理器
        if (null == mAddressDataManager) {
            // The default manager is only created when setAddressManager was not called before the
            // view is built, so a manager set later does not replace the one used here.
            mAddressDataManager = AddressDataManager()
        }
        mAddressDataManager?.let { itAddress ->
            itAddress.prepareAddress(context!!)
            // 初始化tabs
            initAddressTabs(itAddress)
            // 确定按钮点击
            requireView().findViewById<SKLTextView>(R.id.tvConfirm).setOnClickListener {
                // toMutableList hands the listener a new list, so adding or removing entries there
                // does not change the manager's own list of tabs.
                mOnAddressSelectedListener?.onAddressSelected(itAddress.getAddressTabs().toMutableList())
                // 关闭
                dismiss()
            }
        }
    }

    /**
     * Events are only received between onStart and onStop, so selections made while the dialog is
     * stopped do not update it.
     */
    override fun onStart() {
        super.onStart()
        // 订阅事件
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        // 取消订阅
        unregisterEventBus(this)
    }

    /**
     * Dropping the listener keeps the destroyed dialog from holding on to its host.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 解除对宿主Listener的绑定
        mOnAddressSelectedListener = null
    }

    /**
     * 设置地址管理器
     */
    fun setAddressManager(addressManager: IAddressManager?): AddressPickerDialog {
        this.mAddressDataManager = addressManager
        return this
    }

    /**
     * 设置地址选择监听器
     */
    fun setOnAddressSelectedListener(onAddressSelectedListener: OnAddressSelectedListener): AddressPickerDialog {
        this.mOnAddressSelectedListener = onAddressSelectedListener
        return this
    }

    /**
     * 接收地址选择事件并切换到对应页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Any other event key is ignored.
        when (messageEvent.key) {
            "MESSAGE_ADDRESS_PICKER" -> {
                mAddressDataManager?.let { itAddress ->
                    val isAddressSelectable = itAddress.isAddressSelectable()
                    val tvConfirm = requireView().findViewById<SKLTextView>(R.id.tvConfirm)
                    // Confirm follows the manager's state: when isAddressSelectable is false, the
                    // button is disabled and its text is drawn grey; when true, it is enabled and
                    // black.
                    tvConfirm?.isEnabled = isAddressSelectable
                    requireView().findViewById<SKLTextView>(R.id.tvConfirm)
                        .setTextColor(getColor(if (isAddressSelectable) R.color.primaryBlack else R.color.primaryGrey))
                    // The adapter is rebuilt before the page is changed, so the position below
                    // refers to the new set of tabs.
                    initAddressTabs(itAddress)
                    // The event message must be an Int page index, otherwise this cast throws.
                    val position = messageEvent.message as Int
                    requireView().findViewById<ViewPager>(R.id.vpAddress).currentItem = position
                }
            }
        }
    }

    /**
     * 初始化地址tabs
     */
    private fun initAddressTabs(addressManager: IAddressManager) {
        // Until the manager reports its data as prepared, nothing changes and the pager keeps
        // whatever adapter it had.
        if (addressManager.isAddressDataPrepared()) {
            // 初始化地址的Tab数据
            requireView().findViewById<ViewPager>(R.id.vpAddress).adapter = AddressPageAdapter(
                addressManager,
                *addressManager.getAddressTabs().toTypedArray()
            )
            // 关联ViewPager
            requireView().findViewById<SKLTabLayout>(R.id.tbAddress)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpAddress))
        }
    }

    interface OnAddressSelectedListener {

        fun onAddressSelected(addressTabs: MutableList<AddressTab>)
    }
}
