/*
 * Exclusive-offer item binding. It exposes the tvDiscount and tvName text views and two bindable
 * variables: an image URL and a HomeData entry. inflate returns the subclass, whose abstract
 * setters decide whether changing a variable refreshes any view.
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

public abstract class ItemExclusiveOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected HomeData mData;

  /**
   * The parameter order is tvDiscount then tvName, so a subclass must pass the views in that order
   * or the two fields will point at each other's views.
   */
  protected ItemExclusiveOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDiscount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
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
  public static ItemExclusiveOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemExclusiveOfferBinding>inflateInternal(inflater, R.layout.item_exclusive_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
