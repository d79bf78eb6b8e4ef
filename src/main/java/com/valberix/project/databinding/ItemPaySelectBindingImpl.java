/*
 * Fills the plan-selection layout from a LearnCardSubmitBean: two price texts, two hint texts, and
 * the background of each plan row. setBean stores the bean, marks bit 0x1 and schedules a rebind,
 * while invalidateAll marks bit 0x2. executeBindings reads all five bean values in one batch when
 * either bit is set and then applies them. The month row's fixed background resource is applied
 * only on a full rebind.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows the month and year prices and hints of the bean. The month plan has the plan
 * selector as background; the year plan takes the bean's drawableByIsYear, the disabled
 * shape once a yearly course is picked.
 */
public class ItemPaySelectBindingImpl extends ItemPaySelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All seven views are reached through binding tags, so none needs an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView3;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView5;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the month row, 2 and 3 the month texts, 4 the year row,
        // and 5 and 6 the year texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the bean is held as a plain variable, not observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.valberix.project.ux.components.SKLTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.valberix.project.ux.components.SKLTextView) bindings[6];
        this.mboundView6.setTag(null);
        // The rows are held by the base class, so their tags are cleared through the inherited
        // fields.
        this.llMonth.setTag(null);
        this.llYear.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, yet mask 0x3 still matches it, so the first
                // pass reads the bean (null at first) and also sets the month background.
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
        // Only BR.bean is handled; other ids return false.
        if (BR.bean == variableId) {
            setBean((com.valberix.project.backend.beans.LearnCardSubmitBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.valberix.project.backend.beans.LearnCardSubmitBean Bean) {
        // Assigning before marking the bit ensures the pending pass sees this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so changes inside it show only after setBean is called again
        // or the binding is invalidated.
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
        // Locals start null, so a missing bean leaves every output null.
        com.valberix.project.backend.beans.LearnCardSubmitBean bean = mBean;
        java.lang.String beanMonthPriceDes = null;
        java.lang.String beanMonthHint = null;
        android.graphics.drawable.Drawable beanDrawableByIsYear = null;
        java.lang.String beanYearPriceDes = null;
        java.lang.String beanYearHint = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every value stays null: the four texts receive null and the
                // year row's background is set to null.
                if (bean != null) {
                    // read bean.monthPriceDes
                    beanMonthPriceDes = bean.getMonthPriceDes();
                    // read bean.monthHint
                    beanMonthHint = bean.getMonthHint();
                    // read bean.drawableByIsYear
                    beanDrawableByIsYear = bean.getDrawableByIsYear();
                    // read bean.yearPriceDes
                    beanYearPriceDes = bean.getYearPriceDes();
                    // read bean.yearHint
                    beanYearHint = bean.getYearHint();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Guarded by 0x2 alone, so setBean (bit 0x1) never resets this background; it is
            // written only on invalidateAll, including the call from the constructor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llMonth, getDrawableFromResource(llMonth, R.drawable.selector_member_meal_bg));
        }
        // Example: after setBean the flags are 0x1; 0x1 & 0x3 = 0x1 updates the texts and year
        // background, while 0x1 & 0x2 = 0 skips the month background.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanMonthPriceDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanMonthHint);
            // Unlike the fixed month background, the year row's background comes from the bean, so
            // it changes whenever a new bean is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llYear, beanDrawableByIsYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanYearPriceDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanYearHint);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
