/*
 * Abstract binding for the coupon list item, with three bindable variables (detail text, image URL
 * and a CouponData) and two text views that have layout ids. Its static factories either inflate
 * R.layout.itemview_coupons_layout or attach to a view already built from it, returning an
 * instance whose subclass implements the setters. Callers set the variables after creation; the
 * subclass turns each set into a pending rebind.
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
import com.app.life_good.model.CouponData;

public abstract class ItemviewCouponsLayoutBinding extends ViewDataBinding {
  /**
   * Views found by id and passed in by the subclass constructor; they cannot be reassigned.
   */
  @NonNull
  public final TextView tvCodeCopy;

  @NonNull
  public final TextView tvViewOffer;

  /**
   * Backing fields for the three bindable variables; getters return them as is and only subclass
   * setters assign them.
   */
  @Bindable
  protected String mDetail;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected CouponData mData;

  /**
   * Keeps the view references; _localFieldCount is handed on to ViewDataBinding unchanged.
   */
  protected ItemviewCouponsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCodeCopy, TextView tvViewOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCodeCopy = tvCodeCopy;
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

  public abstract void setData(@Nullable CouponData data);

  @Nullable
  public CouponData getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default component for binding adapters.
   */
  @NonNull
  public static ItemviewCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; the view is not added to it.
    return ViewDataBinding.<ItemviewCouponsLayoutBinding>inflateInternal(inflater, R.layout.itemview_coupons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemviewCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view has no parent layout parameters yet.
    return ViewDataBinding.<ItemviewCouponsLayoutBinding>inflateInternal(inflater, R.layout.itemview_coupons_layout, null, false, component);
  }

  public static ItemviewCouponsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewCouponsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the coupon layout id and the result is cast to this type.
    return (ItemviewCouponsLayoutBinding)bind(component, view, R.layout.itemview_coupons_layout);
  }
}
