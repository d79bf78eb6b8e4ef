/*
 * Copies a MenuItem's name into the root text view of item_more_head. setMenuItem stores the item,
 * sets a dirty bit and asks for a rebind; executeBindings later takes and clears the bits under
 * the lock and writes the name into the view. The bits in mDirtyFlags are the state shared between
 * setters, which may run on any thread, and the binding pass.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows the title item's name in the root text view.
 */
public class ItemMoreHeadBindingImpl extends ItemMoreHeadBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views with ids
     * besides the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMoreHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one view, the root, into the bindings array that the private constructor then
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMoreHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.valberix.project.ux.components.SKLTextView) bindings[0];
        // Clears the tag the layout used to locate this view, so it is not mapped again.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits instead of adding to them. The value 0x2 alone still
                // passes the 0x3 mask in executeBindings, so the name is written even if
                // setMenuItem was never called.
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
        // Any other id returns false, so a caller that sets variables by id can tell that this
        // layout lacks the variable.
        if (BR.menuItem == variableId) {
            setMenuItem((com.valberix.project.ux.dialogs.SimpleMoreDialog.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItem(@Nullable com.valberix.project.ux.dialogs.SimpleMoreDialog.MenuItem MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // The bit is ORed in, so a pending full refresh set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listeners on this binding that menuItem changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.menuItem);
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
            // Reading and clearing under one lock means a setter that runs during the pass sets
            // its bit again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.valberix.project.ux.dialogs.SimpleMoreDialog.MenuItem menuItem = mMenuItem;
        java.lang.String menuItemName = null;

        // Example: after setMenuItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is read;
        // with the flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves menuItemName null, which clears the text.
                if (menuItem != null) {
                    // read menuItem.name
                    menuItemName = menuItem.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, menuItemName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
