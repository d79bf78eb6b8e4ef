/*
 * Binds a CourseBean to item_expire_course: the plain label and title go into tvCourseLabel and
 * tvCourseName, and two observable string fields, scheduleInfo and expireTime, go into
 * tvDatePeriod and tvPeriod. Each observable field is registered as a local field (ids 0 and 1),
 * and its change callback sets only its own dirty bit. Bit 0x4 marks a new bean and 0x8 a full
 * invalidation. executeBindings masks these four bits so that only the texts whose inputs changed
 * are rewritten.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.BR;
import com.valberix.project.R;

public class ItemExpireCourseBindingImpl extends ItemExpireCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views without expressions are found by id; the four bound text views take
        // slots 1 to 4, and slot 0 is the root.
        sViewsWithIds.put(R.id.ivPeriod, 5);
        sViewsWithIds.put(R.id.tvEvaluate, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExpireCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExpireCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the registrations at ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[6]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseLabel.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvDatePeriod.setTag(null);
        this.tvPeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit; it falls inside every mask used in executeBindings,
            // so each text is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setBean((com.valberix.project.backend.beans.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.valberix.project.backend.beans.CourseBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets only bit 0x4, so the next pass rereads label, title and both observable fields
            // from the new bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the id passed to updateRegistration, so 0 is always scheduleInfo
                // and 1 is always expireTime.
                return onChangeBeanScheduleInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeanExpireTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanScheduleInfo(androidx.databinding.ObservableField<java.lang.String> BeanScheduleInfo, int fieldId) {
        // ObservableField reports its value changes with BR._all, so only that id marks the field
        // dirty; any other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanExpireTime(androidx.databinding.ObservableField<java.lang.String> BeanExpireTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.CourseBean bean = mBean;
        java.lang.String courseBeanScheduleInfoGet = null;
        java.lang.String courseBeanExpireTimeGet = null;
        java.lang.String beanLabel = null;
        java.lang.String beanTitle = null;

        // 0xf means at least one of the four bits is set; with no bits set, nothing is read or
        // written.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is bean or invalidate-all; label and title are plain getters, so a change on an
            // observable field alone does not reread them.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (bean != null) {
                        // read bean.label
                        beanLabel = bean.getLabel();
                        // read bean.title
                        beanTitle = bean.getTitle();
                    }
            }
            // 0xd is scheduleInfo, bean or invalidate-all. For example, after
            // scheduleInfo.set(...) the flags are 0x1: 0x1 & 0xd is nonzero, while 0x1 & 0xc and
            // 0x1 & 0xe are zero, so only tvDatePeriod is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> beanScheduleInfo = null;
                    if (bean != null) {
                        // read bean.scheduleInfo
                        beanScheduleInfo = bean.getScheduleInfo();
                    }
                    // Moves the listener at id 0 to the current bean's field, or removes it when
                    // that field is null, so changes to a field of an earlier bean no longer mark
                    // this binding dirty.
                    updateRegistration(0, beanScheduleInfo);

                    if (beanScheduleInfo != null) {
                        // read bean.scheduleInfo.get()
                        courseBeanScheduleInfoGet = beanScheduleInfo.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> beanExpireTime = null;
                    if (bean != null) {
                        // read bean.expireTime
                        beanExpireTime = bean.getExpireTime();
                    }
                    // Same registration step for expireTime at id 1, so that field's change
                    // callback sets bit 0x2.
                    updateRegistration(1, beanExpireTime);

                    if (beanExpireTime != null) {
                        // read bean.expireTime.get()
                        courseBeanExpireTimeGet = beanExpireTime.get();
                    }
            }
        }
        // A null bean leaves beanLabel and beanTitle null, and those null values are passed to
        // both text views.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseLabel, beanLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, beanTitle);
        }
        // courseBeanScheduleInfoGet stays null when the bean or its scheduleInfo field is missing.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDatePeriod, courseBeanScheduleInfoGet);
        }
        // 0xe is expireTime, bean or invalidate-all, matching the block that computed
        // courseBeanExpireTimeGet.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, courseBeanExpireTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.scheduleInfo
        flag 1 (0x2L): bean.expireTime
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
