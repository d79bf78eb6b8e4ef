/*
 * Keeps a course section row in step with two variables: a SectionBean that fills three text
 * views, and a Boolean that controls the visibility of a fourth view. Each setter stores its
 * value, sets its own dirty bit, notifies observers and asks for a rebind. Later, executeBindings
 * takes and clears the bits under the object's lock and writes only the views whose inputs
 * changed. The constructor calls invalidateAll, which sets bit 0x4. Both masks 0x5 and 0x6 contain
 * that bit, so the first pass writes every view.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds a SectionBean (number, title, sub info) and hides the divider on the last row.
 */
public class ItemCourseSectionBindingImpl extends ItemCourseSectionBinding  {

    /**
     * Both stay null, which tells mapBindings there are no included layouts and no views mapped by
     * id to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCourseSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of five views, indexed 0 to 4, which the
        // private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCourseSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; there are none, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only marks the view for mapBindings, so it is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so a later lookup or bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because bit 0x4 alone satisfies
                // both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setter or invalidateAll has set a bit that executeBindings has not yet
        // consumed.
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
        // Routes a variable id to its typed setter. An unknown id leaves variableSet false, so the
        // caller learns that the variable is not part of this layout. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.schedule == variableId) {
            setSchedule((com.valberix.project.backend.beans.SectionBean) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchedule(@Nullable com.valberix.project.backend.beans.SectionBean Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x1 marks only the three text views for rewrite; view 4 is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Bit 0x2 marks only view 4's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs during this pass
        // sets a fresh bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals, so one pass works on a single snapshot of the
        // variables.
        com.valberix.project.backend.beans.SectionBean schedule = mSchedule;
        java.lang.Boolean isLast = mIsLast;
        java.lang.String scheduleNumber = null;
        java.lang.String scheduleTitle = null;
        java.lang.CharSequence scheduleSubInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast = false;
        int isLastViewGONEViewVISIBLE = 0;

        // For example, setSchedule alone leaves dirtyFlags at 0x1. Then 0x1 & 0x5 is nonzero, so
        // this block runs, while 0x1 & 0x6 is 0, so the visibility block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null schedule leaves all three values null, so the text views are cleared
                // rather than left with old text.
                if (schedule != null) {
                    // read schedule.number
                    scheduleNumber = schedule.getNumber();
                    // read schedule.title
                    scheduleTitle = schedule.getTitle();
                    // read schedule.subInfo
                    scheduleSubInfo = schedule.getSubInfo();
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset isLast leaves view 4 VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isLast)
                androidxDatabindingViewDataBindingSafeUnboxIsLast = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
                // read isLast ? View.GONE : View.VISIBLE
                isLastViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, scheduleNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scheduleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, scheduleSubInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE takes view 4 out of the layout entirely, so it leaves no blank space.
            this.mboundView4.setVisibility(isLastViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): isLast
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
