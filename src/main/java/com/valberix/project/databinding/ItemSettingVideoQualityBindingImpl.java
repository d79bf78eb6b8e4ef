/*
 * Binds one row of a settings list from three inputs: a divider flag, a SettingItem and a
 * VideoQuality. Each setter stores its value, sets its own bit in mDirtyFlags and calls
 * requestRebind. executeBindings then takes the bits and clears them under the object lock, and
 * writes only the views whose inputs changed. The views come from mapBindings, which fills an
 * array indexed by the slots listed in sViewsWithIds and by the layout's directly bound views.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemSettingVideoQualityBindingImpl extends ItemSettingVideoQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only imageView3 is found by id, at slot 4. Slots 0 to 3 are the directly bound views, so
        // the array has five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;

    public ItemSettingVideoQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingVideoQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (imageView3) and slot 3 (tvExtra) go to the base class. The zero means no
        // observable fields are tracked, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views carry marker tags that mapBindings uses to find them. Once a view is held in
        // a field, its tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvExtra.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. Every mask in executeBindings includes it (0x9,
                // 0xa, 0xc), so all three views get rewritten.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (38 == variableId) {
            setHideLastDivider((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setItem((com.valberix.project.profile.SettingItem) variable);
        }
        else if (20 == variableId) {
            setVideoQuality((com.valberix.project.profile.VideoQuality) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHideLastDivider(@Nullable java.lang.Boolean HideLastDivider) {
        // Only the dirty bit is guarded by the lock. A null value is allowed and later unboxes to
        // false.
        this.mHideLastDivider = HideLastDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setItem(@Nullable com.valberix.project.profile.SettingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setVideoQuality(@Nullable com.valberix.project.profile.VideoQuality VideoQuality) {
        this.mVideoQuality = VideoQuality;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
            // The flags are copied and zeroed in one locked step. A setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLastDivider = mHideLastDivider;
        java.lang.String textBINDINGItemName = null;
        com.valberix.project.profile.SettingItem item = mItem;
        com.valberix.project.profile.VideoQuality videoQuality = mVideoQuality;
        java.lang.String textBINDINGVideoQualityName = null;
        int androidxDatabindingViewDataBindingSafeUnboxHideLastDividerViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideLastDivider;

        // 0x9 is the divider bit plus the full-rebind bit. Example: null or FALSE makes safeUnbox
        // return false, giving VISIBLE, while TRUE gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLastDivider)
                androidxDatabindingViewDataBindingSafeUnboxHideLastDivider = androidx.databinding.ViewDataBinding.safeUnbox(hideLastDivider);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideLastDivider) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLastDivider) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHideLastDividerViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHideLastDivider) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // A null item leaves the name null, and that null is passed on to the text view.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                    // read item.name
                    textBINDINGItemName = item.getName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (videoQuality != null) {
                    // read videoQuality.name
                    textBINDINGVideoQualityName = videoQuality.getName();
            }
        }
        // All writes follow all reads, and each write sits behind its read's mask, so a change to
        // one input touches only its own view.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideLastDividerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textBINDINGItemName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtra, textBINDINGVideoQualityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideLastDivider
        flag 1 (0x2L): item
        flag 2 (0x4L): videoQuality
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(hideLastDivider) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): safeUnbox(hideLastDivider) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
