/*
 * Shows the signed-in user's profile as a three-section list and lets each row edit its field.
 * bindData turns the shared userBean into StudentFile rows through StudentFileConfig, splits them
 * by type and binds each group to its own layout. Taps are routed by row type to dialogs, pickers
 * or edit screens. Server writes go through ProfileViewModel; their success callbacks update
 * userBean, rebuild the list and broadcast "MESSAGE_USER_INFO". Event bus messages from other
 * screens update userBean and rebuild the same way.
 */
package com.valberix.project.ux.fragments

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.valberix.project.R
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.sendMessage
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.databinding.ItemStudentFileBinding
import com.valberix.project.databinding.ItemStudentFileHeadBinding
import com.valberix.project.databinding.ItemStudentFileLevelBinding
import com.valberix.project.media.image.ImageUtils
import com.valberix.project.profile.StudentFile
import com.valberix.project.profile.StudentFileConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.address.AddressTab
import com.valberix.project.profile.preference.IStudyPreferenceManager
import com.valberix.project.profile.preference.StudyPreferenceManager
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.decorations.StudentFilesDecoration
import com.valberix.project.ux.dialogs.AddressPickerDialog
import com.valberix.project.ux.dialogs.SimpleMoreDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.utils.Picker
import com.valberix.project.vm.ProfileViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudentFilesFragment : RecyclerViewFragment() {

    companion object {
        /**
         * Event bus key whose payload is a list of interest ids; onMessageEvent passes that
         * payload to saveInterested, which writes it to the server.
         */
        private const val USER_INTERESTED_COURSES = "USER_INTERESTED_COURSES"
    }

    /**
     * Stays null until onViewCreated runs, or stays null if there is no activity; every update
     * call goes through ?. so a tap before then does nothing.
     */
    var mViewModel: ProfileViewModel? = null
    private val mAdapter: DataBindingAdapter = createDataBingAdapter()
    private val mStudentFileConfig = StudentFileConfig()
    /**
     * Read once when the fragment object is built, with an empty UserBean if UserManager has no
     * user. Every edit here mutates this object, and bindData always rebuilds from it, so the list
     * shows this local copy rather than fresh server data.
     */
    val userBean: UserBean = (UserManager.getInstance().user) ?: UserBean()

    val mIStudyPreferenceManager: IStudyPreferenceManager = StudyPreferenceManager()

    /**
     * Uses requireView, so it only works between view creation and view destruction.
     */
    override fun getRecyclerView(): RecyclerView = requireView().findViewById(R.id.rvSimple)

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = activity?.let {
            // The key is the activity's hashCode, so every caller in the same activity that uses
            // this key gets the same ProfileViewModel instance.
            ViewModelProviders.of(it, null).get(it.hashCode().toString(), ProfileViewModel::class.java)
        }
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick { finish() }
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = getString(R.string.student_files_title)
        requireView().findViewById<RecyclerView>(R.id.rvSimple).addItemDecoration(StudentFilesDecoration())
        // Runs last so the list is built after the view model is set and the decoration is
        // attached.
        bindData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The upload starts only when ImageUtils.getResult yields a value; any other activity
        // result is ignored here.
        ImageUtils.getResult(requestCode, resultCode, data)?.let {
            showProgress()
            // The first lambda handles success and the trailing one handles failure. Both hide the
            // progress indicator, and only success replaces the avatar, which may be null if the
            // response has no image.
            mViewModel?.postUserAvatar(it, {
                userBean.image = it?.image
                bindData()
                sendMessage("MESSAGE_USER_INFO")
                hideProgress()
            }) {
                hideProgress()
                showToast("上传头像失败！")
            }
        }
    }

    /**
     * MAIN thread mode keeps bindData, and therefore adapter changes, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when(event.key) {
            "MESSAGE_USER_GRADE" -> {
                // Nothing in userBean changes here; the list is simply rebuilt from userBean's
                // current state.
                bindData()
            }
            "MESSAGE_NICK_UPDATED" -> {
                val msg = event.message
                // A payload that is not a String is dropped, and the list is not rebuilt.
                if (msg is String) {
                    userBean.nickName = msg
                    bindData()
                }
            }
            "MESSAGE_NAME_UPDATED" -> {
                val msg = event.message
                if (msg is String) {
                    userBean.realName = msg
                    bindData()
                }
            }
            USER_INTERESTED_COURSES -> {
                saveInterested(event.message as MutableList<Long>)
            }
        }
    }

    fun bindData() {
        // Rows are split purely by their type number. A type 5 row goes to files, a type 9 row
        // goes to grade, and a type 0 or 10 row lands in no group and is never shown.
        val createStudentFiles = mStudentFileConfig.getStudentFiles(userBean)
        with(createStudentFiles) {
            // type 1: avatar row, types 2..8: profile info rows, type 9: study stage and interests
            val head = filter { it.type == 1 }
            val files = filter { it.type in 2 .. 8 }
            val grade = filter { it.type == 9 }
            // The three bindData calls run in order, so the sections appear as head, then info
            // rows, then study stage.
            mAdapter.onBind {
                bindData(R.layout.item_student_file_head, null, { binding, _, data ->
                    if (binding is ItemStudentFileHeadBinding) {
                        binding.file = data
                        bindEvent(binding.root, data)
                    }
                }, *head.toTypedArray())
                bindData(R.layout.item_student_file, null, { binding, _, data ->
                    if (binding is ItemStudentFileBinding) {
                        binding.file = data
                        // Both branches set the typeface because recycled row views keep their
                        // previous style. Only the type 2 row is bold.
                        binding.tvInfo.setTypeface(Typeface.defaultFromStyle(
                            if (data.type == 2) Typeface.BOLD else Typeface.NORMAL))
                        bindEvent(binding.root, data)
                    }
                }, *files.toTypedArray())
                bindData(R.layout.item_student_file_level, null, { binding, _, data ->
                    if (binding is ItemStudentFileLevelBinding) {
                        binding.file = data
                    }
                    // This sits outside the type check, so the click handler is attached even when
                    // the binding is not the expected class.
                    bindEvent(binding.root, data)
                }, *grade.toTypedArray())
            }
        }
    }

    /**
     * Attaches a throttled click that switches on the row type. Types without a branch, such as 3,
     * get a click that does nothing.
     */
    fun bindEvent(view: View, data: StudentFile) {
        view.throttleClick {
            when(data.type) {
                1 -> { // 拍照更换头像
                    SimpleMoreDialog().setTitle(getString(R.string.choose_head))
                        .addItem(getString(R.string.take_photo))
                        .addItem(getString(R.string.pick_from_gallery))
                        .setOnItemClickListener(object : SimpleMoreDialog.OnItemClickListener {
                            override fun onItemClick(menuItem: SimpleMoreDialog.MenuItem, position: Int) {
                                when (position) {
                                    // Position 0 opens the camera and position 1 opens the
                                    // gallery. Either way the image comes back through
                                    // onActivityResult.
                                    0 -> ImageUtils.capture(this@StudentFilesFragment)
                                    1 -> ImageUtils.pickPhotoFromGallery(this@StudentFilesFragment)
                                }
                            }
                        }).build(childFragmentManager)
                }
                2 -> { // nickname
                    start(NickEditFragment())
                }
                4 -> { // real name
                    start(NameEditFragment())
                }
                5 -> { // gender
                    SimpleMoreDialog().setTitle(getString(R.string.student_files_gender))
                        .addItem(getString(R.string.student_files_gender_male))
                        .addItem(getString(R.string.student_files_gender_female))
                        .setOnItemClickListener(object : SimpleMoreDialog.OnItemClickListener {
                            override fun onItemClick(menuItem: SimpleMoreDialog.MenuItem, position: Int) {
                                when (position) {
                                    0 -> {
                                        // The first menu item maps to gender code 1 and the second
                                        // to code 2. userBean changes only in succeed, and no
                                        // failure callback is passed, so a failed call leaves the
                                        // row unchanged with no message.
                                        mViewModel?.updateUserInfo(userBean.id, gender = 1, succeed = {
                                            userBean.userGender = 1
                                            bindData()
                                            sendMessage("MESSAGE_USER_INFO")
                                        })
                                    }
                                    1 -> {
                                        mViewModel?.updateUserInfo(userBean.id, gender = 2, succeed = {
                                            userBean.userGender = 2
                                            bindData()
                                            sendMessage("MESSAGE_USER_INFO")
                                        })
                                    }
                                }
                            }
                        }).build(childFragmentManager)
                }
                6 -> { // birthday
                    context?.let {
                        // The chosen date is sent and stored as date.time, the epoch milliseconds
                        // value.
                        Picker.showBirthdayPicker(it,
                            OnTimeSelectListener { date, _ ->
                                mViewModel?.updateUserInfo(userBean.id, birthday = date.time, succeed = {
                                    userBean.userBirthday = date.time
                                    bindData()
                                    sendMessage("MESSAGE_USER_INFO")
                                })
                            })
                    }
                }
                7 -> { // location
                    // Without a context no dialog is shown, and the click ends here.
                    if (context == null) return@throttleClick
                    AddressPickerDialog().setOnAddressSelectedListener(
                        object: AddressPickerDialog.OnAddressSelectedListener{
                            override fun onAddressSelected(provinces: MutableList<AddressTab>) {
                                // Only the last tab in the selection is used. If its addressData
                                // is null, nothing is sent.
                                val location = provinces[provinces.size - 1].addressData
                                location?.let {
                                    // Local state changes only after the server reports success;
                                    // the success callback stores the location, rebinds and
                                    // notifies.
                                    val code = it.code
                                    // code is captured once so the server call and the local
                                    // update use the same value.
                                    mViewModel?.updateUserInfo(userBean.id, location = code, succeed = {
                                        userBean.userLocation = code
                                        bindData()
                                        sendMessage("MESSAGE_USER_INFO")
                                    })
                                }
                            }
                    }).show(childFragmentManager)
                }
                8 -> { // address list
                    start(AddressListFragment())
                }
                9 -> {
                    SimpleMoreDialog()
                        .setTitle("学习阶段及兴趣标签")
                        .addItem("学习阶段")
                        .addItem("兴趣标签")
                        .setOnItemClickListener(
                        object: SimpleMoreDialog.OnItemClickListener {
                            override fun onItemClick(menuItem: SimpleMoreDialog.MenuItem, position: Int) {
                                when (position) {
                                    0 -> { // 学习阶段
                                        // Nothing here updates userBean for the study stage; the
                                        // row is rebuilt only when a MESSAGE_USER_GRADE event
                                        // arrives.
                                        mIStudyPreferenceManager.showGrade(this@StudentFilesFragment, 3)
                                    }
                                    1 -> { // 兴趣标签
                                        // This callback only changes userBean and rebuilds the
                                        // list. Unlike saveInterested, it makes no server call and
                                        // sends no MESSAGE_USER_INFO.
                                        mIStudyPreferenceManager.showInterestedLabel(this@StudentFilesFragment, 3) {
                                            userBean.userInterests = it
                                            bindData()
                                        }
                                    }
                                }
                            }
                        })
                        .show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Writes interest ids to the server and, only on success, replaces userBean's interests with
     * the same list, rebuilds the list and notifies. An empty list is skipped entirely, with no
     * call and no toast.
     */
    private fun saveInterested(list: MutableList<Long>) {
        if (list.isNotEmpty()) {
            mViewModel?.updateUserInfo(userBean.id,
                interested = list.toTypedArray(),
                succeed = {
                    showToast("兴趣标签保存成功~")
                    userBean.userInterests = list
                    bindData()
                    sendMessage("MESSAGE_USER_INFO")
                }, failed = {
                    showToast("兴趣标签保存失败~")
                })
        }
    }

    /**
     * The shared list layout supplies the rvSimple, ivLeft and tvTitle views that onViewCreated
     * and getRecyclerView look up.
     */
    override fun getLayoutRes(): Int = R.layout.fragment_simple_list

    override fun withEventBus(): Boolean = true
}
