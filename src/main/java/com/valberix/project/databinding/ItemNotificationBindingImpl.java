/*
 * Copies a MessageBean's time, title and content into three text views under a LinearLayout root.
 * setMessage stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock, then reads all three getters and writes all three views. Because
 * each change rewrites every field, a partial update of the bean needs a new setMessage call or
 * invalidateAll before the screen shows it.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows the message time above a card with its title and content.
 */
public class ItemNotificationBindingImpl extends ItemNotificationBinding  {

    /**
     * Null because the layout has no included layouts and no separately identified views.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: the root at index 0 and the three text views at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag used to locate that view, so it is not mapped again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the row's root so the binding can be found from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit alone; since 0x2 & 0x3 is nonzero, the first pass
                // writes the texts even when no message has been set.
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
        // Other ids return false, which tells a caller setting variables by id that this layout
        // does not have them.
        if (BR.message == variableId) {
            setMessage((com.valberix.project.backend.beans.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.valberix.project.backend.beans.MessageBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // ORing the bit keeps any refresh already requested by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listeners on this binding before the pass is scheduled.
        notifyPropertyChanged(BR.message);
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
            // Taking and clearing the bits in one locked step means a setMessage during the pass
            // sets the bit again for the next pass.
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.MessageBean message = mMessage;
        java.lang.String messageTime = null;
        java.lang.String messageTitle = null;
        // The three locals stay null unless a bean is present, so a null message clears all three
        // views.
        java.lang.String messageMessageContent = null;

        // Example: after setMessage the flags are 0x1, and 0x1 & 0x3 = 0x1, so all three getters
        // are read; with the flags at 0 the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.messageContent
                    messageMessageContent = message.getMessageContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are updated in layout order: time in view 1, title in view 2, content in
            // view 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageMessageContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
