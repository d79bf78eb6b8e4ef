/*
 * Puts a SettingItem's name into textView28 for the item_setting_music row. setItem records dirty
 * bit 0x1 and invalidateAll sets 0x2, and both request a rebind. executeBindings swaps the flags
 * out under the lock. When either bit was set, it reads the name, or null if there is no item, and
 * writes it to textView28. view12 is mapped only for outside access and is not changed here.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.profile.SettingItem;

public class ItemSettingMusicBindingImpl extends ItemSettingMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view12 is found by id into slot 2, while textView28 in slot 1 is found by its binding
        // tag.
        sViewsWithIds.put(R.id.view12, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSettingMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, textView28 and view12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textView28 carries an expression, so its binding tag is cleared once the view is held.
        this.textView28.setTag(null);
        setRootTag(root);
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
        // Only id 39 is handled; anything else returns false.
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
            // The flags are cleared before mItem is read, so a setItem that races with this pass
            // leaves bit 0x1 set and causes another pass.
            mDirtyFlags = 0;
        }
        com.valberix.project.profile.SettingItem item = mItem;
        java.lang.String itemName = null;

        // 0x3 covers the item bit and the invalidate bit; for example, flags of 0x2 after
        // invalidateAll pass this check, and flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item.getName()
                java.lang.String itemGetName = null;
                // read item != null ? item.getName() : null
                java.lang.String itemNameJavaLangObjectNullItemGetName = null;


                // For a null item, the text becomes null instead of getName being called on null.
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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
