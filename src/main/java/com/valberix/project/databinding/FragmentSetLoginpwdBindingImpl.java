/*
 * Drives the fetch-code view of the set-login-password screen from a CountDownField. tvFetchCode
 * shows the countDown string, and its enabled state and primaryRed or primaryGrey colour follow
 * countDownEnable. setCountDownField and both observables only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings then takes and clears those bits under the lock and re-runs only the
 * branches whose masks match. The constructor ends with invalidateAll so the first pass applies
 * every branch; the other eleven id-bearing views are captured but not updated by this class.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.BR;
import com.valberix.project.R;

public class FragmentSetLoginpwdBindingImpl extends FragmentSetLoginpwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts with bindings of their own.
        sIncludes = null;
        // Id-bearing views map to slots 2 to 12 of the bindings array; slot 0 (the root) and slot
        // 1 (tvFetchCode) are located through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.view13, 3);
        sViewsWithIds.put(R.id.textView29, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.textView8, 9);
        sViewsWithIds.put(R.id.etPwd, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.tvFinishSet, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetLoginpwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, so that index 12, used by tvFinishSet, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSetLoginpwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes countDown and slot 1 countDownEnable, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[6]
            , (com.valberix.project.ux.components.SKLTextView) bindings[9]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[12]
            , (com.valberix.project.ux.components.SKLTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views, which are no longer
        // needed once the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvFetchCode.setTag(null);
        setRootTag(root);
        // Queues the initial pass so the fetch-code view reflects the field, or its null defaults,
        // without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x8 intersects 0xf, 0xd and 0xe, so one pass covers
                // the text, the enabled state and the colour.
                mDirtyFlags = 0x8L;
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
        // 19 is the BR id of countDownField; other ids return false and leave the binding
        // untouched.
        if (19 == variableId) {
            setCountDownField((com.valberix.project.vm.observable.CountDownField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountDownField(@Nullable com.valberix.project.vm.observable.CountDownField CountDownField) {
        this.mCountDownField = CountDownField;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new field refreshes the text and the enabled and
            // colour pair and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; fieldId names the changed
        // property within that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDownFieldCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCountDownFieldCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDownFieldCountDown(androidx.databinding.ObservableField<java.lang.String> CountDownFieldCountDown, int fieldId) {
        // ObservableField.set reports BR._all, so any value change marks bit 0x1; true tells the
        // caller a rebind is due.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownFieldCountDownEnable(androidx.databinding.ObservableBoolean CountDownFieldCountDownEnable, int fieldId) {
        // Same for countDownEnable with bit 0x2, which only the 0xe branch reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change that lands during the pass sets new
        // bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.vm.observable.CountDownField countDownField = mCountDownField;
        java.lang.String countDownFieldCountDownGet = null;
        androidx.databinding.ObservableBoolean countDownFieldCountDownEnable = null;
        java.lang.String countDownFieldCountDownGetJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> countDownFieldCountDown = null;
        boolean countDownFieldCountDownEnableGet = false;
        int tvFetchCodeAndroidColorPrimaryRedTvFetchCodeAndroidColorPrimaryGrey = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd combines countDown (0x1), field replacement (0x4) and full invalidation
            // (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (countDownField != null) {
                        // read countDownField.countDown
                        countDownFieldCountDown = countDownField.getCountDown();
                    }
                    // Registering null when there is no field unhooks the previous observable, so
                    // a replaced CountDownField stops triggering rebinds.
                    updateRegistration(0, countDownFieldCountDown);


                    if (countDownFieldCountDown != null) {
                        // read countDownField.countDown.get()
                        countDownFieldCountDownGet = countDownFieldCountDown.get();
                    }


                    // read countDownField.countDown.get()
                    countDownFieldCountDownGetJavaLangString = countDownFieldCountDownGet;
            }
            // Mask 0xe swaps 0x1 for 0x2: a countDown tick alone sets 0x1, and 0x1 & 0xe is 0, so
            // the enabled state and colour are left alone on each tick.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (countDownField != null) {
                        // read countDownField.countDownEnable
                        countDownFieldCountDownEnable = countDownField.getCountDownEnable();
                    }
                    updateRegistration(1, countDownFieldCountDownEnable);


                    if (countDownFieldCountDownEnable != null) {
                        // read countDownField.countDownEnable.get()
                        countDownFieldCountDownEnableGet = countDownFieldCountDownEnable.get();
                    }
                // The 0x20 and 0x10 bits note whether the red or the grey branch applies.
                if((dirtyFlags & 0xeL) != 0) {
                    if(countDownFieldCountDownEnableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read countDownField.countDownEnable.get() ? @color/primaryRed : @color/primaryGrey
                    tvFetchCodeAndroidColorPrimaryRedTvFetchCodeAndroidColorPrimaryGrey = ((countDownFieldCountDownEnableGet) ? (getColorFromResource(tvFetchCode, R.color.primaryRed)) : (getColorFromResource(tvFetchCode, R.color.primaryGrey)));
            }
        }
        // If the field or its countDownEnable is null the value stays false, so tvFetchCode is
        // disabled and primaryGrey; true makes it enabled and primaryRed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvFetchCode.setEnabled(countDownFieldCountDownEnableGet);
            this.tvFetchCode.setTextColor(tvFetchCodeAndroidColorPrimaryRedTvFetchCodeAndroidColorPrimaryGrey);
        }
        // Without a field the text argument is null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetchCode, countDownFieldCountDownGetJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countDownField.countDown
        flag 1 (0x2L): countDownField.countDownEnable
        flag 2 (0x4L): countDownField
        flag 3 (0x8L): null
        flag 4 (0x10L): countDownField.countDownEnable ? @color/primaryRed : @color/primaryGrey
        flag 5 (0x20L): countDownField.countDownEnable ? @color/primaryRed : @color/primaryGrey
    flag mapping end*/
}
