/*
 * Concrete binding for item_comment. It fills three SKLTextViews from a CommentBean: the course
 * title, the content and the time. The constructor maps nine views into slots and passes them to
 * the base class. setEvaluate sets a dirty bit and requests a rebind. executeBindings then reads
 * the bean, including the nested CourseBean, and writes all three texts at once. Every other view
 * is left for callers to set.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CommentBean;
import com.valberix.project.backend.beans.CourseBean;
import com.valberix.project.ux.components.SKLTextView;
import com.willy.ratingbar.ScaleRatingBar;

public class ItemCommentBindingImpl extends ItemCommentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 4 to 8 are the views found only by id. Slots 1 to 3 are the three text views with
		// expressions, and slot 0 is the root, so mapBindings gets a count of 9.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rvTeachers, 4);
		sViewsWithIds.put(R.id.textView18, 5);
		sViewsWithIds.put(R.id.ratingBar, 6);
		sViewsWithIds.put(R.id.view6, 7);
		sViewsWithIds.put(R.id.ivModifyEvaluation, 8);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The arguments follow the base constructor's order. textView15, textView19 and textView20
		// come from slots 1, 2 and 3, and textView18 comes from slot 5.
		super(bindingComponent, root, 0
			, (ImageView) bindings[8]
			, (ScaleRatingBar) bindings[6]
			, (RecyclerView) bindings[4]
			, (SKLTextView) bindings[1]
			, (SKLTextView) bindings[5]
			, (SKLTextView) bindings[2]
			, (SKLTextView) bindings[3]
			, (View) bindings[7]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Clears the lookup tags only on the root and the three expression-bound text views.
		this.textView15.setTag(null);
		this.textView19.setTag(null);
		this.textView20.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 means everything is invalid and 0x1 means the bean changed. The 0x3 mask in
				// executeBindings reacts to either one.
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
		// 49 matches the id that setEvaluate passes to notifyPropertyChanged. Other ids return
		// false, and a value that is not a CommentBean would fail the cast.
		if (49 == variableId) {
			setEvaluate((CommentBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setEvaluate(@Nullable CommentBean Evaluate) {
		// Stores the bean before setting the flag, so the next pass reads it. Null is allowed and
		// blanks the three texts.
		this.mEvaluate = Evaluate;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These are the defaults used when the bean or its course info is null.
		java.lang.String evaluateEvaluateTime = null;
		java.lang.String evaluateContent = null;
		CommentBean evaluate = mEvaluate;
		CourseBean evaluateCourseInfo = null;
		java.lang.String evaluateCourseInfoTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {



				if (evaluate != null) {
					// read evaluate.evaluateTime
					evaluateEvaluateTime = evaluate.getEvaluateTime();
					// read evaluate.content
					evaluateContent = evaluate.getContent();
					// read evaluate.courseInfo
					evaluateCourseInfo = evaluate.getCourseInfo();
				}


				// evaluateCourseInfo stays null when evaluate is null, so this one check covers
				// both cases. A comment with no course info gets a null title.
				if (evaluateCourseInfo != null) {
					// read evaluate.courseInfo.title
					evaluateCourseInfoTitle = evaluateCourseInfo.getTitle();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// All three texts are written on every dirty pass. For example, after
			// setEvaluate(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and each text is set to
			// null.
			TextViewBindingAdapter.setText(this.textView15, evaluateCourseInfoTitle);
			TextViewBindingAdapter.setText(this.textView19, evaluateContent);
			TextViewBindingAdapter.setText(this.textView20, evaluateEvaluateTime);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
