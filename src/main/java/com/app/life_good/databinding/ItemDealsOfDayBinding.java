/*
 * Deals-of-the-day item binding. It exposes the discounttxt view and two bindable variables: a
 * HomeData entry and an image URL. inflate returns the subclass, whose setters write mData and
 * mImageUrl and decide when the image and name views refresh.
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

public abstract class ItemDealsOfDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView discounttxt;

  @Bindable
  protected HomeData mData;

  @Bindable
  protected String mImageUrl;

  /**
   * Only discounttxt is passed up. The image and name views stay private in the subclass, which
   * fills them from the variables.
   */
  protected ItemDealsOfDayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView discounttxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discounttxt = discounttxt;
  }

  public abstract void setData(@Nullable HomeData data);

  @Nullable
  public HomeData getData() {
    return mData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemDealsOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemDealsOfDayBinding>inflateInternal(inflater, R.layout.item_deals_of_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
