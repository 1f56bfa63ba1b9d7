/*
 * Declares the typed view holder and variable slots for the categories_adapter_layout layout. A
 * subclass constructor hands in six views, which are kept in final fields. Two bindable variables,
 * an image URL string and a CategoriesModel, sit in protected fields whose setters the subclass
 * supplies. The static inflate and bind methods route through ViewDataBinding with this layout id,
 * so a caller either creates the views from a LayoutInflater or wraps views that already exist.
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
import com.app.life_good.model.CategoriesModel;

public abstract class CategoriesAdapterLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; getImageUrl only reads it back.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected CategoriesModel mData;

  public final CardView cdCat;

  public final ImageView imgCat;

  public final ImageView imgCatt;

  public final LinearLayout linearCat;

  public final TextView tvCatName;

  public final TextView tvCatNamee;

  /**
   * The local field count is passed to ViewDataBinding unchanged. The view arguments arrive in the
   * order the subclass pulls them from its mapped array.
   */
  protected CategoriesAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdCat, ImageView imgCat, ImageView imgCatt, LinearLayout linearCat, TextView tvCatName,
      TextView tvCatNamee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdCat = cdCat;
    this.imgCat = imgCat;
    this.imgCatt = imgCatt;
    this.linearCat = linearCat;
    this.tvCatName = tvCatName;
    this.tvCatNamee = tvCatNamee;
  }

  public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setData(CategoriesModel data);

  public CategoriesModel getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static CategoriesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoriesAdapterLayoutBinding>inflateInternal(inflater, R.layout.categories_adapter_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static CategoriesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoriesAdapterLayoutBinding>inflateInternal(inflater, R.layout.categories_adapter_layout, null, false, component);
  }

  public static CategoriesAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view by this layout id and casts the result to this type.
   */
  @Deprecated
  public static CategoriesAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoriesAdapterLayoutBinding)bind(component, view, R.layout.categories_adapter_layout);
  }
}
