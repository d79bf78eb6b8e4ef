/*
 * Shows the result of a payment as one list: onCreate reads an order and a SKU id from the
 * arguments, and onViewCreated uses them, so it must run first. When an order is present the title
 * reads as success and the rows are a header, one row per course and a success menu. Without an
 * order the rows are the header and a failure menu with a re-enroll action. For each course with a
 * promotion, the fragment asks OrderViewModel for its status and may show PromotionActivityDialog.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.databinding.ItemOrderCourseBinding
import com.valberix.project.databinding.ItemPayFailedMenuBinding
import com.valberix.project.databinding.ItemPayResultBinding
import com.valberix.project.databinding.ItemPaySuccessMenuBinding
import com.valberix.project.router.startCourseDetail
import com.valberix.project.router.startUserCourseDetail
import com.valberix.project.ux.components.CourseTeachersComponent
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.dialogs.PromotionActivityDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.vm.OrderViewModel

class PaymentResultFragment : RecyclerViewFragment() {

    companion object {
        const val KYE_ORDER = "KYE_ORDER"
        const val ARGUMENT_SKUID = "ARGUMENT_SKUID"
    }

    /**
     * Null selects the failure path everywhere: the title, the menu rows and the promotion check.
     */
    private var mOrderBean: OrderBean? = null

    private var mOrderViewModel: OrderViewModel? = null

    /**
     * Stays 0 when the argument is missing, and is read only by the failure menu's re-enroll
     * action.
     */
    private var skuId: Long = 0

    /**
     * Uses view!!, so it is valid only between view creation and view destruction.
     */
    override fun getRecyclerView(): RecyclerView =
        view!!.findViewById<IndicatorRecyclerView>(R.id.rvContent)

    override fun getLayoutRes(): Int =
        R.layout.fragment_recycler_view

    private val mAdapter = createDataBingAdapter()

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * One component serves every course row: each row's nested teacher list is created once and
     * then rebound per item.
     */
    private val mCourseTeachersComponent = CourseTeachersComponent(-1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOrderBean = arguments?.getParcelable(KYE_ORDER)
        // getLong already returns 0 for a missing key, and the elvis operator covers the case of
        // no arguments bundle at all.
        skuId = arguments?.getLong(ARGUMENT_SKUID, 0L) ?: 0L
        // The ViewModel is stored under this instance's hash code string, not under the class's
        // default key.
        mOrderViewModel = ViewModelProviders.of(this, null).get(hashCode().toString(), OrderViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = if (mOrderBean != null) "支付成功" else "支付失败"
        this.view!!.findViewById<SKLTextView>(R.id.tvTitle).text = title
        this.view!!.findViewById<ImageView>(R.id.ivLeft).throttleClick { finish() }

        checkPromotionActivity()

        // Rows appear in the order these bindData calls are made.
        mAdapter.onBind {
            // One Any() item is passed, so the header gets a single row that shows the same title
            // as the toolbar.
            bindData(R.layout.item_pay_result, null, { binding, _, _ ->
                (binding as? ItemPayResultBinding)?.let {
                    it.value = title
                }
            }, Any())
            mOrderBean?.let { orderBean ->
                bindData(R.layout.item_order_course,
                        { binding ->
                            (binding as? ItemOrderCourseBinding)?.let {
                                // The creation callback builds the nested teacher list with the
                                // shared view pool, and the bind callback below only fills it.
                                mCourseTeachersComponent.create(it.rvTeachers, recyclerViewPool)
                            }
                        }, { binding, _, item ->
                    (binding as? ItemOrderCourseBinding)?.let {
                        it.course = item
                        // The item is the bound course entry, so its teachersInfo fills that row's
                        // nested list.
                        mCourseTeachersComponent.bind(this@PaymentResultFragment, item.teachersInfo, it.rvTeachers)
                    }
                }, *orderBean.courseInfo.toTypedArray())
                bindData(R.layout.item_pay_success_menu, null, { binding, _, _ ->
                    (binding as? ItemPaySuccessMenuBinding)?.let {
                        // Opens the detail page for the order's own course skuId, not for the
                        // skuId argument.
                        it.tvCourse.throttleClick { startUserCourseDetail(orderBean.course.skuId) }
                        it.tvGroup.throttleClick {
                            // The dialog is shown on childFragmentManager, which scopes it to this
                            // fragment.
                            CoursesServiceDialog()
                                    .setHeadImg(R.drawable.icon_class)
                                    .setTitle(getString(R.string.dialog_enter_class_group))
                                    .setSecondTitle(getString(R.string.dialog_class_group_second_title))
                                    .setBottomContent(getString(R.string.dialog_class_group_bottom_content))
                                    .setQrCodeByUrl("http://static.courses.example/images/qrcodes/consultant/after_order.png")
                                    .show(childFragmentManager)
                        }
                    }
                }, Any())
            }
            if (mOrderBean == null) {
                bindData(R.layout.item_pay_failed_menu, null, { binding, _, _ ->
                    (binding as? ItemPayFailedMenuBinding)?.let {
                        // If no ARGUMENT_SKUID was passed, this opens the course detail with id 0.
                        it.tvReEnroll.throttleClick { startCourseDetail(skuId, true) }
                    }
                }, Any())
            }
        }
    }

    private fun  checkPromotionActivity(){
        mOrderBean?.let {bean->
            bean.courseInfo.forEach {
                if(!TextUtils.isEmpty(it.promotion)){
                    mOrderViewModel?.fetchPromotionStatus(it.promotion,{data->
                        if(data != null && data.isNotEmpty()){
                            // Only the first returned record is compared, and the dialog appears
                            // only when its orderCode equals this order's number.
                            if(data[0].orderCode == mOrderBean?.orderNo){
                                PromotionActivityDialog().show(childFragmentManager)
                            }
                        }
                    },{e->
                        if(e is InternalException){
                            // error code 18404 still shows the promotion dialog
                            if( e.code != null && e.code == 18404){
                                PromotionActivityDialog().show(childFragmentManager)
                            }
                        }
                    })
                }}
        }
    }
}
