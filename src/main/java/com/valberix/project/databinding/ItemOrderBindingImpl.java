/*
 * Binds an order row to two variables, an OrderBean and a CourseBean. From the order it writes the
 * status text, formatted total price, order number and operation text, and from the course it
 * writes the title and observable course info. Setters and the course-info callback record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Bit 0x1 marks a new course-info
 * value, 0x2 a new course bean, 0x4 a new order and 0x8 a full refresh; 0x10 to 0x80 exist only
 * inside a single binding pass.
 */
package com.valberix.project.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are placed at fixed slots 7 to 10 of the
     * bindings array; slots 0 to 6 hold views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.rvTeachers, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.tvOrderDetail, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once into an array of 11 views, which the private constructor
        // then hands to the superclass or keeps in its own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used only for the course bean's course-info field
        // that executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[5]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[6]
            , (com.valberix.project.ux.components.SKLTextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.tvOperation.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit makes the first pass read every variable, even while
        // both are still null, so all bound views get a defined value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it is enough, because 0x8 is part of every
                // group mask (0xb, 0xa and 0xc) and so rebinds all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists while any dirty bit remains, that is, until executeBindings has
            // taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to setCourseBean and 35 to setOrder, and any other id returns false. An
        // object of the wrong type for either id throws ClassCastException at the cast.
        if (13 == variableId) {
            setCourseBean((com.valberix.project.backend.beans.CourseBean) variable);
        }
        else if (35 == variableId) {
            setOrder((com.valberix.project.backend.beans.OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseBean(@Nullable com.valberix.project.backend.beans.CourseBean CourseBean) {
        this.mCourseBean = CourseBean;
        synchronized(this) {
            // Bit 0x2 falls in masks 0xb and 0xa, so both the course info and the title are
            // reread; a null bean leaves both texts null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.valberix.project.backend.beans.OrderBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so only the order-derived texts and the operation
            // view's visibility are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, the course-info field; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseBeanCourseInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseBeanCourseInfo(androidx.databinding.ObservableField<java.lang.String> CourseBeanCourseInfo, int fieldId) {
        // An ObservableField reports a new value with field id 0. Only that case sets bit 0x1,
        // which appears only in mask 0xb, so just the course-info text is refreshed and the title
        // is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.CourseBean courseBean = mCourseBean;
        java.lang.String courseBeanTitle = null;
        java.lang.String courseBeanCourseInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> courseBeanCourseInfo = null;
        int orderStatus = 0;
        com.valberix.project.backend.beans.OrderBean order = mOrder;
        boolean isGoneStatus2 = false;
        java.lang.String orderStatusText = null;
        java.lang.String orderOrderNo = null;
        java.lang.String orderOperationText = null;
        java.lang.String orderTotalPrice = null;
        java.lang.String formatOrderTotalPrice0 = null;
        java.lang.String formatOrderOrderNo0 = null;

        // Mask 0xb covers a new course-info value, a new course bean or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {



                if (courseBean != null) {
                    // read courseBean.courseInfo
                    courseBeanCourseInfo = courseBean.getCourseInfo();
                }
                // Registering slot 0 moves the listener onto the current course-info field, or
                // drops it when the bean or field is null, so changes to a replaced bean's field
                // no longer trigger rebinds here.
                updateRegistration(0, courseBeanCourseInfo);


                if (courseBeanCourseInfo != null) {
                    // read courseBean.courseInfo.get()
                    courseBeanCourseInfoGet = courseBeanCourseInfo.get();
                }
            // The title is a plain getter, not observable, so only a new bean or a full refresh
            // (mask 0xa) rereads it.
            if ((dirtyFlags & 0xaL) != 0) {



                    if (courseBean != null) {
                        // read courseBean.title
                        courseBeanTitle = courseBean.getTitle();
                    }
            }
        }
        // The price and order number are formatted through string resources on every order pass;
        // with a null order, null is passed as the format argument.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null order all order strings stay null and the status stays 0.
                if (order != null) {
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.totalPrice
                    orderTotalPrice = order.getTotalPrice();

                    orderOperationText = order.getOperationText();
                    orderStatusText = order.getStatusText();
                    orderOrderNo = order.getOrderNo();
                }


                // read order.status == 2
                isGoneStatus2 = (orderStatus == 2);
            // Bit 0x80 marks status 2 and 0x40 any other status. Only 0x40 is tested later, so the
            // operation text is checked for emptiness only when the status is not 2.
            if((dirtyFlags & 0xcL) != 0) {
                if(isGoneStatus2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read @string/yuan_format(order.totalPrice)
                formatOrderTotalPrice0 = textView11.getResources().getString(R.string.yuan_format, orderTotalPrice);
                // read @string/order_no(order.orderNo)
                formatOrderOrderNo0 = textView8.getResources().getString(R.string.order_no, orderOrderNo);
        }
        boolean orderOperationTextEmpty = false;
        boolean orderOperationTextEmptyOrderOperationTextIsGoneStatus20 = false;
        // Null and "" both count as empty here.
        if ((dirtyFlags & 0x40L) != 0) {



                // read order.operationText.empty
                orderOperationTextEmpty = TextUtils.isEmpty(orderOperationText);
        }
        int orderOperationTextIsGoneStatus20ViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0xcL) != 0) {

                    // Worked values: status 2 gives GONE (8) whatever the text; status 1 with ""
                    // gives GONE; status 1 with non-empty text gives VISIBLE (0).
                    orderOperationTextEmptyOrderOperationTextIsGoneStatus20 = ((isGoneStatus2) ? (true) : (orderOperationTextEmpty));
            if((dirtyFlags & 0xcL) != 0) {
                if(orderOperationTextEmptyOrderOperationTextIsGoneStatus20) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (order.status == 2 ? true : order.operationText.empty) ? GONE : VISIBLE
                orderOperationTextIsGoneStatus20ViewGONEViewVISIBLE = ((orderOperationTextEmptyOrderOperationTextIsGoneStatus20) ? (8) : (0));
        }
        // Order-derived views are written only when the order bit or the full-refresh bit was set,
        // so a course-info change leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, formatOrderTotalPrice0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, formatOrderOrderNo0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperation, orderOperationText);
            this.tvOperation.setVisibility(orderOperationTextIsGoneStatus20ViewGONEViewVISIBLE);
        }
        // Course info is written on a field change, a new bean or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, courseBeanCourseInfoGet);
        }
        // The title is written only for a new bean or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, courseBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
