/*
 * Holds the view handles and the inflate and bind entry points for a row showing one StudentFile.
 * Subclasses receive three views through the constructor and must implement setFile, while getFile
 * returns the mFile field. Callers inflate item_student_file with a static inflate method or wrap
 * an inflated view with bind, then pass the file to setFile.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.profile.StudentFile;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemStudentFileBinding extends ViewDataBinding {

    @Bindable
    protected StudentFile mFile;
    @NonNull public final android.widget.ImageView imageView2;
    @NonNull public final com.valberix.project.ux.components.SKLTextView textView32;
    @NonNull public final com.valberix.project.ux.components.SKLTextView tvInfo;
    /**
     * The views arrive already cast. The base class only keeps them, and since all three fields
     * are final they cannot be replaced after construction.
     */
    protected ItemStudentFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView2, SKLTextView textView32,
        SKLTextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.textView32 = textView32;
        this.tvInfo = tvInfo;
    }
    public abstract void setFile(@Nullable StudentFile File);
    @Nullable
    public StudentFile getFile() {
        return mFile;
    }

    @Deprecated
    public static ItemStudentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates item_student_file under root. The component is handed to the binding for use by
        // binding adapters.
        return ViewDataBinding.<ItemStudentFileBinding>inflateInternal(inflater, R.layout.item_student_file, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemStudentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemStudentFileBinding>inflateInternal(inflater, R.layout.item_student_file, null, false, component);
    }
    public static ItemStudentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStudentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudentFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStudentFileBinding)bind(component, view, R.layout.item_student_file);
    }
    public static ItemStudentFileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
