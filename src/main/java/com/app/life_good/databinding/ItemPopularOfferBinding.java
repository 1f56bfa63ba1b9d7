/*
 * Declares the binding for the popular-offer item layout. It exposes the offer image view and
 * holds the bindable image URL and data that a subclass's setters fill before binding. The static
 * inflate and bind methods give ViewDataBinding the item_popular_offer layout id, which builds the
 * concrete binding. Overloads without a component pass DataBindingUtil's default component.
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

public abstract class ItemPopularOfferBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImg;
    /**
     * Bindable, so setImageUrl can notify listeners under its BR id when the URL changes.
     */
    @Bindable
    protected java.lang.String mImageUrl;
    @Bindable
    protected com.app.life_good.model.HomeData mData;

    /**
     * ivImg is the only view exposed as a field. The subclass keeps the card and text views
     * privately.
     */
    protected ItemPopularOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
    }
    public abstract void setImageUrl(@Nullable java.lang.String imageUrl);
    @Nullable
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }
    public abstract void setData(@Nullable com.app.life_good.model.HomeData data);
    @Nullable
    public com.app.life_good.model.HomeData getData() {
        return mData;
    }
    @NonNull
    public static ItemPopularOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopularOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload. The component is handed to inflateInternal along with the layout id
        // that selects the binding class.
        return ViewDataBinding.<ItemPopularOfferBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_popular_offer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPopularOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopularOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the views get no parent layout parameters and stay detached.
        return ViewDataBinding.<ItemPopularOfferBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_popular_offer, null, false, component);
    }
    @NonNull
    public static ItemPopularOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopularOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The layout id selects a binding that extends this
        // class, which makes the cast hold.
        return (ItemPopularOfferBinding)bind(component, view, com.app.life_good.R.layout.item_popular_offer);
    }
}
