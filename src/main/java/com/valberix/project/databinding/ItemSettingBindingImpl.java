/*
 * Drives the item_setting row: the divider view is hidden or shown from hideLastDivider, and two
 * text views show the SettingItem's name and extra text. Each setter stores its value, sets its
 * own dirty bit (0x1 for the divider flag, 0x2 for the item), notifies listeners and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose inputs
 * changed. invalidateAll sets 0x4, which both update masks include, so a full pass refreshes every
 * view.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.profile.SettingItem;

public class ItemSettingBindingImpl extends ItemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageView3 is found by id, into slot 4. Slots 1 to 3 hold views reached through
        // binding tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.imageView3, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;

    public ItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; slots 4 and 3 become imageView3 and tvSet in the parent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSet.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every bound view, even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 38 and 39 route to the two setters. Any other id leaves the binding untouched and
        // returns false, so the caller learns the variable does not belong to this layout.
        if (38 == variableId) {
            // The cast throws ClassCastException if a non-Boolean arrives under id 38.
            setHideLastDivider((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setItem((com.valberix.project.profile.SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLastDivider(@Nullable Boolean HideLastDivider) {
        this.mHideLastDivider = HideLastDivider;
        synchronized(this) {
            // OR keeps any bit already pending from the other setter, so setting both before a
            // pass gives flags 0x3 and updates all three views.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind is scheduled, so they can already read the new
        // value through getHideLastDivider.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable SettingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once, after the flags are cleared; a setter that runs after this point
        // sets new bits and triggers another pass.
        java.lang.Boolean hideLastDivider = mHideLastDivider;
        com.valberix.project.profile.SettingItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemExtra = null;
        int hideLastDividerBooleanViewGONEViewVISIBLE = 0;

        // 0x5 combines the divider bit 0x1 with the invalidate bit 0x4. For example, after setItem
        // alone the flags are 0x2, 0x2 & 0x5 is 0, and the divider is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null flag skips this block and leaves visibility at 0, which equals
                    // View.VISIBLE, so null acts like false.
                    if (hideLastDivider != null) {
                        // read hideLastDivider
                        boolean hideLastDividerJavaLangObjectNullBoolean = false;
                        hideLastDividerJavaLangObjectNullBoolean = hideLastDivider;
                        if((dirtyFlags & 0x5L) != 0) {
                            if(hideLastDividerJavaLangObjectNullBoolean) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // read hideLastDivider ? View.GONE : View.VISIBLE
                        hideLastDividerBooleanViewGONEViewVISIBLE = ((hideLastDividerJavaLangObjectNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            if((dirtyFlags & 0x5L) != 0) {
                // true gives View.GONE and hides the divider; false or null keeps it VISIBLE.
                this.mboundView1.setVisibility(hideLastDividerBooleanViewGONEViewVISIBLE);
            }
        }
        // 0x6 combines the item bit 0x2 with the invalidate bit 0x4, so setHideLastDivider alone
        // (flags 0x1) skips the text updates.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item.getName()
                java.lang.String itemGetName = null;
                // read item != null ? item.getName() : null
                java.lang.String itemNameJavaLangObjectNullItemGetName = null;
                // read item.getExtra()
                java.lang.String itemGetExtra = null;
                // read item != null ? item.getExtra() : null
                java.lang.String itemExtraJavaLangObjectNullItemGetExtra = null;


                // A null item leaves both strings null, so both text views are cleared instead of
                // keeping their old text.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemGetName = item.getName();
                    itemGetExtra = item.getExtra();
                }
                if (itemJavaLangObjectNull) {
                    itemNameJavaLangObjectNullItemGetName = itemGetName;
                    itemExtraJavaLangObjectNullItemGetExtra = itemGetExtra;
                }
            itemName = itemNameJavaLangObjectNullItemGetName;
            itemExtra = itemExtraJavaLangObjectNullItemGetExtra;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The name goes to the text view in slot 2 and the extra text goes to tvSet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSet, itemExtra);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
