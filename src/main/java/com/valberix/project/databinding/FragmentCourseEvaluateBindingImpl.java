/*
 * Binds the course-evaluation layout: the course title and its observable words reminder fill two
 * text views, and the commented flag shows or hides an inner LinearLayout. Setters and the
 * reminder field's listener set bits in mDirtyFlags, named in the flag mapping at the end.
 * executeBindings takes and clears them under the lock and updates only the views whose bits are
 * set. Each pass also moves the field listener, through updateRegistration, onto whatever reminder
 * field the current course returns.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class FragmentCourseEvaluateBindingImpl extends FragmentCourseEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the ids below belong to views with no expressions, placed in slots
        // 4 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTeachers, 4);
        sViewsWithIds.put(R.id.textView18, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.view9, 7);
        sViewsWithIds.put(R.id.etEvaluate, 8);
        sViewsWithIds.put(R.id.tvEvaluate, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCourseEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 3 hold the bound views: root, inner layout, title text and reminder text. The 1
     * passed to super reserves one observable-field slot, used for the reminder.
     */
    private FragmentCourseEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[8]
                , (com.willy.ratingbar.ScaleRatingBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.valberix.project.ux.components.SKLTextView) bindings[2]
                , (com.valberix.project.ux.components.SKLTextView) bindings[5]
                , (com.valberix.project.ux.components.SKLTextView) bindings[3]
                , (com.valberix.project.ux.components.SKLTextView) bindings[9]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView15.setTag(null);
        this.textView35.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit, which every mask in executeBindings includes, so all three
     * views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 26 goes to setIsCommented and 30 to setCourse; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setIsCommented((Boolean) variable);
        } else if (30 == variableId) {
            setCourse((com.valberix.project.backend.beans.CourseBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 marks the flag dirty before listeners are notified and a rebind is scheduled.
     */
    @Override
    public void setIsCommented(@Nullable Boolean IsCommented) {
        this.mIsCommented = IsCommented;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setCourse(@Nullable com.valberix.project.backend.beans.CourseBean Course) {
        this.mCourse = Course;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Slot 0 is the course's wordsReminder field, registered in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCourseWordsReminder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the reminder dirty and returns true; any other id is ignored.
     */
    private boolean onChangeCourseWordsReminder(androidx.databinding.ObservableField<java.lang.String> courseWordsReminder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> courseWordsReminder = null;
        boolean isCommented = false;
        int isCommentedViewVISIBLEViewGONE = 0;
        com.valberix.project.backend.beans.CourseBean course = mCourse;
        java.lang.String courseWordsReminderGet = null;
        java.lang.Boolean isCommented1 = mIsCommented;
        java.lang.String courseTitle = null;

        // 0xa is the isCommented bit or invalidate-all. A null isCommented unboxes to false, which
        // gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {


            // read safeUnbox(isCommented)
            isCommented = androidx.databinding.ViewDataBinding.safeUnbox(isCommented1);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isCommented) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read ((isCommented) ? (View.VISIBLE) : (View.GONE))
            isCommentedViewVISIBLEViewGONE = ((isCommented) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd covers the reminder field, the course and invalidate-all, but the title is read only
        // under 0xc, so a change to the reminder alone re-reads the reminder text and leaves the
        // title alone.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                if (course != null) {
                    // read course.title
                    courseTitle = course.getTitle();
                }
            }
            if (course != null) {
                // read course.wordsReminder
                courseWordsReminder = course.getWordsReminder();
            }

            // Moves the slot-0 listener to this reminder field; with a null course the field is
            // null and the slot is cleared.
            updateRegistration(0, courseWordsReminder);


            if (courseWordsReminder != null) {
                // read course.wordsReminder.get()
                courseWordsReminderGet = courseWordsReminder.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(isCommentedViewVISIBLEViewGONE);
        }
        // Example: calling set on the reminder field raises only bit 0x1, so this title update is
        // skipped while the reminder text below is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, courseTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, courseWordsReminderGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course.wordsReminder
        flag 1 (0x2L): isCommented
        flag 2 (0x4L): course
        flag 3 (0x8L): null
        flag 4 (0x10L): isCommented is false
        flag 5 (0x20L): isCommented is true
    flag mapping end*/
}
