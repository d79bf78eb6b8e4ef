/*
 * Binds a course section row. The schedule supplies its title, subtitle, and four status flags
 * (record, live, invalid, standby), each of which shows or hides one marker view. isLast hides the
 * trailing divider view10 on the final row. Each setter stores its value, sets its own dirty bit
 * (0x1 for schedule, 0x2 for isLast) and requests a rebind. executeBindings then takes and clears
 * the mask under the lock. It recomputes and applies only the group of views whose bit, or the
 * invalidate-all bit 0x4, is set.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberix.project.backend.beans.SectionBean;

public class ItemSectionBindingImpl extends ItemSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is reachable by id alone. All eight slots are filled from the layout's
        // binding markers.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView6;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView7;

    public ItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 4, 5 and 3 become the superclass's title, processing, record and divider views.
     * Slots 0, 2, 6 and 7 are kept privately below.
     */
    private ItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.valberix.project.ux.components.SKLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.valberix.project.ux.components.SKLTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.tvProcessing.setTag(null);
        this.tvRecord.setTag(null);
        this.view10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is included in both test masks, 0x5 and 0x6,
                // so it rebinds the schedule views and the divider alike.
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
        // 47 selects the schedule and 14 selects isLast. Any other id returns false, meaning the
        // variable does not belong to this layout.
        if (47 == variableId) {
            setSchedule((SectionBean) variable);
        }
        else if (14 == variableId) {
            // This cast throws ClassCastException if the value under id 14 is not a Boolean.
            setIsLast((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchedule(@Nullable SectionBean Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock. A setter that runs during the
        // bind then marks a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean scheduleRecord = false;
        int isLastViewGONEViewVISIBLE = 0;
        java.lang.String scheduleName = null;
        int scheduleIsLiveViewVISIBLEViewINVISIBLE = 0;
        int scheduleRecordViewVISIBLEViewINVISIBLE = 0;
        com.valberix.project.backend.beans.SectionBean schedule = mSchedule;
        boolean scheduleIsLive = false;
        java.lang.String scheduleSubTitle = null;
        int scheduleIsInValidViewVISIBLEViewINVISIBLE = 0;
        int scheduleIsStandbyViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean isLast = mIsLast;
        boolean scheduleIsInValid = false;
        boolean isLastUnboxed = false;
        boolean scheduleIsStandby = false;

        // The schedule fields are read only when the schedule changed (0x1) or everything was
        // invalidated (0x4). A change to isLast alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                if (schedule != null) {
                    // read schedule.record
                    scheduleRecord = schedule.isRecord();
                    // read schedule.name
                    scheduleName = schedule.getName();
                    // read schedule.live
                    scheduleIsLive = schedule.isLive();
                    // read schedule.inValid
                    scheduleIsInValid = schedule.isInValid();
                    // read schedule.standby
                    scheduleIsStandby = schedule.isStandby();
                    // read schedule.subTitle
                    scheduleSubTitle = schedule.getSubTitle();
                }
            // These extra bits record which branch each flag took: record sets 0x40 or 0x20, live
            // sets 0x1000 or 0x800, invalid sets 0x100 or 0x80, and standby sets 0x400 or 0x200.
            if((dirtyFlags & 0x5L) != 0) {
                if(scheduleRecord) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(scheduleIsLive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(scheduleIsInValid) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(scheduleIsStandby) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // INVISIBLE, not GONE, so a hidden marker keeps its space in the layout. For
                // example, live true and record false give tvProcessing VISIBLE and tvRecord
                // INVISIBLE. A null schedule hides all four markers.
                if (scheduleRecord) {
                    scheduleRecordViewVISIBLEViewINVISIBLE = View.VISIBLE;
                } else {
                    scheduleRecordViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if (scheduleIsLive) {
                    scheduleIsLiveViewVISIBLEViewINVISIBLE = View.VISIBLE;
                } else {
                    scheduleIsLiveViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if (scheduleIsInValid) {
                    scheduleIsInValidViewVISIBLEViewINVISIBLE = View.VISIBLE;
                } else {
                    scheduleIsInValidViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if (scheduleIsStandby) {
                    scheduleIsStandbyViewVISIBLEViewINVISIBLE = View.VISIBLE;
                } else {
                    scheduleIsStandbyViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
        }
        // Runs when isLast changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // read isLast
            isLastUnboxed = ViewDataBinding.safeUnbox(isLast);
            // 0x10 records that isLast was true and 0x8 that it was false.
            if((dirtyFlags & 0x6L) != 0) {
                if(isLastUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read isLast ? GONE : VISIBLE
            isLastViewGONEViewVISIBLE = isLastUnboxed ? View.GONE : View.VISIBLE;
        }

        // The six schedule-driven views are updated as one group. Setting the schedule to null
        // clears both texts and hides all four markers.
        if ((dirtyFlags & 0x5L) != 0) {
            // set textViewText
            TextViewBindingAdapter.setText(this.mboundView2, scheduleSubTitle);
            this.mboundView6.setVisibility(scheduleIsInValidViewVISIBLEViewINVISIBLE);
            this.mboundView7.setVisibility(scheduleIsStandbyViewVISIBLEViewINVISIBLE);
            // set textViewText
            TextViewBindingAdapter.setText(this.tvCourseTitle, scheduleName);
            this.tvProcessing.setVisibility(scheduleIsLiveViewVISIBLEViewINVISIBLE);
            this.tvRecord.setVisibility(scheduleRecordViewVISIBLEViewINVISIBLE);
        }
        // Only the divider depends on isLast, so setting isLast alone touches only this view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.view10.setVisibility(isLastViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): isLast
        flag 2 (0x4L): null
    flag mapping end*/
}
