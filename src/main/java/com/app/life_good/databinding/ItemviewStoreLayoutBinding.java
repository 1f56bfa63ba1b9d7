/*
 * Abstract binding for the store list item: it exposes the image view and discount text view that
 * have layout ids and holds two bindable variables, a TaskModelData and an image URL. Static
 * factories either inflate R.layout.itemview_store_layout or attach to an existing view from it. A
 * subclass implements the setters and decides which views each variable updates.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.TaskModelData;

public abstract class ItemviewStoreLayoutBinding extends ViewDataBinding {
  /**
   * Views passed in by the subclass constructor; final, so they stay fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Backing fields for the two bindable variables, read straight by the getters and written only
   * by subclass setters.
   */
  @Bindable
  protected TaskModelData mTaskData;

  @Bindable
  protected String mImageUrl;

  /**
   * Keeps the view references; _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ItemviewStoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvDiscount = tvDiscount;
  }

  public abstract void setTaskData(@Nullable TaskModelData taskData);

  @Nullable
  public TaskModelData getTaskData() {
    return mTaskData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Supplies DataBindingUtil's default component for binding adapters.
   */
  @NonNull
  public static ItemviewStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; the view is not added to it.
    return ViewDataBinding.<ItemviewStoreLayoutBinding>inflateInternal(inflater, R.layout.itemview_store_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemviewStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemviewStoreLayoutBinding>inflateInternal(inflater, R.layout.itemview_store_layout, null, false, component);
  }

  public static ItemviewStoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewStoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the store layout id and the result is cast to this type.
    return (ItemviewStoreLayoutBinding)bind(component, view, R.layout.itemview_store_layout);
  }
}
