/*
 * Concrete binding for item_teacher_card: it finds the card's eight views once, then copies a
 * TeacherBean's description, attendance, image and name into four of them. setTeacher and
 * invalidateAll only raise bits in mDirtyFlags and request a rebind. The views are updated later
 * in executeBindings, which takes and clears the flags under the same lock. Bit 0x1 marks a new
 * teacher and bit 0x2 a full refresh, and either bit makes executeBindings rewrite all four
 * targets. No field inside the bean is observed, so changes to a TeacherBean that is already set
 * appear only after setTeacher or invalidateAll runs again.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemTeacherCardBindingImpl extends ItemTeacherCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only views that have an id but no bound expression are listed here, in slots 5 to 7; slots 0
    // to 4 hold the root and the four views that receive teacher data.
    sViewsWithIds.put(R.id.llTag, 5);
    sViewsWithIds.put(R.id.ivConsultation, 6);
    sViewsWithIds.put(R.id.tvTeacherCourse, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.valberix.project.ux.components.SKLTextView mboundView3;
  @NonNull
  private final com.valberix.project.ux.components.SKLTextView mboundView4;

  public ItemTeacherCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills an array of 8 entries, one more than the
    // highest slot index 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemTeacherCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields. The casts must follow the superclass parameter
    // order, so slot 6 becomes ivConsultation, 5 llTag, 1 sdvTeacher, 2 textView13 and 7
    // tvTeacherCourse; swapping two slots would cast a view to the wrong type.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (com.valberix.project.ux.components.LabelComponent) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.valberix.project.ux.components.SKLTextView) bindings[2]
        , (com.valberix.project.ux.components.SKLTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags on the bound views are cleared once mapBindings has located them, leaving each view's
    // tag free.
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.valberix.project.ux.components.SKLTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.sdvTeacher.setTag(null);
    this.textView13.setTag(null);
    // Links the root view to this binding so that a later bind on the same view can look up this
    // instance.
    setRootTag(root);
    // Forces a first pass, so the views are filled even if setTeacher is never called; in that
    // case they get null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: any pending bits are replaced by 0x2, which alone still
        // passes the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a pass is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is the binding id of the "teacher" variable
    if (21 == variableId) {
      // Any other id makes this return false, so a caller can tell that the variable does not
      // belong to this layout.
      setTeacher((com.valberix.project.backend.beans.TeacherBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTeacher(@Nullable com.valberix.project.backend.beans.TeacherBean Teacher) {
    this.mTeacher = Teacher;
    synchronized(this) {
      // The bit is set under the lock that executeBindings uses to read and zero the flags, so the
      // update cannot fall between the read and the reset.
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered on this binding are told that property 21 changed before the rebind is
    // queued.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together means that a setTeacher arriving during this pass
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String teacherDesp = null;
    java.lang.String teacherImg = null;
    com.valberix.project.backend.beans.TeacherBean teacher = mTeacher;
    java.lang.CharSequence teacherAttendance = null;
    java.lang.String teacherName = null;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs.
    // After only setTeacher the flags are 0x1, and 0x1 & 0x3 = 1, so it also runs. Flags of 0 skip
    // it.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null teacher all four locals stay null, so every text view is cleared and the
            // image loader receives a null string.
            if (teacher != null) {
                // read teacher.desp
                teacherDesp = teacher.getDesp();
                // read teacher.attendance
                teacherAttendance = teacher.getAttendance();
                // read teacher.img
                teacherImg = teacher.getImg();
                // read teacher.name
                teacherName = teacher.getName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherDesp);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teacherAttendance);
        // The image goes through FrescoConvenience.loadImage with the bean's img string rather
        // than through a TextView adapter.
        com.valberix.project.media.image.FrescoConvenience.loadImage(this.sdvTeacher, teacherImg);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, teacherName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): teacher
      flag 1 (0x2L): null
    flag mapping end*/
}
