/*
 * Declares what the my-account layout exposes: a bindable UserData value, with no views held as
 * fields. setUserDetail is abstract and left to a subclass, getUserDetail returns the stored
 * field, and inflate builds an instance from the layout_my_account layout using the default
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
import com.app.life_good.model.UserData;

public abstract class LayoutMyAccountBinding extends ViewDataBinding {
  /**
   * Null until setUserDetail runs; a subclass sets it.
   */
  @Bindable
  protected UserData mUserDetail;

  protected LayoutMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserDetail(@Nullable UserData userDetail);

  @Nullable
  public UserData getUserDetail() {
    return mUserDetail;
  }

  @NonNull
  public static LayoutMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutMyAccountBinding>inflateInternal(inflater, R.layout.layout_my_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
