/*
 * Declares the binding for the recharge history row, exposing the imgRecharge view and a bindable
 * RechargeDetails item. The static inflate overloads inflate adapter_recharge_history, and bind
 * attaches to an existing view, both through ViewDataBinding. The shorter forms use the default
 * binding component. setData is abstract, and getData returns whatever was last stored, or null
 * before any set.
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
import com.app.life_good.model.RechargeDetails;

@SuppressWarnings("deprecation")
public abstract class AdapterRechargeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRecharge;

  /**
   * Protected so a subclass can write it in setData and read it when binding.
   */
  @Bindable
  protected RechargeDetails mData;

  protected AdapterRechargeHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecharge = imgRecharge;
  }

  public abstract void setData(@Nullable RechargeDetails data);

  @Nullable
  public RechargeDetails getData() {
    return mData;
  }

  @NonNull
  public static AdapterRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent; false only borrows its layout params.
    return ViewDataBinding.<AdapterRechargeHistoryBinding>inflateInternal(inflater, R.layout.adapter_recharge_history, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root.
    return ViewDataBinding.<AdapterRechargeHistoryBinding>inflateInternal(inflater, R.layout.adapter_recharge_history, null, false, component);
  }

  public static AdapterRechargeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRechargeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from adapter_recharge_history.
    return (AdapterRechargeHistoryBinding)bind(component, view, R.layout.adapter_recharge_history);
  }
}
