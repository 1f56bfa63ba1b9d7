/*
 * Declares the binding for the trending-deals item layout. It exposes the discount and name text
 * views as public fields and holds the bindable data and image URL that a subclass's setters fill
 * before its bind pass. The static inflate and bind methods give ViewDataBinding the
 * item_trending_deals layout id, which builds the concrete binding. Overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTrendingDealsBinding extends ViewDataBinding {
    /**
     * Only these two text views are exposed as fields. The layout root is reached through getRoot.
     */
    @NonNull
    public final android.widget.TextView tvDiscount;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Bindable, so a setter can announce a change through the data's BR id.
     */
    @Bindable
    protected com.app.life_good.model.HomeData mData;
    /**
     * Bindable URL value, stored by the subclass's setImageUrl.
     */
    @Bindable
    protected java.lang.String mImageUrl;

    /**
     * A subclass passes the two text views from its mapped bindings array. _localFieldCount counts
     * the observable fields it watches.
     */
    protected ItemTrendingDealsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDiscount
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDiscount = tvDiscount;
        this.tvName = tvName;
    }
    public abstract void setData(@Nullable com.app.life_good.model.HomeData data);
    @Nullable
    public com.app.life_good.model.HomeData getData() {
        return mData;
    }
    public abstract void setImageUrl(@Nullable java.lang.String imageUrl);
    @Nullable
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }
    @NonNull
    public static ItemTrendingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated views to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrendingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload. inflateInternal builds the binding that the layout id selects,
        // passing the given component.
        return ViewDataBinding.<ItemTrendingDealsBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_trending_deals, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTrendingDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrendingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false, so the result is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<ItemTrendingDealsBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_trending_deals, null, false, component);
    }
    @NonNull
    public static ItemTrendingDealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrendingDealsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The layout id selects a binding extending this
        // class, which makes the cast valid.
        return (ItemTrendingDealsBinding)bind(component, view, com.app.life_good.R.layout.item_trending_deals);
    }
}
