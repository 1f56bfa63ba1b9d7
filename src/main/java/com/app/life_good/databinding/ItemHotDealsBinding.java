/*
 * Declares the binding for the hot-deals item layout. It exposes the card root and two id-bearing
 * text views as public fields and holds the bindable data and base URL that a subclass's setters
 * fill and its bind pass reads. The static inflate and bind methods hand the layout resource to
 * ViewDataBinding, which builds the concrete binding. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class ItemHotDealsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView linearHotDeal;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvHotDeal;
    /**
     * Marked Bindable so that, when a setter replaces the value, change listeners can be told
     * through its BR id. Subclasses assign it in setData.
     */
    @Bindable
    protected com.app.life_good.model.HomeData mData;
    @Bindable
    protected java.lang.String mBaseUrl;

    /**
     * The subclass passes these view references from its mapped bindings array. _localFieldCount
     * is the number of observable fields that subclass watches.
     */
    protected ItemHotDealsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView linearHotDeal
        , android.widget.TextView tvEndDate
        , android.widget.TextView tvHotDeal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearHotDeal = linearHotDeal;
        this.tvEndDate = tvEndDate;
        this.tvHotDeal = tvHotDeal;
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
    public static ItemHotDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the inflated views are added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHotDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload. The component is handed to inflateInternal together with the layout
        // id, which selects the binding class to build.
        return ViewDataBinding.<ItemHotDealsBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_hot_deals, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHotDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHotDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned views are attached to nothing and get no
        // parent layout parameters.
        return ViewDataBinding.<ItemHotDealsBinding>inflateInternal(inflater, com.app.life_good.R.layout.item_hot_deals, null, false, component);
    }
    @NonNull
    public static ItemHotDealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHotDealsBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view that is already inflated, the layout id tells the binder which binding to
        // build. The cast holds because that binding extends this class.
        return (ItemHotDealsBinding)bind(component, view, com.app.life_good.R.layout.item_hot_deals);
    }
}
