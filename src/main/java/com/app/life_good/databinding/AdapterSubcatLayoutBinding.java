/*
 * Abstract binding for the subcategory row, holding a bindable CategoriesModel named taskData and
 * an image URL with getters; the concrete subclass implements the setters, which mark the change
 * and request a rebind.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.CategoriesModel;

public abstract class AdapterSubcatLayoutBinding extends ViewDataBinding {
  @Bindable
  protected CategoriesModel mTaskData;

  @Bindable
  protected String mImageUrl;

  protected AdapterSubcatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTaskData(@Nullable CategoriesModel taskData);

  @Nullable
  public CategoriesModel getTaskData() {
    return mTaskData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Inflates R.layout.adapter_subcat_layout with the default component; a root with attachToRoot
   * false only supplies layout parameters.
   */
  @NonNull
  public static AdapterSubcatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AdapterSubcatLayoutBinding>inflateInternal(inflater, R.layout.adapter_subcat_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
