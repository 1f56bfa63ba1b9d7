/*
 * Declares what the recharge screen layout exposes: a bindable Recharge value, with no views held
 * as fields. setData is abstract and left to a subclass, getData returns the stored field, and
 * inflate builds an instance from the layout_recharge_fragment layout using the default binding
 * component.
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
import com.app.life_good.model.Recharge;

public abstract class LayoutRechargeFragmentBinding extends ViewDataBinding {
  @Bindable
  protected Recharge mData;

  protected LayoutRechargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Recharge data);

  @Nullable
  public Recharge getData() {
    return mData;
  }

  @NonNull
  public static LayoutRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutRechargeFragmentBinding>inflateInternal(inflater, R.layout.layout_recharge_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
