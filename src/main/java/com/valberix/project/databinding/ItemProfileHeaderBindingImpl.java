/*
 * Concrete binding for item_profile_header that copies the user's nick and image, and the grade
 * text, into the header views. setUser and setGradeInfo each store a value, raise one bit in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the views whose inputs changed. Setters and the rebind pass share the flag
 * word, so every read or write of it happens under the instance lock.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.media.image.FrescoConvenience;

public class ItemProfileHeaderBindingImpl extends ItemProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that are found by id rather than by binding tag, each with its slot in the array
        // that mapBindings returns. Slot 0 holds the ConstraintLayout root and slots 1 to 3 hold
        // the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStudentFiles, 4);
        sViewsWithIds.put(R.id.textView12, 5);
        sViewsWithIds.put(R.id.ivCompleteInfo, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested: the root and the three tagged views, plus the three ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not the order of the parameters. For example, slot 6, the
        // ImageView, is the second argument.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[5]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the views that receive bound values, so
        // those tags are not mistaken for user tags later.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Marks everything as dirty, so the first executeBindings fills every bound view before
        // any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings include it, so this
                // refresh rewrites the avatar, the nick and the grade text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false and nothing is stored.
        if (10 == variableId) {
            setUser((com.valberix.project.backend.beans.UserBean) variable);
        }
        else if (12 == variableId) {
            setGradeInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.valberix.project.backend.beans.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified at once, but the views only change during the scheduled rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setGradeInfo(@Nullable String GradeInfo) {
        this.mGradeInfo = GradeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // raises its bit again and gets its own rebind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.UserBean user = mUser;
        java.lang.String gradeInfo = mGradeInfo;
        java.lang.String userNick = null;
        java.lang.String userImg = null;

        // 0x5 means either the user changed or a full refresh is pending. For example, after only
        // setGradeInfo the flags are 0x2: 0x2 & 0x5 is 0, so the avatar and nick are left alone,
        // while 0x2 & 0x6 is nonzero, so textView2 is updated.
        if ((dirtyFlags & 0x5L) != 0) {

                // When the user is null, nick and image stay null, and those nulls are still
                // passed to both views below.
                if (user != null) {
                    // read user.nick
                    userNick = user.getNick();
                    // read user.img
                    userImg = user.getImg();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar and the nick are written together because both come from the same user
            // snapshot.
            FrescoConvenience.loadAvatar(this.imageView, userImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, userNick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, gradeInfo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): gradeInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
