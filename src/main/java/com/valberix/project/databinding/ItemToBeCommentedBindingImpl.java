/*
 * Concrete binding for item_to_be_commented: it finds four views once and writes a CourseBean's
 * title into tvCourseName. setCourse and invalidateAll only set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits under the same lock before
 * applying the title. Bit 0x1 means a new course and bit 0x2 a full refresh; either one updates
 * the title. Changes made inside a CourseBean that is already set are not observed.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemToBeCommentedBindingImpl extends ItemToBeCommentedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only views with an id and no bound expression are listed; the title view, which is bound,
    // sits in slot 1.
    sViewsWithIds.put(R.id.rvTeachers, 2);
    sViewsWithIds.put(R.id.tvComment, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemToBeCommentedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the title, the list and the comment text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemToBeCommentedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched. Casts follow the superclass parameter order,
    // so slot 2 is rvTeachers, 3 tvComment and 1 tvCourseName.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.valberix.project.ux.components.SKLTextView) bindings[3]
        , (com.valberix.project.ux.components.SKLTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the bound title carry tags that need clearing here.
    this.tvCourseName.setTag(null);
    setRootTag(root);
    // Queues a first pass so that the title is set, to null, even if setCourse is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which still passes the 0x3 mask.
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
    // 30 is the binding id of the "course" variable
    if (30 == variableId) {
      setCourse((com.valberix.project.backend.beans.CourseBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCourse(@Nullable com.valberix.project.backend.beans.CourseBean Course) {
    this.mCourse = Course;
    synchronized(this) {
      // Set under the lock that executeBindings uses, so the bit cannot be lost between its read
      // and its reset.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear about property 30 before the rebind is queued.
    notifyPropertyChanged(30);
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
      dirtyFlags = mDirtyFlags;
      // Zeroing inside the same lock means that a setCourse arriving mid-pass raises a new bit and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    com.valberix.project.backend.beans.CourseBean course = mCourse;
    java.lang.String courseTitle = null;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title is refreshed;
    // after only setCourse the flags are 0x1, and 0x1 & 0x3 = 1.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null course leaves courseTitle null, which clears the title view.
            if (course != null) {
                // read course.title
                courseTitle = course.getTitle();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, courseTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): course
      flag 1 (0x2L): null
    flag mapping end*/
}
