/*
 * Abstract binding for the offer list item, holding the view-offer text view and three bindable
 * variables: detail text, image URL and a HomeData. Static factories inflate
 * R.layout.itemview_offers_layout or attach to a view already built from it. A subclass decides in
 * its setters how each variable reaches the views; callers set the variables once they have an
 * instance.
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

public abstract class ItemviewOffersLayoutBinding extends ViewDataBinding {
  /**
   * Found by its layout id and passed in by the subclass constructor; fixed once constructed.
   */
  @NonNull
  public final TextView tvViewOffer;

  /**
   * Backing fields for the bindable variables; getters return them directly and only subclass
   * setters write them.
   */
  @Bindable
  protected String mDetail;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected HomeData mData;

  /**
   * Stores the single view reference after handing the count of observable fields to
   * ViewDataBinding.
   */
  protected ItemviewOffersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Falls back to DataBindingUtil's default component for binding adapters.
   */
  @NonNull
  public static ItemviewOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root; root only shapes its layout
    // parameters.
    return ViewDataBinding.<ItemviewOffersLayoutBinding>inflateInternal(inflater, R.layout.itemview_offers_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemviewOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view has no parent layout parameters until placed.
    return ViewDataBinding.<ItemviewOffersLayoutBinding>inflateInternal(inflater, R.layout.itemview_offers_layout, null, false, component);
  }

  public static ItemviewOffersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewOffersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the offers layout id and casts the result to this type.
    return (ItemviewOffersLayoutBinding)bind(component, view, R.layout.itemview_offers_layout);
  }
}
