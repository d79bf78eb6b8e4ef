/*
 * Keeps the fetch-code text view of the modify-phone screen in step with a CountDownField. Its
 * text follows the countDown string, and its enabled state and red or grey text colour follow the
 * countDownEnable flag. Setter calls and changes in either observable only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and re-reads only the parts whose mask matches. The constructor ends with invalidateAll so the
 * first pass runs with every branch selected.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.BR;
import com.valberix.project.R;

public class FragmentModifyPhoneBindingImpl extends FragmentModifyPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts carry bindings of their own, so no nested binding objects are
        // created.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are absent because the root
        // and tvFetchCode are located through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.view13, 3);
        sViewsWithIds.put(R.id.textView29, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.tvBindPhone, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentModifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9, the highest id slot being 9 for tvBindPhone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentModifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the countDown ObservableField and slot 1 the
        // countDownEnable ObservableBoolean, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[6]
            , (com.valberix.project.ux.components.SKLTextView) bindings[9]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the layout markers used to find these views once they are held
        // in fields.
        this.mboundView0.setTag(null);
        this.tvFetchCode.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; without it the views would keep their layout defaults
        // until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x8 alone lies inside 0xf, 0xd and 0xe, so every
                // branch of executeBindings runs.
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
        // 19 is the BR id of countDownField; any other id is left unset and reported by returning
        // false.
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
            // Bit 0x4 lies in both 0xd and 0xe, so replacing the field re-reads both the text and
            // the enabled state and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; fieldId is the
        // property id inside that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDownFieldCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCountDownFieldCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDownFieldCountDown(androidx.databinding.ObservableField<java.lang.String> CountDownFieldCountDown, int fieldId) {
        // ObservableField reports a set with BR._all, so only a whole-value change marks the
        // countDown bit; returning true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownFieldCountDownEnable(androidx.databinding.ObservableBoolean CountDownFieldCountDownEnable, int fieldId) {
        // Same rule for countDownEnable, marking bit 0x2, which only the enabled and colour branch
        // reads.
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
        // Flags are copied and reset under the lock, so a change arriving mid-pass sets fresh bits
        // for another pass instead of being lost.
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


            // 0xd is 0x1|0x4|0x8: the text is rebuilt when countDown fires, when the field is
            // replaced or on full invalidation, but not for a countDownEnable change alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (countDownField != null) {
                        // read countDownField.countDown
                        countDownFieldCountDown = countDownField.getCountDown();
                    }
                    // Registering null when there is no field drops any earlier observer, so an
                    // old CountDownField no longer drives this view.
                    updateRegistration(0, countDownFieldCountDown);


                    if (countDownFieldCountDown != null) {
                        // read countDownField.countDown.get()
                        countDownFieldCountDownGet = countDownFieldCountDown.get();
                    }


                    // read countDownField.countDown.get()
                    countDownFieldCountDownGetJavaLangString = countDownFieldCountDownGet;
            }
            // 0xe is 0x2|0x4|0x8; for example a countDownEnable toggle alone sets 0x2, and 0x2 &
            // 0xd is 0, so only this branch runs.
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
                // Bits 0x20 and 0x10 record which colour the ternary below picks, as listed in the
                // flag mapping.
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
        // With a null field or a null countDownEnable the value stays false, so tvFetchCode is
        // disabled and coloured primaryGrey; true makes it enabled and primaryRed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvFetchCode.setEnabled(countDownFieldCountDownEnableGet);
            this.tvFetchCode.setTextColor(tvFetchCodeAndroidColorPrimaryRedTvFetchCodeAndroidColorPrimaryGrey);
        }
        // Without a field the text argument passed here is null.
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
