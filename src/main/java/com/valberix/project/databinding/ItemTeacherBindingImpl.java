/*
 * Shows a teacher's avatar, formatted name and title, and hides or shows the name and title
 * according to the isNameShown flag. Each setter sets its own dirty bit, 0x1 for the teacher and
 * 0x2 for isNameShown, and requests a rebind. executeBindings snapshots and clears the bits. It
 * updates the texts and avatar when the teacher bit or the all-views bit is set (mask 0x5), and
 * the visibility when the flag bit or the all-views bit is set (mask 0x6). invalidateAll sets 0x4,
 * which lies in both masks.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemTeacherBindingImpl extends ItemTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All four views are bound, so no id-only slots are needed and mapBindings fills only
        // slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView3;

    public ItemTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the avatar, slot 0 the root, slot 2 the name text and slot 3 the title text.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.simpleDraweeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, so the first pass formats the name and, while
                // isNameShown is still null, hides both texts.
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
        // Ids 21 and 42 map to the two setters and any other id returns false. A value of the
        // wrong type fails its cast.
        if (21 == variableId) {
            setTeacher((com.valberix.project.backend.beans.TeacherBean) variable);
        }
        else if (42 == variableId) {
            setIsNameShown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable com.valberix.project.backend.beans.TeacherBean Teacher) {
        // The field is written before the bit, so a rebind that sees 0x1 reads the new teacher.
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsNameShown(@Nullable java.lang.Boolean IsNameShown) {
        // Only bit 0x2 changes here, so toggling visibility neither reformats the name nor reloads
        // the avatar.
        this.mIsNameShown = IsNameShown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because neither variable is observed, so changes inside the TeacherBean
        // need setTeacher to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a setter that runs during the view
            // updates leaves its bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.TeacherBean teacher = mTeacher;
        java.lang.Boolean isNameShown = mIsNameShown;
        java.lang.String teacherGetHeader = null;
        int nameVisibility = 0;
        java.lang.String teacherGetTitle = null;
        java.lang.String MboundView2ResourcesGetStringR_stringTeacher_formatTeacherGetName = null;
        java.lang.String teacherGetName = null;

        // 0x5 is the teacher bit plus the all-views bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null teacher leaves the header, name and title null, but the name string below
                // is still built from teacher_format with a null argument.
                if (teacher != null) {
                    // read teacher.getHeader()
                    teacherGetHeader = teacher.getHeader();
                    // read teacher.getName()
                    teacherGetName = teacher.getName();
                    // read teacher.getTitle()
                    teacherGetTitle = teacher.getTitle();
                }

                // read mboundView2.getResources().getString(R.string.teacher_format, teacher.getName())
                MboundView2ResourcesGetStringR_stringTeacher_formatTeacherGetName = mboundView2.getResources().getString(R.string.teacher_format, teacherGetName);
        }
        // safeUnbox turns a null Boolean into false, so an unset flag hides the texts. For
        // example, setIsNameShown(true) gives flags of 0x2; since 0x2 & 0x6 is nonzero, only the
        // visibility block runs and both texts become VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(IsNameShown)
                boolean IsNameShownSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNameShown);
            if((dirtyFlags & 0x6L) != 0) {
                if(IsNameShownSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(IsNameShown) ? View.VISIBLE : View.GONE
                nameVisibility = IsNameShownSafeUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, MboundView2ResourcesGetStringR_stringTeacher_formatTeacherGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherGetTitle);
            // The avatar is loaded through loadAvatar using the teacher's header value, which is
            // null when the teacher is null.
            com.valberix.project.media.image.FrescoConvenience.loadAvatar(this.simpleDraweeView, teacherGetHeader);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The name and the title always share one visibility value.
            this.mboundView2.setVisibility(nameVisibility);
            this.mboundView3.setVisibility(nameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): isNameShown
        flag 2 (0x4L): null
        flag 3 (0x8L): isNameShown false
        flag 4 (0x10L): isNameShown true
    flag mapping end*/
}
