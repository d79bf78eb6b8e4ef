/*
 * Binds a course card to a CourseBean and a nullable hidePrice Boolean, copying texts and choosing
 * visibilities for the card's views. Setters and the listener on the bean's observable courseInfo
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later snapshots and clears
 * those bits, recomputes just the values whose inputs changed and writes them out. Bit 0x1 stands
 * for courseInfo, 0x2 for hidePrice, 0x4 for the bean and 0x8 for a full refresh, and each group
 * of views is keyed to a mask of these bits, so the mask tests must stay in step with the bits the
 * setters set.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemCourseCardBindingImpl extends ItemCourseCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id take slots 9 to 13 of the bindings array; slots 0 to 8 hold the
        // views whose binding tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPeriod, 9);
        sViewsWithIds.put(R.id.textView14, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.vFooter, 12);
        sViewsWithIds.put(R.id.rvTeachers, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Price block; visible only when showOperation is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Promotion image; gone when bean.promotion is null or empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;

    public ItemCourseCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 14-slot array, one slot per tagged or id-mapped
        // view, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observable fields, here bean.courseInfo as local field 0.
        // Each cast reads a fixed slot, so editing an index changes which view fills which field,
        // and a mismatched view type makes the cast throw ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.valberix.project.ux.components.SKLTextView) bindings[10]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[6]
            , (com.valberix.project.ux.components.SKLTextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for binding, so the view keeps no binding marker
        // once mapped.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCourseLabel.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvDatePeriod.setTag(null);
        this.tvOperation.setTag(null);
        this.tvOriginal.setTag(null);
        this.tvPrice.setTag(null);
        // Links root to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Triggers the first full bind; it also replaces the all-ones starting value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 falls inside every mask executeBindings tests
                // (0xc, 0xd, 0xe, 0xf), so this bit alone recomputes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 routes to setHidePrice and 33 to setBean; any other id changes nothing and returns
        // false. A value of the wrong type makes the cast throw ClassCastException.
        if (44 == variableId) {
            setHidePrice((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setBean((com.valberix.project.backend.beans.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidePrice(@Nullable java.lang.Boolean HidePrice) {
        // Only the dirty bit is written under the lock; a null value is allowed and later unboxes
        // to false.
        this.mHidePrice = HidePrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of bindable id 44, then schedules executeBindings instead of binding
        // right away.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.valberix.project.backend.beans.CourseBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x4 lies in masks 0xc, 0xd and 0xe, so a new bean refreshes every bean-driven view
            // and re-registers the courseInfo listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by updateRegistration in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanCourseInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanCourseInfo(androidx.databinding.ObservableField<java.lang.String> BeanCourseInfo, int fieldId) {
        // Only fieldId 0 marks courseInfo dirty; returning true makes the caller schedule a
        // rebind, while false leaves the binding untouched.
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
        synchronized(this) {
            // Copy and reset under the lock so that a setter running during this pass sets fresh
            // bits for the next pass rather than having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once and every later step works on these locals, so a setter call
        // mid-pass cannot mix old and new inputs within one pass.
        java.lang.Boolean hidePrice = mHidePrice;
        com.valberix.project.backend.beans.CourseBean bean = mBean;
        java.lang.String beanOriginalPrice = null;
        boolean beanShowPrice = false;
        androidx.databinding.ObservableField<java.lang.String> beanCourseInfo = null;
        java.lang.String beanCourseInfoGet = null;
        java.lang.String beanPromotion = null;
        java.lang.String beanLabel = null;
        java.lang.String beanPriceInfoPrice = null;
        java.lang.String beanTitle = null;
        com.valberix.project.backend.beans.PriceBean beanPriceInfo = null;
        boolean textUtilsIsEmptyBeanPromotion = false;
        boolean textUtilsIsEmptyBeanOriginalPrice = false;
        int promotionVisibility = 0;
        int originalPriceVisibility = 0;
        boolean beanTypeInt1 = false;
        boolean hidePriceGetValue = false;
        boolean beanTypeInt1OrHidePrice = false;
        boolean beanShowPriceNot = false;
        boolean showOperation = false;
        int operationVisibility = 0;
        int priceVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // Bean changed or full refresh. With a null bean every text stays null, and
                // TextUtils.isEmpty treats null as empty.
                if ((dirtyFlags & 0xcL) != 0) {
                    if(bean != null) {
                        // read bean.promotion
                        beanPromotion = bean.getPromotion();
                        // read bean.originalPrice
                        beanOriginalPrice = bean.getOriginalPrice();
                        // read bean.label
                        beanLabel = bean.getLabel();
                        // read bean.title
                        beanTitle = bean.getTitle();
                        // read bean.priceInfo
                        beanPriceInfo = bean.getPriceInfo();
                    }


                    // read TextUtils.isEmpty(bean.promotion)
                    textUtilsIsEmptyBeanPromotion = android.text.TextUtils.isEmpty(beanPromotion);
                    // read TextUtils.isEmpty(bean.originalPrice)
                    textUtilsIsEmptyBeanOriginalPrice = android.text.TextUtils.isEmpty(beanOriginalPrice);
                if((dirtyFlags & 0xcL) != 0) {
                    if(textUtilsIsEmptyBeanPromotion) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(textUtilsIsEmptyBeanOriginalPrice) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // A null priceInfo leaves the price text null. 8 is View.GONE and 0 is
                    // View.VISIBLE: a null or empty promotion gives 8 and hides the promotion
                    // image, any non-empty promotion gives 0, and the original price follows the
                    // same rule.
                    if (beanPriceInfo != null) {
                        // read bean.priceInfo.price
                        beanPriceInfoPrice = beanPriceInfo.getPrice();
                    }
                    // read TextUtils.isEmpty(bean.promotion) ? 8 : 0
                    promotionVisibility = ((textUtilsIsEmptyBeanPromotion) ? (8) : (0));
                    // read TextUtils.isEmpty(bean.originalPrice) ? 8 : 0
                    originalPriceVisibility = ((textUtilsIsEmptyBeanOriginalPrice) ? (8) : (0));
            }
            // courseInfo changed, bean changed or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if(bean != null) {
                        // read bean.courseInfo
                        beanCourseInfo = bean.getCourseInfo();
                    }
                    // Moves the local-field-0 listener to the current courseInfo so later set
                    // calls reach onChangeBeanCourseInfo; a null bean passes null, which leaves
                    // nothing registered.
                    updateRegistration(0, beanCourseInfo);


                    if (beanCourseInfo != null) {
                        // read bean.courseInfo.get()
                        beanCourseInfoGet = beanCourseInfo.get();
                    }
            }
            // hidePrice changed, bean changed or full refresh. A null bean counts as type 0, so
            // beanTypeInt1 is false.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read (bean.type) == (1)
                    beanTypeInt1 = (((bean != null) ? (bean.getType()) : (0))) == (1);
                if((dirtyFlags & 0xeL) != 0) {
                    // 0x2000 records type 1, which alone forces showOperation; 0x1000 records that
                    // hidePrice must be read next.
                    if(beanTypeInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // hidePrice is unboxed only when the type check failed; safeUnbox maps null to false.
        if((dirtyFlags & 0x1000L) != 0) {

                // read hidePrice.getValue()
                hidePriceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(hidePrice);
        }

        // type == 1 or hidePrice; when this is false, bit 0x4000 asks for bean.showPrice below.
        if ((dirtyFlags & 0xeL) != 0) {

                // read (bean.type) == (1) ? true : hidePrice.getValue()
                beanTypeInt1OrHidePrice = ((beanTypeInt1) ? (true) : (hidePriceGetValue));
            if((dirtyFlags & 0xeL) != 0) {
                if(beanTypeInt1OrHidePrice) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // With a null bean showPrice stays false, so beanShowPriceNot is true and the operation
        // view wins.
        if((dirtyFlags & 0x4000L) != 0) {

                if (bean != null) {
                    // read bean.showPrice
                    beanShowPrice = bean.isShowPrice();
                }
                // read !bean.showPrice
                beanShowPriceNot = !beanShowPrice;
        }

        // showOperation = type == 1 || hidePrice || !showPrice. Example: type 2, hidePrice null
        // and showPrice true give false, so the price block shows and tvOperation is gone; a null
        // bean with hidePrice false gives true.
        if ((dirtyFlags & 0xeL) != 0) {

                // read (bean.type) == (1) || hidePrice.getValue() ? true : !bean.showPrice
                showOperation = ((beanTypeInt1OrHidePrice) ? (true) : (beanShowPriceNot));
            if((dirtyFlags & 0xeL) != 0) {
                if(showOperation) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // the operation view replaces the price block
                operationVisibility = ((showOperation) ? (0) : (8));
                // The two visibilities are always inverse, so exactly one of the price block and
                // tvOperation is shown.
                priceVisibility = ((showOperation) ? (8) : (0));
        }

        // Each write group uses the mask of the step that computed its values, so a hidePrice
        // change alone (0x2) rewrites only these two visibilities.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView5.setVisibility(priceVisibility);
            this.tvOperation.setVisibility(operationVisibility);
        }
        // Reached only on a bean change or full refresh, since 0x1 and 0x2 lie outside 0xc; the
        // original price is still written as text when its view is set to gone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView8.setVisibility(promotionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseLabel, beanLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginal, beanOriginalPrice);
            this.tvOriginal.setVisibility(originalPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanPriceInfoPrice);
        }
        // A courseInfo change alone (0x1) rewrites only tvDatePeriod, which gets null when the
        // bean or its courseInfo is null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDatePeriod, beanCourseInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.courseInfo
        flag 1 (0x2L): hidePrice
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): showOperation ? 8 : 0
        flag 5 (0x20L): showOperation ? 8 : 0
        flag 6 (0x40L): showOperation ? 0 : 8
        flag 7 (0x80L): showOperation ? 0 : 8
        flag 8 (0x100L): TextUtils.isEmpty(bean.promotion) ? 8 : 0
        flag 9 (0x200L): TextUtils.isEmpty(bean.promotion) ? 8 : 0
        flag 10 (0x400L): TextUtils.isEmpty(bean.originalPrice) ? 8 : 0
        flag 11 (0x800L): TextUtils.isEmpty(bean.originalPrice) ? 8 : 0
        flag 12 (0x1000L): (bean.type) == (1) ? true : hidePrice.getValue()
        flag 13 (0x2000L): (bean.type) == (1) ? true : hidePrice.getValue()
        flag 14 (0x4000L): (bean.type) == (1) || hidePrice.getValue() ? true : !bean.showPrice
        flag 15 (0x8000L): (bean.type) == (1) || hidePrice.getValue() ? true : !bean.showPrice
    flag mapping end*/
}
