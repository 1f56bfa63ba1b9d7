/*
 * Declares the binding for the top slider item layout, whose only view is an image. It exposes
 * that image view and holds the bindable data and base URL that a subclass combines into the image
 * address. The static inflate and bind methods give ViewDataBinding the item_top_slider_layout id,
 * which builds the concrete binding. Overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class ItemTopSliderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImageSlider;
    /**
     * Bindable, so setData can announce a change through its BR id. The subclass reads its image
     * from here.
     */
    @Bindable
    protected com.app.life_good.model.HomeData mData;
    /**
     * Prefix joined in front of the data's image value when the subclass builds the load address.
     */
    @Bindable
    protected java.lang.String mBaseUrl;

    /**
     * ivImageSlider comes from slot 0 of the subclass's bindings array and is also the layout
     * root.
     */
    protected ItemTopSliderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImageSlider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageSlider = ivImageSlider;
    }
    public abstract void setData(@Nullable com.app.life_good.model.HomeData data);
    @Nullable
    public com.app.life_good.model.HomeData getData() {
        return mData;
    }
    public abstract void setBaseUrl(@Nullable java.lang.String baseUrl);
    @Nullable
    public java.lang.String getBaseUrl() {
        return mBaseUrl;
    }
    @NonNull
    public static ItemTopSliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the views join root; otherwise root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopSliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload. The layout id passed here selects which binding class
        // inflateInternal builds.
        return ViewDataBinding.<ItemTopSliderLayoutBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_top_slider_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTopSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopSliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the inflated views detached, without parent layout
        // parameters.
        return ViewDataBinding.<ItemTopSliderLayoutBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_top_slider_layout, null, false, component);
    }
    @NonNull
    public static ItemTopSliderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopSliderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing inflated view. The layout id selects a binding that extends this
        // class, so the cast holds.
        return (ItemTopSliderLayoutBinding)bind(component, view, com.app.life_good.R.layout.item_top_slider_layout);
    }
}
