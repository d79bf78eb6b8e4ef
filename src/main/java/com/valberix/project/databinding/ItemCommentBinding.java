/*
 * Gives typed access to the item_comment layout. It exposes eight views by id and holds one
 * bindable CommentBean under the name evaluate. The inflate and bind factories pass the layout id
 * to ViewDataBinding, which creates the concrete subclass and calls the protected constructor with
 * the found views. Callers set the bean through setEvaluate and work with views such as ratingBar,
 * rvTeachers and ivModifyEvaluation directly, since only three text views are bound to the bean.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CommentBean;
import com.valberix.project.ux.components.SKLTextView;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class ItemCommentBinding extends ViewDataBinding {
	/**
	 * Image view found by its ivModifyEvaluation id; nothing is bound to it.
	 */
	@NonNull
	public final ImageView ivModifyEvaluation;
	/**
	 * ScaleRatingBar from a third-party library. The binding does not set it, so callers set the
	 * rating themselves.
	 */
	@NonNull
	public final ScaleRatingBar ratingBar;
	/**
	 * Nested RecyclerView; callers must give it an adapter and a layout manager.
	 */
	@NonNull
	public final RecyclerView rvTeachers;
	/**
	 * Shows the course title of the bound comment.
	 */
	@NonNull
	public final SKLTextView textView15;
	/**
	 * Found by id only; the binding never sets its text.
	 */
	@NonNull
	public final SKLTextView textView18;
	/**
	 * Shows the comment content.
	 */
	@NonNull
	public final SKLTextView textView19;
	/**
	 * Shows the comment time.
	 */
	@NonNull
	public final SKLTextView textView20;
	/**
	 * Plain view found by id; nothing is bound to it.
	 */
	@NonNull
	public final View view6;
	@Nullable
	@Bindable
	protected CommentBean mEvaluate;

	/**
	 * Parameters come in the same order as the fields. The concrete class passes views by name
	 * here, not in slot order.
	 */
	protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView ivModifyEvaluation, ScaleRatingBar ratingBar, RecyclerView rvTeachers,
			SKLTextView textView15, SKLTextView textView18, SKLTextView textView19,
			SKLTextView textView20, View view6) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivModifyEvaluation = ivModifyEvaluation;
		this.ratingBar = ratingBar;
		this.rvTeachers = rvTeachers;
		this.textView15 = textView15;
		this.textView18 = textView18;
		this.textView19 = textView19;
		this.textView20 = textView20;
		this.view6 = view6;
	}

	@Nullable
	public CommentBean getEvaluate() {
		return mEvaluate;
	}

	/**
	 * The implementation stores the bean and requests a rebind; the texts update on the next pass.
	 */
	public abstract void setEvaluate(@Nullable CommentBean Evaluate);

	@NonNull
	public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the view is added to root; otherwise root only supplies layout
		// parameters.
		return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
	}

	@NonNull
	public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent; the caller attaches the root view.
		return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
	}

	public static ItemCommentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only for a view inflated from item_comment.
		return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
	}
}
