/*
 * Declares the binding for the deals row layout. It holds the two views that have ids, the
 * bindable DealsData and image URL, and static factories that inflate the layout or bind an
 * existing view. The setters are abstract, so a subclass decides how a new value reaches the
 * views. The getters only return the last value stored.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.DealsData;

@SuppressWarnings("deprecation")
public abstract class AdapterDealsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvViewOffer;

  @Bindable
  protected DealsData mData;

  @Bindable
  protected String mImageUrl;

  protected AdapterDealsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscount, TextView tvViewOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvViewOffer = tvViewOffer;
  }

  public abstract void setData(@Nullable DealsData data);

  @Nullable
  public DealsData getData() {
    return mData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static AdapterDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the four-argument form passes the layout id to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the given parent; false only takes layout params from it,
    // as LayoutInflater does.
    return ViewDataBinding.<AdapterDealsLayoutBinding>inflateInternal(inflater, R.layout.adapter_deals_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<AdapterDealsLayoutBinding>inflateInternal(inflater, R.layout.adapter_deals_layout, null, false, component);
  }

  public static AdapterDealsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDealsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the library returns this
    // binding type for the layout id.
    return (AdapterDealsLayoutBinding)bind(component, view, R.layout.adapter_deals_layout);
  }
}
