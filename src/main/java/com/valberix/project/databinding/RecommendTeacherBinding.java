package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valberix.project.R;

/**
 * Binding for recommend_teacher: a list (rvTeachers) of recommended teachers or synced courses,
 * filled by the caller. No variables.
 */
public abstract class RecommendTeacherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTeachers;

  protected RecommendTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTeachers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeachers = rvTeachers;
  }

  @NonNull
  public static RecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendTeacherBinding>inflateInternal(inflater, R.layout.recommend_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendTeacherBinding>inflateInternal(inflater, R.layout.recommend_teacher, null, false, component);
  }

  @NonNull
  public static RecommendTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendTeacherBinding)bind(component, view, R.layout.recommend_teacher);
  }
}
