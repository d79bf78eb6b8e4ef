/*
 * Binds the grade layout to bean and member. mapBindings fills five slots: the root and two text
 * views without an id are kept here, while tvTitle and rvSubject go to ItemMemberGradeBinding.
 * Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings then
 * takes the bits under the lock and updates only the views whose inputs changed. Neither value is
 * observed, so an edit inside bean or member shows only after its setter runs again.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows the picked subjects of the bean, and the change-grade hint unless the member has an
 * active course (isMember and courseStatus other than 2), as the tvTitle click handler allows.
 */
public class ItemMemberGradeBindingImpl extends ItemMemberGradeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTitle and rvSubject take slots 3 and 4. Slots 1 and 2 hold the two views without an id
        // that executeBindings updates.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvSubject, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMemberGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMemberGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit. It belongs to both masks in executeBindings (0x5 for
                // bean, 0x6 for member), so one call refreshes both views without setting 0x1 or
                // 0x2.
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
        // Lets a caller set a value by BR id; any other id stores nothing and returns false.
        if (BR.bean == variableId) {
            setBean((com.valberix.project.backend.beans.LearnCardSubmitBean) variable);
        }
        else if (BR.member == variableId) {
            setMember((com.valberix.project.backend.beans.MemberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.valberix.project.backend.beans.LearnCardSubmitBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 marks bean. The OR keeps bits from calls not yet bound: setMember then setBean
            // leaves 0x3, and both views refresh in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that bean changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setMember(@Nullable com.valberix.project.backend.beans.MemberBean Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case list is empty because no observable is registered, so a field change here never
        // forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter call during this pass
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.LearnCardSubmitBean bean = mBean;
        com.valberix.project.backend.beans.MemberBean member = mMember;
        java.lang.String beanExtraContent = null;
        boolean memberIsMember = false;
        int memberCourseStatus = 0;
        int memberIsMemberMemberCourseStatus2ViewGONEViewVISIBLE = 0;

        // Mask 0x5 means bean changed or everything was invalidated. A null bean leaves
        // beanExtraContent null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bean != null) {
                    // read bean.extraContent
                    beanExtraContent = bean.getExtraContent();
                }
        }
        // Mask 0x6 means member changed or everything was invalidated. For example, isMember true
        // with courseStatus 1 gives GONE, while courseStatus 2 or isMember false gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null member keeps isMember false and courseStatus 0, so the view is VISIBLE.
                if (member != null) {
                    // read member.isMember()
                    memberIsMember = member.isMember();
                    // read member.courseStatus
                    memberCourseStatus = member.getCourseStatus();
                }
                // read member.isMember() && member.courseStatus != 2 ? View.GONE : View.VISIBLE
                memberIsMemberMemberCourseStatus2ViewGONEViewVISIBLE = ((memberIsMember && memberCourseStatus != 2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility is set only under 0x6, so a setBean call alone leaves it as it was.
            this.mboundView1.setVisibility(memberIsMemberMemberCourseStatus2ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter leaves the view untouched when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanExtraContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): member
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
