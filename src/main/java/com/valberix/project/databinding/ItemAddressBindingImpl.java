/*
 * Fills an address row layout from two inputs: a Boolean editable flag and an AddressBean.
 * setIsEditable and setBean store the value, set dirty bit 0x1 or 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings later copies and clears the bits under the lock, then
 * updates only the views whose bits are set. A bean change refreshes the phone, name and
 * long-address text and the visibility of SKLTextView10. A flag change refreshes the visibility of
 * ivSelect, space, textView27, tvDelete, tvEdit and view8.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAddressBindingImpl extends ItemAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array (indices 0 to 10); slot 0 is the root
        // ConstraintLayout, and the other slots go to the superclass in the order its constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false; each cast throws ClassCastException if the layout's view types differ.
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Space) bindings[6]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[8]
            , (com.valberix.project.ux.components.SKLTextView) bindings[9]
            , (com.valberix.project.ux.components.SKLTextView) bindings[10]
            , (android.view.View) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so later
        // code sees no leftover tags on them.
        this.SKLTextView10.setTag(null);
        this.SKLTextView11.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.space.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.tvDelete.setTag(null);
        this.tvEdit.setTag(null);
        this.view8.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks every group dirty so the first executeBindings fills all views, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable's bit, but both masks used in executeBindings contain it
                // (0x5 = 0x1|0x4, 0x6 = 0x2|0x4), so one assignment refreshes both groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 selects the flag and id 33 the bean; any other id returns false, so the caller
        // knows this layout ignores it. A value of the wrong type throws ClassCastException.
        if (25 == variableId) {
            setIsEditable((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setBean((com.valberix.project.backend.beans.AddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditable(@Nullable java.lang.Boolean IsEditable) {
        // The field is written outside the lock, but the OR only adds bit 0x1 and keeps other
        // pending bits. Listeners on property 25 are notified before the rebind is scheduled.
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.valberix.project.backend.beans.AddressBean Bean) {
        // Same pattern as setIsEditable, using bit 0x2 and property id 33.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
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
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditable = mIsEditable;
        com.valberix.project.backend.beans.AddressBean bean = mBean;
        java.lang.String beanPhone = null;
        int isEditableViewVISIBLEViewGONE = 0;
        int beanDefaultType = 0;
        java.lang.String beanName = null;
        java.lang.String beanLongAddress = null;
        int beanDefaultType11 = 0;
        boolean beanDefaultType1BooleanTrue = false;
        boolean isEditableBoolean1 = false;
        int isEditableViewVISIBLEViewGONEViewINVISIBLE = 0;

        // A null flag unboxes to false, so a row with no flag set is laid out as not editable.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(isEditable)
                isEditableBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isEditable);

                if((dirtyFlags & 0x5L) != 0) {
                    if(isEditableBoolean1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
            // read isEditable ? View.VISIBLE : View.GONE
            isEditableViewVISIBLEViewGONE = isEditableBoolean1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read isEditable ? View.VISIBLE : View.INVISIBLE
            isEditableViewVISIBLEViewGONEViewINVISIBLE = isEditableBoolean1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // A null bean leaves all three strings null and defaultType 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read bean.phone
                    beanPhone = bean.getPhone();
                    // read bean.defaultType
                    beanDefaultType = bean.getDefaultType();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.longAddress
                    beanLongAddress = bean.getLongAddress();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    // View.VISIBLE is 0 and View.GONE is 8. For example, defaultType 1 gives 0 and
                    // shows SKLTextView10, while a null bean (defaultType 0) gives 8 and hides it.
                    if(beanDefaultType == 1) {
                        beanDefaultType1BooleanTrue = true;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                        beanDefaultType1BooleanTrue = false;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read bean.defaultType == 1 ? 0 : 8
                beanDefaultType11 = beanDefaultType1BooleanTrue ? 0 : 8;
        }
        // Text views are written only when the bean or invalidate bit is set, so toggling the flag
        // alone leaves the text untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.SKLTextView10.setVisibility(beanDefaultType11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.SKLTextView11, beanPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, beanLongAddress);
        }
        // True shows all six views. False hides five of them with GONE, which also removes their
        // space. view8 gets INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivSelect.setVisibility(isEditableViewVISIBLEViewGONE);
            this.space.setVisibility(isEditableViewVISIBLEViewGONE);
            this.textView27.setVisibility(isEditableViewVISIBLEViewGONE);
            this.tvDelete.setVisibility(isEditableViewVISIBLEViewGONE);
            this.tvEdit.setVisibility(isEditableViewVISIBLEViewGONE);
            this.view8.setVisibility(isEditableViewVISIBLEViewGONEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
