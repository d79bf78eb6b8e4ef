/*
 * Binds a CourseBean to a course row: the title goes to tvCourseName and the observable
 * scheduleInfo field to tvDatePeriod. setCourse and the scheduleInfo callback set dirty bits and
 * request a rebind, and executeBindings rewrites only the views those bits cover. Bit 0x1 marks a
 * new scheduleInfo value, 0x2 a new course and 0x4 a full refresh.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemOrderCourseBindingImpl extends ItemOrderCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only rvTeachers is located by id, at slot 3; slots 0 to 2 come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvTeachers, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-slot array holds the root and the three views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the course's scheduleInfo field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvDatePeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x7 and 0x6, so the next pass writes both texts.
                mDirtyFlags = 0x4L;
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
        // Only id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setCourse((com.valberix.project.backend.beans.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.valberix.project.backend.beans.CourseBean Course) {
        this.mCourse = Course;
        synchronized(this) {
            // 0x2 falls in both masks, so a new course rereads the title and the schedule field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseScheduleInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseScheduleInfo(androidx.databinding.ObservableField<java.lang.String> CourseScheduleInfo, int fieldId) {
        // A new scheduleInfo value arrives as field id 0 and sets 0x1, which appears only in mask
        // 0x7, so only tvDatePeriod is rewritten.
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
        // Snapshotting and clearing under the lock preserves bits that setters set while this pass
        // runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.CourseBean course = mCourse;
        androidx.databinding.ObservableField<java.lang.String> courseScheduleInfo = null;
        java.lang.String courseScheduleInfoGet = null;
        java.lang.String courseTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (course != null) {
                    // read course.scheduleInfo
                    courseScheduleInfo = course.getScheduleInfo();
                }
                // Slot 0 tracks the current course's scheduleInfo field and is released when the
                // course or field is null.
                updateRegistration(0, courseScheduleInfo);


                if (courseScheduleInfo != null) {
                    // read course.scheduleInfo.get()
                    courseScheduleInfoGet = courseScheduleInfo.get();
                }
            // The title is not observable, so it is reread only for a new course or a full
            // refresh.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (course != null) {
                        // read course.title
                        courseTitle = course.getTitle();
                    }
            }
        }
        // With a null course both texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, courseTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDatePeriod, courseScheduleInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
