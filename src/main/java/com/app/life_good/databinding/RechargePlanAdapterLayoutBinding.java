/*
 * Declares what the recharge plan row layout exposes: a bindable Plans value, with no views held
 * as fields. setData is abstract and left to a subclass, getData returns the stored field, and
 * inflate builds an instance from the recharge_plan_adapter_layout layout using the default
 * binding component.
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
import com.app.life_good.model.Plans;

public abstract class RechargePlanAdapterLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Plans mData;

  protected RechargePlanAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Plans data);

  @Nullable
  public Plans getData() {
    return mData;
  }

  @NonNull
  public static RechargePlanAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RechargePlanAdapterLayoutBinding>inflateInternal(inflater, R.layout.recharge_plan_adapter_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
