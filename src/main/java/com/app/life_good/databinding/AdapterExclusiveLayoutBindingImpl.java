/*
 * Binds the exclusive offers row: one base URL is loaded into three image views, and a HomeData
 * item supplies a name, a discount label and a description. setBaseUrl sets bit 0b1, setData sets
 * bit 0b10 and invalidateAll sets bit 0b100, and each then requests a rebind. executeBindings
 * swaps the flags to zero under the lock and runs only the blocks whose mask meets a set bit. The
 * full-refresh bit is in both masks.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class AdapterExclusiveLayoutBindingImpl extends AdapterExclusiveLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The array has seventeen slots. The ten views with ids take slots 7 to 16; slots 0 to 6
        // hold the tagged views, meaning those written by executeBindings plus imageOffers and
        // ivImage.
        sViewsWithIds.put(R.id.cardOffers, 7);
        sViewsWithIds.put(R.id.cardExclusive, 8);
        sViewsWithIds.put(R.id.linear, 9);
        sViewsWithIds.put(R.id.tv_deal_stripe, 10);
        sViewsWithIds.put(R.id.tv_text_title, 11);
        sViewsWithIds.put(R.id.tv_text_des, 12);
        sViewsWithIds.put(R.id.tv_text, 13);
        sViewsWithIds.put(R.id.linearHotDeal, 14);
        sViewsWithIds.put(R.id.tv_hotDeal, 15);
        sViewsWithIds.put(R.id.tv_endDate, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;

    private long mDirtyFlags = -1L;

    public AdapterExclusiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterExclusiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardExclusive sits in slot 8 and cardOffers in slot 7, so the arguments follow the base
        // constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Both image views were found by tag in slots 1 and 4, so their tags are cleared like
        // those of the private views.
        this.imageOffers.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: both masks in executeBindings contain this bit.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the base URL and id 2 the data; other ids return false.
        if (1 == variableId) {
            setBaseUrl((String) variable);
        }
        else if (2 == variableId) {
            setData((com.app.life_good.model.HomeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseUrl(@Nullable String BaseUrl) {
        this.mBaseUrl = BaseUrl;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.app.life_good.model.HomeData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since there are no observable local fields to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while locked keeps a concurrent setter's bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String baseUrl = mBaseUrl;
        com.app.life_good.model.HomeData data = mData;
        java.lang.String dataName = null;
        java.lang.Object dataDiscount = null;
        java.lang.String dataDescription = null;
        java.lang.String discountText = null;

        // Example: data with discount 15 gives "Discount: 15%". getDiscount returns Object, so the
        // concatenation uses its string form.
        if ((dirtyFlags & 0b110L) != 0) {
            if (data != null) {
                    // read data.discount
                    dataDiscount = data.getDiscount();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
            }

            // built even without data, so the label then reads "Discount: null%"
            discountText = "Discount: " + dataDiscount + "%";
        }
        if ((dirtyFlags & 0b101L) != 0) {
            // The same URL goes to all three images, so any change to it reloads every one of
            // them.
            com.app.life_good.common.CommonClass.loadPlaceImage(this.imageOffers, baseUrl);
            com.app.life_good.common.CommonClass.loadPlaceImage(this.ivImage, baseUrl);
            com.app.life_good.common.CommonClass.loadPlaceImage(this.mboundView5, baseUrl);
        }
        // After only setBaseUrl (0b1) this block is skipped and the texts keep their old values.
        if ((dirtyFlags & 0b110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, discountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataDescription);
        }
    }
}
