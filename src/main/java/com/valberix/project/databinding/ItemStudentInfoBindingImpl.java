/*
 * Binds a student info item layout to two nullable variables, a MemberBean and a UserBean, and
 * pushes their values into the views. Each setter stores its variable, sets its dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits, reads the beans and
 * updates only the views whose inputs changed. The member bit 0x1 drives the crown image, status
 * text and charge text. The user bit 0x2 drives the visibility of the default and avatar images,
 * the avatar load and the user name. The all-views bit 0x4 is part of both masks, so invalidateAll
 * refreshes everything.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemStudentInfoBindingImpl extends ItemStudentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 8 to 12, after the bound
        // views at 0 to 7. That is why mapBindings below is given an array size of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.SKLTextView21, 8);
        sViewsWithIds.put(R.id.imageView10, 9);
        sViewsWithIds.put(R.id.imageView9, 10);
        sViewsWithIds.put(R.id.frameLayout11, 11);
        sViewsWithIds.put(R.id.rvLearnCard, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView6;

    public ItemStudentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views as an array indexed by slot,
        // and the private constructor picks each view out by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemStudentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.SKLTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.valberix.project.ux.components.SKLTextView) bindings[7]
            , (com.valberix.project.ux.components.SKLTextView) bindings[5]
            );
        // Each bound view has the layout tag that placed it in its slot cleared here, and the root
        // gets the binding's own tag instead.
        this.imageView12.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.valberix.project.ux.components.SKLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCharge.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Marks every view dirty so the first executeBindings fills all of them, even before any
        // variable is set. With both beans still null, the crown falls back to ic_crown and the
        // avatar view stays hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x4 alone matches both the
                // member mask 0x5 and the user mask 0x6 in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set by a setter on another
        // thread is seen here.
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
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        // A value of the wrong type for a known id fails the cast with ClassCastException.
        if (29 == variableId) {
            setMember((com.valberix.project.backend.beans.MemberBean) variable);
        }
        else if (10 == variableId) {
            setUser((com.valberix.project.backend.beans.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable com.valberix.project.backend.beans.MemberBean Member) {
        // The field is written before the dirty bit is set, so a rebind that sees the bit also
        // sees the new bean. Passing null is allowed: on the next rebind the crown resets to
        // ic_crown and both texts are set to null.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.valberix.project.backend.beans.UserBean User) {
        // Follows the same order as setMember but uses bit 0x2. A null user hides the avatar view
        // and shows the two default images.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false. Neither bean is observed for field changes, so edits inside a bean
        // only reach the views after its setter is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock. A setter that runs while the views
        // are being updated therefore leaves a fresh bit and triggers another pass, rather than
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.MemberBean Member = mMember;
        com.valberix.project.backend.beans.UserBean User = mUser;
        boolean MemberIsMember = false;
        java.lang.String MemberGetStatusInfo = null;
        java.lang.String MemberGetChargeInfo = null;
        boolean userHasAvatar = false;
        java.lang.String userGetLearnCardName = null;
        int noAvatarVisibility = 0;
        java.lang.String userGetImg = null;
        int avatarVisibility = 0;
        android.graphics.drawable.Drawable ImageViewGetDrawableImageView12ImageViewIsMemberCrownHCrown = null;
        android.graphics.drawable.Drawable crownDrawable = null;

        // 0x5 is the member bit plus the all-views bit. For example, after only setMember the
        // flags are 0x1, so this block runs (0x1 & 0x5 = 0x1), while the user block below is
        // skipped (0x1 & 0x6 = 0).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null member the defaults stay in place: isMember is false, so the plain
                // crown is chosen and both texts are set to null.
                if (Member != null) {
                    // read Member.isMember()
                    MemberIsMember = Member.isMember();
                    // read Member.getStatusInfo()
                    MemberGetStatusInfo = Member.getStatusInfo();
                    // read Member.getChargeInfo()
                    MemberGetChargeInfo = Member.getChargeInfo();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(MemberIsMember) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read getDrawableFromResource(imageView12, isMember ? ic_crown_h : ic_crown)
                crownDrawable = getDrawableFromResource(imageView12, MemberIsMember ? com.valberix.project.R.drawable.ic_crown_h : com.valberix.project.R.drawable.ic_crown);

                ImageViewGetDrawableImageView12ImageViewIsMemberCrownHCrown = crownDrawable;
        }
        // 0x6 is the user bit plus the all-views bit, so only a user change or invalidateAll
        // reaches the avatar and name views.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null user leaves hasAvatar false and the image URL null.
                if (User != null) {
                    // read User.getLearnCardName()
                    userGetLearnCardName = User.getLearnCardName();
                    // read User.hasAvatar()
                    userHasAvatar = User.hasAvatar();
                    // read User.getImg()
                    userGetImg = User.getImg();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(userHasAvatar) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // the default images show only while the user has no avatar
                noAvatarVisibility = userHasAvatar ? View.GONE : View.VISIBLE;
                // The two visibilities are exact opposites, so either the avatar or the two
                // default images show, never both at once.
                avatarVisibility = userHasAvatar ? View.VISIBLE : View.GONE;
        }
        // Views are written only after all values have been computed, and each group is written
        // only when its own mask has dirty bits.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView12, ImageViewGetDrawableImageView12ImageViewIsMemberCrownHCrown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, MemberGetStatusInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCharge, MemberGetChargeInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(noAvatarVisibility);
            this.mboundView3.setVisibility(noAvatarVisibility);
            this.mboundView4.setVisibility(avatarVisibility);
            // loadImage is called even when the avatar view is GONE, and it receives a null URL
            // when the user is null.
            com.valberix.project.media.image.FrescoConvenience.loadImage(this.mboundView4, userGetImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userGetLearnCardName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flag 3 (0x8L): member.isMember() false
        flag 4 (0x10L): member.isMember() true
        flag 5 (0x20L): user.hasAvatar() false
        flag 6 (0x40L): user.hasAvatar() true
        flag 7 (0x80L): user.hasAvatar() false
        flag 8 (0x100L): user.hasAvatar() true
    flag mapping end*/
}
