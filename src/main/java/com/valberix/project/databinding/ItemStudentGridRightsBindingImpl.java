/*
 * Binds a MemberRights to a grid cell. The icon number goes to
 * FrescoConvenience.loadImageFromLocal for a drawee view, and the name goes to a text view.
 * setMemberRights and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits under the lock and, when bit 0x1 or 0x2 is set, reads both fields
 * and updates both views.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberix.project.backend.beans.MemberRights;

public class ItemStudentGridRightsBindingImpl extends ItemStudentGridRightsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView nameText;

    public ItemStudentGridRightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 is the LinearLayout root, 1 is the icon view and 2 is the name
        // text. All three are found through binding tags, because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStudentGridRightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.nameText.setTag(null);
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
        // Variable id 15 is memberRights, and other ids return false. This differs from the id 22
        // used by the file rows.
        if (15 == variableId) {
            setMemberRights((MemberRights) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemberRights(@Nullable MemberRights MemberRights) {
        this.mMemberRights = MemberRights;
        synchronized(this) {
            // Bit 0x1 marks memberRights as changed, and executeBindings treats it like 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            mDirtyFlags = 0;
        }
        int memberRightsIcon = 0;
        com.valberix.project.backend.beans.MemberRights memberRights = mMemberRights;
        java.lang.String memberRightsName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null MemberRights the icon stays 0 and the name stays null, and both are
                // still sent to the views below.
                if (memberRights != null) {
                    // read memberRights.icon
                    memberRightsIcon = memberRights.getIcon();
                    // read memberRights.name
                    memberRightsName = memberRights.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is an int, not a string, so it goes to loadImageFromLocal rather than to
            // loadAvatar.
            com.valberix.project.media.image.FrescoConvenience.loadImageFromLocal(this.iconView, memberRightsIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, memberRightsName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
