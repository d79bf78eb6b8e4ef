/*
 * Fills a course card from one nullable SyncCourseBean: the image, the operation text, the
 * end-time text and its color, and the course name. setBean stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags, reads the five bean values
 * once, then writes all the views together. The all-views bit 0x2 set by invalidateAll shares the
 * same 0x3 mask, so the first pass after construction always runs.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSyncCourseBindingImpl extends ItemSyncCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are reached by id alone, so mapBindings needs only the tagged slots 0 to 4,
        // which gives an array size of 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemSyncCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSyncCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by tag: 1 is the course image, 2 the title, 3 the time and 4 the operation
        // text.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            );
        // Slot 0 is the CardView root, which is kept privately because nothing is bound to it by
        // name.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.sdCourse.setTag(null);
        this.tvOperation.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-views bit, which the 0x3 mask in executeBindings picks up.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 is the only accepted variable. A value that is not a SyncCourseBean fails the
        // cast.
        if (33 == variableId) {
            setBean((com.valberix.project.backend.beans.SyncCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.valberix.project.backend.beans.SyncCourseBean Bean) {
        // The field is written before the bit, so the rebind that clears 0x1 reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the bean is not observed, so a change inside it shows only after
        // setBean is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps a setBean that arrives during the view
            // updates from being lost; it sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.SyncCourseBean bean = mBean;
        java.lang.String beanGetEndTimeTxt = null;
        int beanGetExpireColor = 0;
        java.lang.String beanGetCourseName = null;
        java.lang.String beanGetCourseImg = null;
        java.lang.String beanGetOperationTxt = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every value keeps its default: the texts and the image URL are
                // null, and the color is 0, which as an ARGB int is fully transparent.
                if (bean != null) {
                    // read bean.getEndTimeTxt()
                    beanGetEndTimeTxt = bean.getEndTimeTxt();
                    // read bean.getExpireColor()
                    beanGetExpireColor = bean.getExpireColor();
                    // read bean.getCourseName()
                    beanGetCourseName = bean.getCourseName();
                    // read bean.getCourseImg()
                    beanGetCourseImg = bean.getCourseImg();
                    // read bean.getOperationTxt()
                    beanGetOperationTxt = bean.getOperationTxt();
                }
        }
        // Uses the same mask as the read block, so the views are written exactly when their values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.valberix.project.media.image.FrescoConvenience.loadImage(this.sdCourse, beanGetCourseImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperation, beanGetOperationTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanGetEndTimeTxt);
            // The bean's value goes straight to setTextColor, so it is used as a color int rather
            // than as a resource id.
            this.tvTime.setTextColor(beanGetExpireColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanGetCourseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
