/*
 * Concrete binding for item_message that copies four strings from the message bean into four text
 * views and shows the fourth only when the unread count is positive. setMessage stores the bean
 * and raises bit 0x1, invalidateAll sets 0x2, and executeBindings copies and clears the flags
 * under the instance lock, reads every field in one batch, and then writes all four views. The
 * views are only updated in that second step, after the batch of reads.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows the message title, content and time, and the unread count when it is above 0.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, because every view here has an expression and is found by its
        // binding tag.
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
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and text views 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root layout has no expression, but it is still kept and its tag cleared like the
        // others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.valberix.project.ux.components.SKLTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass: the 0x3 mask in executeBindings treats this bit like a new message.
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
        // Any other id returns false and leaves the binding untouched.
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
            // The bit is raised after mMessage is assigned, so the next pass reads the new bean.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        // The field is read once so every view in this pass comes from the same bean.
        com.valberix.project.backend.beans.MessageBean message = mMessage;
        java.lang.String messageTitle = null;
        java.lang.String messageMessageContent = null;
        java.lang.String messageTime = null;
        java.lang.String messageUnreadNumber = null;
        // The count starts at 0, so with no message the badge is hidden and all four texts are
        // null.
        int messageUnreadCount = 0;
        int messageUnreadCountInt0ViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers the message bit and the full-pass bit; for example, unreadCount 3 gives
        // View.VISIBLE, while 0, a negative count or no message gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (message != null) {
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.messageContent
                    messageMessageContent = message.getMessageContent();
                    // read message.time
                    messageTime = message.getTime();
                    // read message.unreadNumber
                    messageUnreadNumber = message.getUnreadNumber();
                    // read message.unreadCount
                    messageUnreadCount = message.getUnreadCount();
                }
                // read message.unreadCount > 0 ? View.VISIBLE : View.GONE
                messageUnreadCountInt0ViewVISIBLEViewGONE = ((messageUnreadCount > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings leave their views empty, and setText skips any view whose text has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageTime);
            // The badge text comes from the unreadNumber string, but its visibility comes from the
            // unreadCount int, so the two are read separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, messageUnreadNumber);
            // GONE also frees the badge's space in the layout, where INVISIBLE would keep it.
            this.mboundView4.setVisibility(messageUnreadCountInt0ViewVISIBLEViewGONE);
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
