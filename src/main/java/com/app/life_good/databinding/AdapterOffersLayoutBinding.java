/*
 * Declares the binding for the offers row layout, exposing tvViewOffer and three bindable inputs:
 * a detail string, an image URL and a HomeData item. Static inflate and bind methods reach
 * adapter_offers_layout through ViewDataBinding, and the shorter overloads supply the default
 * binding component. The setters are abstract, so applying values to views is left to a subclass.
 * Each getter returns the stored field, which is null until its setter runs.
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
import com.app.life_good.model.HomeData;

@SuppressWarnings("deprecation")
public abstract class AdapterOffersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvViewOffer;

  @Bindable
  protected String mDetail;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected HomeData mData;

  /**
   * Only tvViewOffer is handed in here, so it is the one view this type exposes directly.
   */
  protected AdapterOffersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvViewOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvViewOffer = tvViewOffer;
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

  @NonNull
  public static AdapterOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent; false only uses the parent, if any,
    // for layout params.
    return ViewDataBinding.<AdapterOffersLayoutBinding>inflateInternal(inflater, R.layout.adapter_offers_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is detached and gets no parent layout params.
    return ViewDataBinding.<AdapterOffersLayoutBinding>inflateInternal(inflater, R.layout.adapter_offers_layout, null, false, component);
  }

  public static AdapterOffersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOffersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_offers_layout.
    return (AdapterOffersLayoutBinding)bind(component, view, R.layout.adapter_offers_layout);
  }
}
