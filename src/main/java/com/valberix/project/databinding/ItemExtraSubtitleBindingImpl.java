/*
 * Keeps two text views in step with two variables through dirty bits. Each setter stores its
 * value, sets bit 0x1 or 0x2, notifies observers of its BR id and requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes only the views whose bit is
 * set. invalidateAll sets bit 0x4, which both masks contain, so the first pass writes both views.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows subTitle in the first text view and extraSubTitle, spans kept, in SKLTextView9.
 */
public class ItemExtraSubtitleBindingImpl extends ItemExtraSubtitleBinding  {

    /**
     * Both are null, so mapBindings collects no included layouts and no id-mapped views.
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemExtraSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views come back from mapBindings: index 0 is the root, index 1 is the first text
        // view, and index 2 is SKLTextView9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExtraSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is handed to the parent constructor and is reached afterwards through the
        // field SKLTextView9, which is why its tag is cleared through that field.
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.SKLTextView9.setTag(null);
        // Links this binding to the root view for later lookups.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks 0x5 and 0x6, so one bit forces a full rewrite.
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
        // Routes each known id to its typed setter and returns false for any other id. A value of
        // another type fails the cast with ClassCastException.
        if (BR.subTitle == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (BR.extraSubTitle == variableId) {
            setExtraSubTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // Bit 0x1 schedules only the first text view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }
    public void setExtraSubTitle(@Nullable java.lang.CharSequence ExtraSubTitle) {
        this.mExtraSubTitle = ExtraSubTitle;
        synchronized(this) {
            // Bit 0x2 schedules only SKLTextView9.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.extraSubTitle);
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
        // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        java.lang.CharSequence extraSubTitle = mExtraSubTitle;

        // For example, after setExtraSubTitle alone, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so
        // the first view keeps its text, and 0x2 & 0x6 is 0x2, so only SKLTextView9 is written. A
        // null value clears that view's text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.SKLTextView9, extraSubTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): extraSubTitle
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
