/*
 * Binds one deals card: a DealsData item fills a title and a description text, and an image URL is
 * loaded into the card's image. The setters mark bit 0b1 for the URL and 0b10 for data, then
 * request a rebind. invalidateAll sets 0b100, which both masks in executeBindings include.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose
 * inputs changed.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class AdapterDealsLayoutBindingImpl extends AdapterDealsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views with ids go to slots 4 and 5 of the six-slot array and reach the base
        // class as tvDiscount and tvViewOffer. Slots 0 to 3 hold the card, image and two texts
        // written here.
        sViewsWithIds.put(R.id.tv_discount, 4);
        sViewsWithIds.put(R.id.tv_view_offer, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Nonzero from the start so a binding is pending; the constructor's invalidateAll then leaves
     * only the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public AdapterDealsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterDealsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ids 4 and 2 are accepted; anything else returns false and leaves state unchanged.
        if (4 == variableId) {
            setImageUrl((String) variable);
        }
        else if (2 == variableId) {
            setData((com.app.life_good.model.DealsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        // Guarded by the same lock that executeBindings uses to read and reset the flags.
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.app.life_good.model.DealsData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock so a value set during this pass raises a new bit rather than
            // being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        com.app.life_good.model.DealsData data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataDescription = null;

        // Example: setImageUrl alone gives 0b1, so only the image load runs; setData alone gives
        // 0b10, so only the two texts change. With null data both texts are set to null.
        if ((dirtyFlags & 0b110L) != 0) {
            if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.description
                    dataDescription = data.getDescription();
            }
        }
        if ((dirtyFlags & 0b101L) != 0) {
            com.app.life_good.common.CommonClass.loadPlaceImage(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0b110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDescription);
        }
    }
}
