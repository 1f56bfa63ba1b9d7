/*
 * Binding for the coupon layout, with no variables and no view fields. Its only job is inflate,
 * which builds R.layout.it_coupons_layout and returns the concrete binding, attached to root when
 * attachToRoot is true.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public abstract class ItCouponsLayoutBinding extends ViewDataBinding {
  protected ItCouponsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItCouponsLayoutBinding>inflateInternal(inflater, R.layout.it_coupons_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
