/*
 * Shows the current user's addresses in a refreshable, paged list and lets the user pick, edit,
 * delete, create or set a default address. The arguments read in onCreate decide two things:
 * whether tapping a row sends that address back to the caller and closes the screen, and which
 * address id was chosen before. onViewCreated creates the AddressViewModel and observes its
 * "ACTION_USER_ADDRESS_LIST" key. That state drives the indicators, the adapter rows and the
 * manage button. onResume asks for a refresh each time the screen comes back. addressList keeps
 * the last delivered list so the back button can check whether the earlier choice still exists.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.sendMessage
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.AddressBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.databinding.ItemAddressBinding
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.decorations.SpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.setAddressId
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.vm.AddressViewModel
import kotlinx.android.synthetic.main.fragment_address_list.*

class AddressListFragment : RecyclerViewFragment() {

    // When true, tapping a row returns that address to the caller and closes the screen. It is set
    // from the "ARGUMENT_ADDRESS" boolean argument.
    private var isAddressSelectable = false
    // Edit-mode flag that each row copies into its binding. The manage button toggles it, and it
    // is forced off when the list comes back empty.
    var isEditable = false
    // Id of the address chosen before this screen opened; "0" means none and turns off the
    // back-button check.
    private var addressId = "0"
    override fun getLayoutRes() = R.layout.fragment_address_list
    private var mViewModel: AddressViewModel? = null
    private val mAdapter = createDataBingAdapter()
    // Read once at construction; a new UserBean is used when UserManager has no user, so later
    // mUser.id reads are never on null.
    private val mUser = UserManager.instance.user ?: UserBean()
    override fun getRecyclerView(): RecyclerView = rvContent
    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
            mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    // Copy of the most recent non-null list, used only by the back-button check.
    private val addressList = mutableListOf<AddressBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAddressSelectable = arguments?.getBoolean("ARGUMENT_ADDRESS") ?: false
        // A missing arguments bundle and a missing key both give "0".
        addressId = arguments?.getString("ARGUMENT_ADDRESS_ID","0")?:"0"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed by this fragment's hashCode, so each fragment instance gets its own
        // AddressViewModel entry.
        mViewModel = ViewModelProviders.of(this).get(hashCode().toString(), AddressViewModel::class.java)
        rvContent.addItemDecoration(SpaceDecoration(space = 10.dpToPx()))
        tvTitle.text = getString(R.string.student_files_address_list_title)
        ivLeft.throttleClick {
            // Tell the caller when the previously chosen address is no longer in the list
            if(addressId != "0" && !mViewModel?.checkAddressIdContains(addressId,addressList)!!){
                sendMessage("MESSAGE_ADDRESS_CALL_BACK", null)
            }
            finish()
        }
        srlController.setOnRefreshListener {
            mViewModel?.refreshAddress(mUser.id)
        }
        llCreateAddress.throttleClick {
            start(AddressFragment())
        }
        tvAddressesManage.throttleClick {
            //管理按钮
            isEditable = !isEditable
            // All rows must be rebound because each row reads isEditable only when it is bound.
            mAdapter.notifyDataSetChanged()
            if (isEditable) {
                tvAddressesManage.text = "完成"
            } else {
                tvAddressesManage.text = "管理"

            }
        }
        rvContent.setOnLoadMore {
            mViewModel?.loadMoreAddress(mUser.id)
        }
        // Requesting, Loading and Refreshing each show one indicator. Any other state clears them
        // all and treats data as the result, with null meaning failure.
        mViewModel?.observe("ACTION_USER_ADDRESS_LIST", viewLifecycleOwner, object : Observer<Flavor.Collection<AddressBean>> {
            override fun onStateChanged(state: State, data: Flavor.Collection<AddressBean>?, throwable: Throwable?) {
                when {
                    state == State.Requesting -> {
                        showProgress()
                    }
                    state == State.Loading -> {
                        showLoading(51.dpToPx())
                    }
                    state == State.Refreshing -> {
                        srlController.isRefreshing = true
                    }
                    else -> {
                        removeIndicators()
                        if (data != null) {
                            // The adapter is rebuilt from data.list before addressList is
                            // replaced, so both hold the same list.
                            bindData(data.list)
                            addressList.clear()
                            if (data.list.isNotEmpty()) {
                                addressList.addAll(data.list)
                                tvAddressesManage.visibility = View.VISIBLE
                                // Load-more is set up only for a non-empty list, and
                                // data.hasMore() decides whether further pages are offered.
                                rvContent.withLoadMore(data.hasMore(), false)
                            } else {
                                // With no addresses, edit mode is reset and the manage button
                                // hidden, so new rows start in normal mode.
                                isEditable = false
                                tvAddressesManage.text = "管理"
                                tvAddressesManage.visibility = View.GONE
                            }
                        } else {
                            rvContent.withError()
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // A refresh is requested on every resume, so changes made in AddressFragment show on
        // return.
        mViewModel?.refreshAddress(mUser.id)
        // Calls notifyStateChanged for the same key the observer listens on.
        update()
    }


    // Replaces the adapter content with one item_address row per bean. The click lambdas read
    // isAddressSelectable and mUser when clicked.
    private fun bindData(dataSource: List<AddressBean>) {
        mAdapter.onBind {
            R.layout.item_address.bindData(null, { binding, _, data ->
                if (binding is ItemAddressBinding) {
                    binding.bean = data
                    binding.isEditable = isEditable
                    // A default value of 1 marks the default address.
                    binding.ivSelect.isSelected = data.default == 1
                    binding.root.throttleClick {
                        // Outside selection mode a row tap does nothing.
                        if (isAddressSelectable) {
                            mViewModel?.setAddressId(data.addressId.toString())
                            sendMessage("MESSAGE_ADDRESS_CALL_BACK", data)
                            finish()
                        }
                    }
                    binding.tvDelete.throttleClick {
                                // Deletion uses data.id, while selection passes data.addressId.
                                mViewModel?.deleteAddress(mUser.id,data.id)

                    }
                    binding.ivSelect.throttleClick {
                        // The selector flips locally first, and its new state picks isDefault 1 or
                        // 0; the key matches the list observer's key.
                        binding.ivSelect.isSelected = !binding.ivSelect.isSelected
                        mViewModel?.modifyAddress(
                                mUser.id,
                                data.id,
                                isDefault = if (binding.ivSelect.isSelected) 1 else 0,
                                key = "ACTION_USER_ADDRESS_LIST"
                        )
                    }
                    binding.tvEdit.throttleClick {
                        val fragment = AddressFragment()
                        val bundle = Bundle()
                        // Passing the bean opens AddressFragment for editing, while
                        // llCreateAddress starts it with no arguments.
                        bundle.putParcelable("ARGUMENT_ADDRESS", data)
                        fragment.arguments = bundle
                        start(fragment)
                    }
                }
            }, *dataSource.toTypedArray())
        }
    }

    private fun update() {
        mViewModel?.notifyStateChanged("ACTION_USER_ADDRESS_LIST")
    }

    // All three indicators are cleared because the final state does not say which one was shown.
    private fun removeIndicators() {
        hideLoading()
        srlController.isRefreshing = false
        hideProgress()
    }

}
