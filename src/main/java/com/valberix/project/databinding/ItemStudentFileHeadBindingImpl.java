/*
 * Binds a StudentFile to a head row. The file's name goes to a text view, and its value goes to
 * FrescoConvenience.loadAvatar for the drawee view. setFile and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock,
 * and when bit 0x1 or 0x2 was set it reads the file and updates both views.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberix.project.profile.StudentFile;

public class ItemStudentFileHeadBindingImpl extends ItemStudentFileHeadBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView nameView;

    public ItemStudentFileHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 is the root layout, 1 is the name text view and 2 is the
        // drawee view. All three are found through binding tags, because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStudentFileHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.nameView.setTag(null);
        this.simpleDraweeView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind and overwrites any pending bits.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22, the file variable, is accepted. Any other id returns false and changes
        // nothing.
        if (22 == variableId) {
            setFile((StudentFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(@Nullable StudentFile File) {
        this.mFile = File;
        synchronized(this) {
            // Bit 0x1 marks the file as changed, and executeBindings handles it the same way as
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter after this point survive and cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String fileName = null;
        StudentFile file = mFile;
        java.lang.String fileValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null file leaves both name and value null. The name text is then cleared, and
                // null is passed to loadAvatar.
                if (file != null) {
                    // read file.name
                    fileName = file.getName();
                    // read file.value
                    fileValue = file.getValue();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, fileName);
            // The file's value string is the only input to loadAvatar, so the value decides which
            // image the drawee view loads.
            com.valberix.project.media.image.FrescoConvenience.loadAvatar(this.simpleDraweeView2, fileValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
