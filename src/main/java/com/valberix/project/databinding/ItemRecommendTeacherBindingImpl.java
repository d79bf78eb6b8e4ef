/*
 * Binds a TeacherBean onto a card layout that shows an avatar, a name and a tag line. The public
 * constructor maps the inflated view tree into a six-slot array and passes the typed views to the
 * superclass. It then schedules the first bind. setTeacherBean stores the bean, sets dirty bit 0x1
 * and requests a rebind. executeBindings later takes and clears the dirty mask under the object
 * lock, reads the bean's header, name and desc, and pushes them onto the avatar and the two text
 * views.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberix.project.R;
import com.valberix.project.media.image.FrescoConvenience;

public class ItemRecommendTeacherBindingImpl extends ItemRecommendTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // the audio view takes slot 4 and the play icon takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdAudio, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
    }
    @NonNull
    private final com.valberix.project.ux.components.ShadowCard mboundView0;

    public ItemRecommendTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 through 5 as the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecommendTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            );
        this.mboundView0 = (com.valberix.project.ux.components.ShadowCard) bindings[0];
        // Mapping is finished at this point, so the markers that located these views in the tree
        // are cleared from their tags.
        this.mboundView0.setTag(null);
        this.svTeacherAvatar.setTag(null);
        this.tvName.setTag(null);
        this.tvTags.setTag(null);
        setRootTag(root);
        // Schedules the first bind at once, so that a fresh card shows the state of a null bean
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this bit
                // alone rebinds every view even when no variable has changed.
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
        // 27 is the id this layout uses for the teacher bean, the same id passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong here.
        if (27 == variableId) {
            setTeacherBean((com.valberix.project.backend.beans.TeacherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacherBean(@Nullable com.valberix.project.backend.beans.TeacherBean TeacherBean) {
        this.mTeacherBean = TeacherBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock. A setter that runs during the bind then
        // marks a fresh bit and triggers another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherBeanHeader = null;
        java.lang.String teacherBeanName = null;
        java.lang.CharSequence teacherBeanDesc = null;
        com.valberix.project.backend.beans.TeacherBean teacherBean = this.mTeacherBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, all three values stay null, so the name and tag texts are
                // cleared and the image loader receives a null URL.
                if (teacherBean != null) {
                    // read teacherBean.header
                    teacherBeanHeader = teacherBean.getHeader();
                    // read teacherBean.name
                    teacherBeanName = teacherBean.getName();
                    // read teacherBean.desc
                    teacherBeanDesc = teacherBean.getDesc();
                }
        }
        // Example: after setTeacherBean the mask is 0x1, and 0x1 & 0x3 is nonzero, so all three
        // views are set together. Nothing partial is bound per field.
        if ((dirtyFlags & 0x3L) != 0) {
            // set textViewImage value
            FrescoConvenience.loadImage(this.svTeacherAvatar, teacherBeanHeader);
            // set textViewText
            TextViewBindingAdapter.setText(this.tvName, teacherBeanName);
            // set textViewText
            TextViewBindingAdapter.setText(this.tvTags, teacherBeanDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacherBean
        flag 1 (0x2L): null
    flag mapping end*/
}
