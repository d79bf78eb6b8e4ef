/*
 * Binds the login layout: a countdown object drives the fetch-code view's text, enabled state and
 * colour, and a privacy text fills its own view. Setters and the two observable-field listeners
 * set bits in mDirtyFlags, named in the flag mapping at the end. executeBindings takes and clears
 * them under the lock and touches only the views whose bits are set. Each pass re-points the two
 * field listeners, through updateRegistration, at the fields the current countdown object returns.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the ids below belong to views with no expressions, in slots 3 to
        // 11.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.textView7, 8);
        sViewsWithIds.put(R.id.etCode, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.tvLogin, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 2 are the bound views: root, fetch-code text and privacy text. The 2 passed to
     * super reserves observed-field slots 0 and 1 for the countdown text and its enabled flag.
     */
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (com.valberix.project.ux.components.SKLTextView) bindings[4]
                , (com.valberix.project.ux.components.SKLTextView) bindings[5]
                , (com.valberix.project.ux.components.SKLTextView) bindings[8]
                , (com.valberix.project.ux.components.SKLTextView) bindings[1]
                , (com.valberix.project.ux.components.SKLTextView) bindings[11]
                , (com.valberix.project.ux.components.SKLTextView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFetchCode.setTag(null);
        this.tvPrivacy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The invalidate-all bit 0x10 is part of every mask in executeBindings, so all bindings rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 16 goes to setPrivacy and 19 to setCountDownField; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPrivacy((CharSequence) variable);
        } else if (19 == variableId) {
            setCountDownField((com.valberix.project.vm.observable.CountDownField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrivacy(@Nullable CharSequence Privacy) {
        this.mPrivacy = Privacy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Replacing the countdown object sets 0x8, which both the text mask and the enabled mask
     * include.
     */
    @Override
    public void setCountDownField(@Nullable com.valberix.project.vm.observable.CountDownField CountDownField) {
        this.mCountDownField = CountDownField;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Slot 0 carries the countdown text field and slot 1 the enabled flag; both are registered in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountDownFieldCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeCountDownFieldCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts; it sets bit 0x1 so the next pass rewrites the fetch-code text.
     */
    private boolean onChangeCountDownFieldCountDown(androidx.databinding.ObservableField<java.lang.String> countDownFieldCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 on fieldId 0, which makes the next pass refresh the enabled state and colour.
     */
    private boolean onChangeCountDownFieldCountDownEnable(androidx.databinding.ObservableBoolean countDownFieldCountDownEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence privacy = mPrivacy;
        androidx.databinding.ObservableField<java.lang.String> countDownFieldCountDown = null;
        com.valberix.project.vm.observable.CountDownField countDownField = mCountDownField;
        boolean countDownFieldCountDownEnableGet = false;
        androidx.databinding.ObservableBoolean countDownFieldCountDownEnable = null;
        int tvFetchCodeTextColor = 0;
        java.lang.String countDownFieldCountDownGet = null;

        // 0x1b joins the two field bits, the countdown object bit and invalidate-all. Below, 0x19
        // picks the text path and 0x1a the enabled path, so each field change reads only its own
        // field.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (countDownField != null) {
                    // read countDownField.countDown
                    countDownFieldCountDown = countDownField.getCountDown();
                }
                // Re-points slot 0 at this field; when countDownField is null the field is null,
                // the slot is cleared and the text stays null.
                updateRegistration(0, countDownFieldCountDown);


                if (countDownFieldCountDown != null) {
                    // read countDownField.countDown.get()
                    countDownFieldCountDownGet = countDownFieldCountDown.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (countDownField != null) {
                    // read countDownField.countDownEnable
                    countDownFieldCountDownEnable = countDownField.getCountDownEnable();
                }
                // Same for slot 1; a null object or a null field leaves the enabled value false.
                updateRegistration(1, countDownFieldCountDownEnable);


                if (countDownFieldCountDownEnable != null) {
                    // read countDownField.countDownEnable.get()
                    countDownFieldCountDownEnableGet = countDownFieldCountDownEnable.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (countDownFieldCountDownEnableGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // red text while the code can be fetched, grey while counting down
                tvFetchCodeTextColor = getColorFromResource(tvFetchCode, countDownFieldCountDownEnableGet ? R.color.primaryRed : R.color.primaryGrey);
            }
        }
        // Example: the enabled field is set to false, raising only 0x2; this block disables the
        // view and greys it, while the 0x19 text update below is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvFetchCode.setEnabled(countDownFieldCountDownEnableGet);
            // The colour was resolved from a resource id through tvFetchCode by
            // getColorFromResource.
            this.tvFetchCode.setTextColor(tvFetchCodeTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetchCode, countDownFieldCountDownGet);
        }
        // 0x14 is the privacy bit or invalidate-all; the countdown bits never reach this view.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivacy, privacy);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countDownField.countDown
        flag 1 (0x2L): countDownField.countDownEnable
        flag 2 (0x4L): privacy
        flag 3 (0x8L): countDownField
        flag 4 (0x10L): null
        flag 5 (0x20L): countDownField.countDownEnable is false
        flag 6 (0x40L): countDownField.countDownEnable is true
    flag mapping end*/
}
