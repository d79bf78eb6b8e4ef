/*
 * Binds a CourseBean to the course detail item: title and label are copied directly, while
 * scheduleInfo and expireTime are ObservableFields watched as local fields 0 and 1, so a change to
 * either alone refreshes just its text view. Setters and field listeners only OR bits into
 * mDirtyFlags (0x1 scheduleInfo, 0x2 expireTime, 0x4 bean, 0x8 full refresh) and request a rebind.
 * executeBindings snapshots and clears the bits, reads only the inputs whose mask matches and
 * rewrites the matching text views.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemCourseDetailBindingImpl extends ItemCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivPeriod, tvEvaluate and tvClassGroup are found by id into slots 5 to 7; executeBindings
        // writes nothing to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPeriod, 5);
        sViewsWithIds.put(R.id.tvEvaluate, 6);
        sViewsWithIds.put(R.id.tvClassGroup, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 to 4 for tagged views, 5 to 7 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of watched observable fields. Arguments follow the constructor's
        // parameter order, not slot order: tvPeriod takes slot 4 but comes last.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.valberix.project.ux.components.SKLTextView) bindings[7]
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
        // Starts the first full bind and replaces the all-ones starting value of mDirtyFlags with
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three write masks (0xc, 0xd, 0xe), so it alone refreshes
                // every text view.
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
        // Only id 33 is accepted; any other id changes nothing and returns false.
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
            // 0x4 sits in every write mask, so a new bean rewrites all four text views and
            // re-registers both observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 for scheduleInfo, 1 for expireTime.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanScheduleInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeanExpireTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanScheduleInfo(androidx.databinding.ObservableField<java.lang.String> BeanScheduleInfo, int fieldId) {
        // Only fieldId 0 sets the bit; returning true makes the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanExpireTime(androidx.databinding.ObservableField<java.lang.String> BeanExpireTime, int fieldId) {
        if (fieldId == 0) {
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
            // Snapshot and reset under the lock, so bits set by a setter during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanLabel = null;
        com.valberix.project.backend.beans.CourseBean bean = mBean;
        androidx.databinding.ObservableField<java.lang.String> beanScheduleInfo = null;
        java.lang.String beanExpireTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanExpireTime = null;
        java.lang.String beanScheduleInfoGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Bean change or full refresh; with a null bean title and label stay null.
                if ((dirtyFlags & 0xcL) != 0) {
                    if(bean != null) {
                        // read bean.title
                        beanTitle = bean.getTitle();
                        // read bean.label
                        beanLabel = bean.getLabel();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if(bean != null) {
                        // read bean.scheduleInfo
                        beanScheduleInfo = bean.getScheduleInfo();
                    }
                    // Moves the local-field-0 listener to the current scheduleInfo; a null bean
                    // passes null and leaves nothing registered.
                    updateRegistration(0, beanScheduleInfo);


                    if (beanScheduleInfo != null) {
                        // read bean.scheduleInfo.get()
                        beanScheduleInfoGet = beanScheduleInfo.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if(bean != null) {
                        // read bean.expireTime
                        beanExpireTime = bean.getExpireTime();
                    }
                    // Same for expireTime on local field 1, so its set calls reach
                    // onChangeBeanExpireTime.
                    updateRegistration(1, beanExpireTime);


                    if (beanExpireTime != null) {
                        // read bean.expireTime.get()
                        beanExpireTimeGet = beanExpireTime.get();
                    }
            }
        }
        // Writes are keyed like the reads: dirty bit 0x2 matches only 0xe, so an expireTime change
        // rewrites tvPeriod alone, and 0x1 matches only 0xd for tvDatePeriod.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseLabel, beanLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, beanTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDatePeriod, beanScheduleInfoGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, beanExpireTimeGet);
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
