/*
 * Shows a SettingItem's name in the single text view of the item_setting_download_offline row.
 * setItem stores the item, sets dirty bit 0x1, notifies listeners and requests a rebind, while
 * invalidateAll sets 0x2 instead. executeBindings takes and clears the bits under the lock. When
 * either bit is set, it writes the item's name into the text view, or null when there is no item.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.profile.SettingItem;

public class ItemSettingDownloadOfflineBindingImpl extends ItemSettingDownloadOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;

    public ItemSettingDownloadOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 0 holds the root RelativeLayout and slot 1 holds the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSettingDownloadOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass writes the text even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 39 is accepted; other ids return false without changing anything.
        if (39 == variableId) {
            setItem((com.valberix.project.profile.SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SettingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending invalidate bit, so the two bits can coexist as 0x3.
            mDirtyFlags |= 0x1L;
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
        com.valberix.project.profile.SettingItem item = mItem;
        java.lang.String itemName = null;

        // 0x3 matches either the item bit 0x1 or the invalidate bit 0x2; when the flags are 0, the
        // view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item.getName()
                java.lang.String itemGetName = null;
                // read item != null ? item.getName() : null
                java.lang.String itemNameJavaLangObjectNullItemGetName = null;


                // The null check keeps getName from being called on a missing item; in that case
                // the text is set to null.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemGetName = item.getName();
                }
                if (itemJavaLangObjectNull) {
                    itemNameJavaLangObjectNullItemGetName = itemGetName;
                }
            itemName = itemNameJavaLangObjectNullItemGetName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
