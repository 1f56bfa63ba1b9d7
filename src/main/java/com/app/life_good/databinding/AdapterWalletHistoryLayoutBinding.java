/*
 * Declares the wallet history row binding, with two bindable variables: a WalletModel and a
 * nullable Boolean that controls visibility. It exposes no view fields, so every bound view stays
 * private to the subclass. inflate builds the layout and returns that subclass, whose setters
 * write mData and mViewVisible.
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
import com.app.life_good.model.WalletModel;

public abstract class AdapterWalletHistoryLayoutBinding extends ViewDataBinding {
  @Bindable
  protected WalletModel mData;

  /**
   * Boxed so that it can be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mViewVisible;

  protected AdapterWalletHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable WalletModel data);

  @Nullable
  public WalletModel getData() {
    return mData;
  }

  public abstract void setViewVisible(@Nullable Boolean viewVisible);

  @Nullable
  public Boolean getViewVisible() {
    return mViewVisible;
  }

  @NonNull
  public static AdapterWalletHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AdapterWalletHistoryLayoutBinding>inflateInternal(inflater, R.layout.adapter_wallet_history_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
