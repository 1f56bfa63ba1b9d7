/*
 * Declares the binding for the exclusive offers row. Twelve views are exposed as public final
 * fields, and two bindable inputs, a base URL and a HomeData item, are held for a subclass to
 * apply. The static inflate and bind methods all reach adapter_exclusive_layout through
 * ViewDataBinding, and the short forms fill in the default binding component. The setters are
 * abstract; the getters return the stored field.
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

@SuppressWarnings("deprecation")
public abstract class AdapterExclusiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardExclusive;

  @NonNull
  public final CardView cardOffers;

  @NonNull
  public final ImageView imageOffers;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CardView linearHotDeal;

  @NonNull
  public final TextView tvDealStripe;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHotDeal;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextDes;

  @NonNull
  public final TextView tvTextTitle;

  /**
   * Stays null until setBaseUrl runs; getBaseUrl returns it unchanged.
   */
  @Bindable
  protected String mBaseUrl;

  @Bindable
  protected HomeData mData;

  /**
   * The views arrive in this parameter order, which differs from their slot order in the bindings
   * array, so any reordering here must be matched by the caller.
   */
  protected AdapterExclusiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardExclusive, CardView cardOffers, ImageView imageOffers,
      ImageView ivImage, LinearLayout linear, CardView linearHotDeal, TextView tvDealStripe,
      TextView tvEndDate, TextView tvHotDeal, TextView tvText, TextView tvTextDes,
      TextView tvTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExclusive = cardExclusive;
    this.cardOffers = cardOffers;
    this.imageOffers = imageOffers;
    this.ivImage = ivImage;
    this.linear = linear;
    this.linearHotDeal = linearHotDeal;
    this.tvDealStripe = tvDealStripe;
    this.tvEndDate = tvEndDate;
    this.tvHotDeal = tvHotDeal;
    this.tvText = tvText;
    this.tvTextDes = tvTextDes;
    this.tvTextTitle = tvTextTitle;
  }

  public abstract void setBaseUrl(@Nullable String baseUrl);

  @Nullable
  public String getBaseUrl() {
    return mBaseUrl;
  }

  public abstract void setData(@Nullable HomeData data);

  @Nullable
  public HomeData getData() {
    return mData;
  }

  @NonNull
  public static AdapterExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent; false only borrows the parent's
    // layout params.
    return ViewDataBinding.<AdapterExclusiveLayoutBinding>inflateInternal(inflater, R.layout.adapter_exclusive_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view.
    return ViewDataBinding.<AdapterExclusiveLayoutBinding>inflateInternal(inflater, R.layout.adapter_exclusive_layout, null, false, component);
  }

  public static AdapterExclusiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterExclusiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (AdapterExclusiveLayoutBinding)bind(component, view, R.layout.adapter_exclusive_layout);
  }
}
