/*
 * Abstract binding for the coupons row: it exposes the llBottom layout from the inflated view and
 * holds three bindable values, a detail string, an image URL and a HomeData, each with a getter;
 * the setters are left to the concrete subclass, which marks the change and schedules a rebind.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.HomeData;

public abstract class AdapterCouponsLayoutBinding extends ViewDataBinding {
  /**
   * Handed in through the constructor and final, so it refers to the same inflated view for the
   * binding's lifetime.
   */
  @NonNull
  public final LinearLayout llBottom;

  @Bindable
  protected String mDetail;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected HomeData mData;

  protected AdapterCouponsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
  }

  public abstract void setDetail(@Nullable String detail);

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setData(@Nullable HomeData data);

  @Nullable
  public HomeData getData() {
    return mData;
  }

  /**
   * Inflates R.layout.adapter_coupons_layout with the default component; a root with attachToRoot
   * false only lends layout parameters.
   */
  @NonNull
  public static AdapterCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AdapterCouponsLayoutBinding>inflateInternal(inflater, R.layout.adapter_coupons_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
