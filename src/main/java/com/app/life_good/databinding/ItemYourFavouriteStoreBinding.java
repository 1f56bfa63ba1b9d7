/*
 * Abstract binding for the favourite-store list item. It holds the two text views that have layout
 * ids and the bindable data and image URL fields. Its static factories either inflate
 * R.layout.item_your_favourite_store or attach to a view that is already inflated. A subclass
 * supplies the setters, which decide when a change reaches the views; callers get an instance from
 * inflate or bind, set variables, and the library applies them on its next binding pass.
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

public abstract class ItemYourFavouriteStoreBinding extends ViewDataBinding {
  /**
   * Views located by their layout ids and handed in by the subclass constructor; being final, they
   * stay fixed for the life of the binding.
   */
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  /**
   * Backing fields for the bindable variables; the getters return them directly and only subclass
   * setters write them.
   */
  @Bindable
  protected HomeData mData;

  @Bindable
  protected String mImageUrl;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable objects
   * this binding may listen to.
   */
  protected ItemYourFavouriteStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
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

  /**
   * Passes the default DataBindingComponent, so binding adapters come from whatever
   * DataBindingUtil has set globally.
   */
  @NonNull
  public static ItemYourFavouriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYourFavouriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ItemYourFavouriteStoreBinding>inflateInternal(inflater, R.layout.item_your_favourite_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYourFavouriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYourFavouriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the inflated view gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ItemYourFavouriteStoreBinding>inflateInternal(inflater, R.layout.item_your_favourite_store, null, false, component);
  }

  public static ItemYourFavouriteStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYourFavouriteStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed by the layout id, and its result is cast to this type.
    return (ItemYourFavouriteStoreBinding)bind(component, view, R.layout.item_your_favourite_store);
  }
}
