/*
 * Declares the typed view holder for deals_adapter_layout. A subclass passes eighteen views to the
 * constructor, which keeps them in final fields: three cards, four image views, two linear layouts
 * and nine text views. Two bindable variables, a base URL string and a HomeData item, sit in
 * protected fields set by subclass setters. The static inflate and bind methods hand the layout id
 * to ViewDataBinding to build or attach the binding. The forms taking an explicit component are
 * marked deprecated in favour of those using the default component.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.HomeData;

public abstract class DealsAdapterLayoutBinding extends ViewDataBinding {
  /**
   * Prefix for image paths; the subclass joins it to the item's image name.
   */
  @Bindable
  protected String mBaseUrl;

  /**
   * The item whose image name is read when bindings run.
   */
  @Bindable
  protected HomeData mData;

  public final CardView cardView;

  public final CardView cardViewStatic;

  public final CardView cardViewTask;

  public final ImageView ivImage;

  public final ImageView ivImageSlider;

  public final ImageView ivImageStatic;

  public final ImageView ivImageTask;

  public final LinearLayout linear;

  public final LinearLayout mainLay;

  public final TextView tvBannerName;

  public final TextView tvBannerNameTask;

  public final TextView tvDealStripe;

  public final TextView tvDiscount;

  public final TextView tvDiscountTask;

  public final TextView tvText;

  public final TextView tvText2;

  public final TextView tvTextBottom;

  public final TextView tvTextDes;

  /**
   * Each argument is stored unchanged in the field of the same name; the subclass decides which
   * mapped view fills each one.
   */
  protected DealsAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewStatic, CardView cardViewTask, ImageView ivImage,
      ImageView ivImageSlider, ImageView ivImageStatic, ImageView ivImageTask, LinearLayout linear,
      LinearLayout mainLay, TextView tvBannerName, TextView tvBannerNameTask, TextView tvDealStripe,
      TextView tvDiscount, TextView tvDiscountTask, TextView tvText, TextView tvText2,
      TextView tvTextBottom, TextView tvTextDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewStatic = cardViewStatic;
    this.cardViewTask = cardViewTask;
    this.ivImage = ivImage;
    this.ivImageSlider = ivImageSlider;
    this.ivImageStatic = ivImageStatic;
    this.ivImageTask = ivImageTask;
    this.linear = linear;
    this.mainLay = mainLay;
    this.tvBannerName = tvBannerName;
    this.tvBannerNameTask = tvBannerNameTask;
    this.tvDealStripe = tvDealStripe;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTask = tvDiscountTask;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvTextBottom = tvTextBottom;
    this.tvTextDes = tvTextDes;
  }

  public abstract void setBaseUrl(String baseUrl);

  public String getBaseUrl() {
    return mBaseUrl;
  }

  public abstract void setData(HomeData data);

  public HomeData getData() {
    return mData;
  }

  /**
   * Passes the default component from DataBindingUtil; attachToRoot controls whether the new view
   * is added to root.
   */
  @NonNull
  public static DealsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsAdapterLayoutBinding>inflateInternal(inflater, R.layout.deals_adapter_layout, root, attachToRoot, component);
  }

  /**
   * Builds the views with no parent and unattached, so the caller adds the returned root.
   */
  @NonNull
  public static DealsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DealsAdapterLayoutBinding>inflateInternal(inflater, R.layout.deals_adapter_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static DealsAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding returns for this layout id to this type.
   */
  @Deprecated
  public static DealsAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DealsAdapterLayoutBinding)bind(component, view, R.layout.deals_adapter_layout);
  }
}
