/*
 * Shows a form that creates a new address or edits the one passed in the fragment arguments, and
 * sends the result through AddressViewModel. On view creation it gets a view model for this
 * fragment instance and observes the "ACTION_USER_ADDRESS" key. It then fills the form when
 * editing and wires the back, save and area-picker clicks. The area picker sets both the shown
 * region text and the location code. Saving checks the fields in order, then calls either
 * createAddress or modifyAddress, depending on whether an address was supplied.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.AddressBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.address.AddressTab
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.AddressPickerDialog
import com.valberix.project.ux.extensions.content
import com.valberix.project.ux.extensions.isEmpty
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.utils.KeyboardUtils
import com.valberix.project.vm.AddressViewModel

class AddressFragment : FragmentBase() {
    /**
     * Read once when the fragment is constructed; with no logged-in user, an empty UserBean
     * supplies the id sent on save.
     */
    private val userBean:UserBean = UserManager.getInstance().user?: UserBean()
    private var address:AddressBean? = null
    private var location:Int? = null
    private var mViewModel: AddressViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null address switches the form into edit mode, affecting the title, the prefilled
        // fields, the failure toast and which view model call save makes.
        address = arguments?.getParcelable("ARGUMENT_ADDRESS")
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_address
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is this instance's hashCode, so a separate fragment instance gets its own
        // AddressViewModel entry in the store.
        mViewModel = ViewModelProviders.of(this, null).get(hashCode().toString(), AddressViewModel::class.java)
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        mViewModel?.observe("ACTION_USER_ADDRESS", viewLifecycleOwner, object :Observer<AddressBean>{
            override fun onStateChanged(state: State, data: AddressBean?, throwable: Throwable?) {
                when(state){
                    State.Requesting ->{
                        showProgress()
                    }
                    State.Success ->{
                        hideProgress()
                        // On success the screen closes itself, so nothing else refreshes here.
                        finish()
                    }
                    State.Failure ->{
                        hideProgress()
                        // The failure toast text depends on edit versus create mode.
                        if (address != null)
                            showToast("修改地址失败！")
                        else
                            showToast("创建地址失败！")
                    }
                    else -> {}
                }
            }
        })
        initView()
    }

    private fun initView() {
        // The create-mode title is set first and overwritten below when editing.
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = "新增地址"
        if (address != null) {
            requireView().findViewById<SKLTextView>(R.id.tvArea).text = mViewModel?.getAddressName(address!!.location)
            requireView().findViewById<SKLTextView>(R.id.tvTitle).text = "修改地址"
            requireView().findViewById<EditText>(R.id.etName).setText(address?.name)
            requireView().findViewById<EditText>(R.id.etPhone).setText(address?.phone)
            requireView().findViewById<EditText>(R.id.etAddress).setText(address?.address)
            // Seeding the location lets an edit be saved without reopening the picker; otherwise
            // the null check in createAddress would block it.
            location = address?.location
            // A defaultType of 1 means default, matching the 1/0 written back on save.
            requireView().findViewById<CheckBox>(R.id.cbDefault).isChecked = (address?.defaultType == 1)
        }
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }
        requireView().findViewById<SKLTextView>(R.id.tvSave).throttleClick {
            createAddress()
        }

        requireView().findViewById<SKLTextView>(R.id.tvArea).throttleClick {
            KeyboardUtils.hideKeyboard(requireView())
            AddressPickerDialog().setOnAddressSelectedListener(object :AddressPickerDialog.OnAddressSelectedListener{
                override fun onAddressSelected(addressTabs: MutableList<AddressTab>) {
                    // Tab names are joined with no separator, and a tab without a name adds
                    // nothing to the text.
                    val locationPath = StringBuilder()
                    addressTabs.forEach { tab->
                        locationPath.append(tab.addressData?.name?:"")
                    }
                    requireView().findViewById<SKLTextView>(R.id.tvArea)?.text = locationPath.toString()
                    // The last tab holds the most specific selected region
                    location = addressTabs[addressTabs.size-1].addressData?.code
                }
            }).setAddressManager(mViewModel?.addressManager).show(childFragmentManager)
        }
    }

    /**
     * Checks run in order; the first failing field shows its toast and stops the save, so only one
     * error shows at a time.
     */
    private fun createAddress() {
        if (requireView().findViewById<EditText>(R.id.etName).isEmpty()){
            showToast("收件人姓名不能为空~")
            return
        }

        // The phone must be exactly 11 characters, so a 10-character entry is rejected with the
        // same toast as an empty one.
        if (requireView().findViewById<EditText>(R.id.etPhone).isEmpty() || requireView().findViewById<EditText>(R.id.etPhone).content.length != 11){
            showToast("非法手机号码~")
            return
        }

        if (requireView().findViewById<EditText>(R.id.etAddress).isEmpty()){
            showToast("门牌号等详细信息不能为空~")
            return
        }

        // Location stays null until the picker returns a selection or edit mode seeds it.
        if (location == null){
            showToast("请选择城市~")
            return
        }
        if (address == null){
            // The elvis fallback to 0 only satisfies the nullable property type, because location
            // was checked just above.
            mViewModel?.createAddress(
                userBean.id,
                requireView().findViewById<EditText>(R.id.etName).content,
                requireView().findViewById<EditText>(R.id.etPhone).content,
                location?:0,
                requireView().findViewById<EditText>(R.id.etAddress).content,
                if (requireView().findViewById<CheckBox>(R.id.cbDefault).isChecked) 1 else 0
            )
        }
        else{
            // Editing also sends the existing address id and the action key that the observer in
            // onViewCreated listens on.
            mViewModel?.modifyAddress(
                userBean.id,
                address!!.id,
                requireView().findViewById<EditText>(R.id.etName).content,
                requireView().findViewById<EditText>(R.id.etPhone).content,
                location?:0,
                requireView().findViewById<EditText>(R.id.etAddress).content,
                if (requireView().findViewById<CheckBox>(R.id.cbDefault).isChecked) 1 else 0,
                "ACTION_USER_ADDRESS"
            )
        }
    }
}
