/*
 * Concrete binding for item_cell_privilege. It shows a Privilege's icon in a SimpleDraweeView and
 * its title and extra text in two SKLTextViews. setBean or setVariable stores the bean and sets a
 * dirty bit. executeBindings then takes the bits under a lock, reads the bean's getters once, and
 * updates all three views together. invalidateAll forces the same full update without a new bean.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valberix.project.R;
import com.valberix.project.backend.beans.Privilege;
import com.valberix.project.media.image.FrescoConvenience;
import com.valberix.project.ux.components.SKLTextView;

public class ItemCellPrivilegeBindingImpl extends ItemCellPrivilegeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot 4 is ll_one, the only view found by id. Slots 1 to 3 are the image and the two
		// texts that have expressions, and slot 0 is the root, so mapBindings gets a count of 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_one, 4);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final SimpleDraweeView mboundView1;
	@NonNull
	private final SKLTextView mboundView2;
	@NonNull
	private final SKLTextView mboundView3;

	public ItemCellPrivilegeBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ItemCellPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[4]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (SimpleDraweeView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (SKLTextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (SKLTextView) bindings[3];
		this.mboundView3.setTag(null);
		// Clearing each lookup tag frees the tag for other use, and invalidateAll schedules the
		// first pass.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 means everything is invalid and 0x1, set by setBean, means the bean changed.
				// executeBindings masks with 0x3, so either one triggers the update.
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
		// 33 is the same id that setBean passes to notifyPropertyChanged. Any other id returns
		// false, telling the caller that this layout does not take that variable. A non-Privilege
		// value would fail the cast.
		if (33 == variableId) {
			setBean((Privilege) variable);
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

	/**
	 * Stores the bean before setting the flag, so the pass reads the new value. A null bean is
	 * accepted and clears the views.
	 */
	public void setBean(@Nullable Privilege Bean) {
		this.mBean = Bean;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies property listeners first, then schedules the rebind that applies the new values
		// to the views.
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These are the defaults when the bean is null: both texts become null and icon 0 goes to
		// loadImageFromLocal.
		java.lang.String beanExtra = null;
		int beanIcon = 0;
		Privilege Bean = mBean;
		java.lang.String beanTitle = null;

		// After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the getters run. After
		// setBean alone the flags are 0x1 and the getters also run. With 0 nothing happens.
		if ((dirtyFlags & 0x3L) != 0) {



				if (Bean != null) {
					// read Bean.extra
					beanExtra = Bean.getExtra();
					// read Bean.icon
					beanIcon = Bean.getIcon();
					// read Bean.title
					beanTitle = Bean.getTitle();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// All three views are set on every dirty pass, so a null bean replaces the previous
			// bean's image and texts instead of leaving them in place.
			FrescoConvenience.loadImageFromLocal(this.mboundView1, beanIcon);
			TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
			TextViewBindingAdapter.setText(this.mboundView3, beanExtra);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
