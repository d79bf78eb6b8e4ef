/*
 * Wires the fragment_bind_phone views to a CountDownField, so the fetch-code text shows the
 * countdown string and goes grey and disabled whenever countDownEnable is false. The constructor
 * finds the views once. After that, each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Two observables inside the CountDownField are watched as local fields 0 and
 * 1, and their changes arrive through onFieldChange. The privacy value is only stored.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to fixed slots in the bindings array; slot 0 is the root and slot 1,
        // tvFetchCode, is absent here and is found by the tag the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.view13, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(R.id.etCode, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.tvBindPhone, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills an 11-slot array: the root, tvFetchCode and the nine
        // ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can listen to, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[7]
            , (com.valberix.project.ux.components.SKLTextView) bindings[10]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views while mapping.
        this.mboundView0.setTag(null);
        this.tvFetchCode.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones not yet consumed by executeBindings, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 16 and 19 route to the two setters; any other id leaves both untouched and
        // returns false.
        if (16 == variableId) {
            setPrivacy((java.lang.CharSequence) variable);
        }
        else if (19 == variableId) {
            setCountDownField((com.valberix.project.vm.observable.CountDownField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacy(@Nullable java.lang.CharSequence Privacy) {
        // Only stores the value; no dirty bit is set and executeBindings reads no privacy value.
        this.mPrivacy = Privacy;
    }
    @Override
    public void setCountDownField(@Nullable com.valberix.project.vm.observable.CountDownField CountDownField) {
        this.mCountDownField = CountDownField;
        synchronized(this) {
            // Flag 0x8 marks the whole field as replaced, and it falls inside both the text mask
            // 0x19 and the enabled mask 0x1a.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        // Schedules executeBindings rather than running it here, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the countdown string and 1
        // for the enabled flag.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDownFieldCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCountDownFieldCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDownFieldCountDown(androidx.databinding.ObservableField<java.lang.String> CountDownFieldCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 falls only inside mask 0x19, so a new countdown string rewrites the
                    // text without touching the enabled state or the color.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownFieldCountDownEnable(androidx.databinding.ObservableBoolean CountDownFieldCountDownEnable, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.vm.observable.CountDownField countDownField = mCountDownField;
        java.lang.String countDownFieldCountDownGet = null;
        androidx.databinding.ObservableField<java.lang.String> countDownFieldCountDown = null;
        androidx.databinding.ObservableBoolean countDownFieldCountDownEnable = null;
        boolean countDownFieldCountDownEnableGet = false;
        int tvFetchCodeTvFetchCodeColorColorPrimaryRedColorPrimaryGreyTvFetchCodeFragmentCountDownFieldCountDownEnableGetInt0x19Int0x20 = 0;

        // 0x1b is the union of the invalidate bit, the field itself and both observables.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: after setCountDownField the flags hold 0x8, and 0x8 & 0x19 is nonzero, so
            // the countdown observable is read and registered again.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read countDownField != null
                    boolean countDownFieldJavaLangObjectNull = false;
                    // read countDownField
                    countDownFieldJavaLangObjectNull = (countDownField) != (null);
                if (countDownFieldJavaLangObjectNull) {


                    countDownFieldCountDown = countDownField.getCountDown();
                }
                // Listens to the current countDown observable in slot 0; with a null field, the
                // null passed here drops any earlier listener and the text stays null.
                updateRegistration(0, countDownFieldCountDown);


                if (countDownFieldCountDown != null) {
                    // read countDownField.countDown.get()
                    countDownFieldCountDownGet = countDownFieldCountDown.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read countDownField != null
                    boolean countDownFieldJavaLangObjectNull = false;
                    // read countDownField
                    countDownFieldJavaLangObjectNull = (countDownField) != (null);
                if (countDownFieldJavaLangObjectNull) {


                    countDownFieldCountDownEnable = countDownField.getCountDownEnable();
                }
                // Same as above for countDownEnable in slot 1; with a null field or observable,
                // the enabled value stays false.
                updateRegistration(1, countDownFieldCountDownEnable);


                if (countDownFieldCountDownEnable != null) {
                    // read countDownField.countDownEnable.get()
                    countDownFieldCountDownEnableGet = countDownFieldCountDownEnable.get();
                }
                // Records in the local copy which branch applies; the color is chosen right after,
                // primaryRed when enabled and primaryGrey otherwise.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(countDownFieldCountDownEnableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read countDownField.countDownEnable.get() ? @color/primaryRed : @color/primaryGrey
                    tvFetchCodeTvFetchCodeColorColorPrimaryRedColorPrimaryGreyTvFetchCodeFragmentCountDownFieldCountDownEnableGetInt0x19Int0x20 = ((countDownFieldCountDownEnableGet) ? (getColorFromResource(tvFetchCode, R.color.primaryRed)) : (getColorFromResource(tvFetchCode, R.color.primaryGrey)));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null field yields disabled and grey, the same as a false countDownEnable.
            this.tvFetchCode.setEnabled(countDownFieldCountDownEnableGet);
            this.tvFetchCode.setTextColor(tvFetchCodeTvFetchCodeColorColorPrimaryRedColorPrimaryGreyTvFetchCodeFragmentCountDownFieldCountDownEnableGetInt0x19Int0x20);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs after invalidateAll, a new field or a new countdown string, but not when only
            // countDownEnable changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetchCode, countDownFieldCountDownGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countDownField.countDown
        flag 1 (0x2L): countDownField.countDownEnable
        flag 3 (0x8L): countDownField
        flag 4 (0x10L): null
        flag 5 (0x20L): countDownField.countDownEnable.get() is false
        flag 6 (0x40L): countDownField.countDownEnable.get() is true
    flag mapping end*/
}
