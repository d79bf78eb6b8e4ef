/*
 * Binds one StudentFile to a row of four views under a ConstraintLayout root: a name label, an
 * info label, an icon and a divider. setFile or invalidateAll sets a bit in mDirtyFlags and asks
 * for a rebind. The Android data binding framework later runs executeBindings, which copies and
 * clears those bits under the instance lock, reads the file once, and then sets text, text colour,
 * visibility and selectability on the views. mDirtyFlags is the only state that the setters and
 * the binding pass share, and each access to it is synchronized.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberix.project.R;
import com.valberix.project.profile.StudentFile;

public class ItemStudentFileBindingImpl extends ItemStudentFileBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final View divider;

    public ItemStudentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled. Index 0 is the root layout, 1 is textView32, 2 is tvInfo, 3 is
        // imageView2 and 4 is the divider. No id map is given, so each view must carry a binding
        // tag to be found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStudentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            );
        // Each view's lookup tag is cleared once the view has been stored in a field.
        this.imageView2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.textView32.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        // Queues the first bind, so a new row shows the current file, which is still null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything", and it overwrites any pending bits instead of
                // being OR-ed with them.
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
        // 22 is the id of the file variable, and any other id returns false. A value that is not a
        // StudentFile, passed with id 22, throws ClassCastException at the cast.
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
            // Copying and zeroing the bits under the lock means a setter called during this pass
            // sets new bits and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileName = null;
        StudentFile file = mFile;
        java.lang.String fileValue = null;
        java.lang.String fileHint = null;
        java.lang.String displayValue = null;
        int fileType = 0;
        boolean fileTypeInt3 = false;
        boolean fileValueEmpty = false;
        int fileTypeViewVisibility = 0;
        int tvInfoTextColor = 0;

        // Mask 0x3 covers both the file bit (0x1) and the invalidate-all bit (0x2), so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null file the defaults remain: no name, type 0 and no value. The row then
                // counts as empty, is shown in grey, and keeps its icon visible.
                if (file != null) {
                    // read file.name
                    fileName = file.getName();
                    // read file.type
                    fileType = file.getType();
                    // read file.value
                    fileValue = file.getValue();
                }


                // read file.type == 3
                fileTypeInt3 = (fileType) == (3);
                // read TextUtils.isEmpty(file.value)
                fileValueEmpty = android.text.TextUtils.isEmpty(fileValue);
            // These bits only record which branch was taken. Of them, only 0x8 (empty value) is
            // read later, to decide whether the hint is fetched.
            if((dirtyFlags & 0x3L) != 0) {
                if(fileTypeInt3) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fileValueEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read file.type == 3 ? View.GONE : View.VISIBLE
                fileTypeViewVisibility = ((fileTypeInt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(file.value) ? @color/primaryGrey : @color/primaryDarkGrey
                tvInfoTextColor = ((fileValueEmpty) ? (getColorFromResource(tvInfo, R.color.primaryGrey)) : (getColorFromResource(tvInfo, R.color.primaryDarkGrey)));
        }
        // the hint is only needed when the value is empty
        if ((dirtyFlags & 0x8L) != 0) {
                if (file != null) {
                    // read file.hint
                    fileHint = file.getHint();
                }
        }

        // Example: value "" with hint "Enter grade" shows "Enter grade" in primaryGrey. Value "A"
        // shows "A" in primaryDarkGrey, and the hint is not read.
        if ((dirtyFlags & 0x3L) != 0) {
                // read TextUtils.isEmpty(file.value) ? file.hint : file.value
                displayValue = ((fileValueEmpty) ? (fileHint) : (fileValue));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Type 3 hides the icon and the divider together, and any other type shows both.
            this.imageView2.setVisibility(fileTypeViewVisibility);
            this.divider.setVisibility(fileTypeViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView32, fileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, displayValue);
            this.tvInfo.setTextColor(tvInfoTextColor);
            // setTextIsSelectable needs API level 11, so older platforms skip this call. Only type
            // 3 rows get selectable info text.
            if(getBuildSdkInt() >= 11) {

                this.tvInfo.setTextIsSelectable(fileTypeInt3);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x2
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
