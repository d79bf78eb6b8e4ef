/*
 * Binds a StudentFile to a level row. The value goes to valueText and the name goes to textView32,
 * while imageView2 is located but never updated. setFile and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings copies and clears those bits under the lock, and then, if
 * bit 0x1 or 0x2 was set, reads the file and sets both texts.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberix.project.R;
import com.valberix.project.profile.StudentFile;

public class ItemStudentFileLevelBindingImpl extends ItemStudentFileLevelBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // imageView2 has no bound value, so it is found by its view id and stored in slot 3 rather
        // than found by a binding tag. For the same reason its tag is not cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView valueText;

    public ItemStudentFileLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the root layout, 1 is textView32, 2 is valueText and 3 is
        // imageView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStudentFileLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.valueText.setTag(null);
        this.textView32.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and overwrites pending bits.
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
        // Only id 22, the file variable, is accepted. A value of another type throws
        // ClassCastException at the cast.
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
            // Zeroing under the lock keeps changes made during this pass pending for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String fileName = null;
        StudentFile file = mFile;
        java.lang.String fileValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null file both strings stay null, so both labels are cleared.
                if (file != null) {
                    // read file.name
                    fileName = file.getName();
                    // read file.value
                    fileValue = file.getValue();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The value and the name go to different views: value to valueText, name to
            // textView32.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, fileValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView32, fileName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
