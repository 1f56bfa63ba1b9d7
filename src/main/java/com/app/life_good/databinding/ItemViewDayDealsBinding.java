/*
 * Binding for the day-deals item layout, with no variables or view fields; inflate builds
 * R.layout.item_view_day_deals and returns the concrete binding for it.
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

public abstract class ItemViewDayDealsBinding extends ViewDataBinding {
  protected ItemViewDayDealsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemViewDayDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemViewDayDealsBinding>inflateInternal(inflater, R.layout.item_view_day_deals, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
