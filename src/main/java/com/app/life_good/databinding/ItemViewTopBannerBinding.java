/*
 * Declares what the top banner item layout exposes: the ivImageStatic image view and a bindable
 * CategoriesModel value. setData is abstract and left to a subclass, getData returns the stored
 * field, and inflate builds an instance from the item_view_top_banner layout using the default
 * binding component.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.CategoriesModel;

public abstract class ItemViewTopBannerBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the bindings array at construction and fixed for the life of the binding.
   */
  @NonNull
  public final ImageView ivImageStatic;

  @Bindable
  protected CategoriesModel mData;

  protected ItemViewTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImageStatic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageStatic = ivImageStatic;
  }

  public abstract void setData(@Nullable CategoriesModel data);

  @Nullable
  public CategoriesModel getData() {
    return mData;
  }

  @NonNull
  public static ItemViewTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemViewTopBannerBinding>inflateInternal(inflater, R.layout.item_view_top_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
