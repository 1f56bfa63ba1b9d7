package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the top slider item, whose root is the image view itself. setBaseUrl and
 * setData store a value, set bit 0x1 or 0x2 under the lock and request a rebind. executeBindings
 * copies and clears the bits, joins the base URL and the data's image into one string, and passes
 * it to CommonClass.loadPlaceImage. Any of the three bits causes this, including invalidate-all
 * 0x4, which the constructor sets.
 */
public class ItemTopSliderLayoutBindingImpl extends ItemTopSliderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout's single view is the tagged root, so no view is placed by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTopSliderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root image is the only view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTopSliderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivImageSlider.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, which falls inside the 0x7 mask, so the image is loaded once at
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 1: baseUrl, 2: data
        if (1 == variableId) {
            setBaseUrl((java.lang.String) variable);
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
    public void setBaseUrl(@Nullable java.lang.String BaseUrl) {
        this.mBaseUrl = BaseUrl;
        synchronized(this) {
            // Bit 0x1. Because the address depends on both values, a new base URL alone still
            // rebuilds the whole string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.app.life_good.model.HomeData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2. It shares the 0x7 mask with the base URL, so a data change also re-joins
            // and reloads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags in the same locked step keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String baseUrl = mBaseUrl;
        java.lang.String baseUrlConcatDataImage = null;
        com.app.life_good.model.HomeData data = mData;
        java.lang.String dataImage = null;

        // Mask 0x7 covers baseUrl, data and invalidate-all, so any set bit rebuilds the address.
        if ((dirtyFlags & 0x7L) != 0) {



                // Null data leaves the image part null.
                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                }


                // read (baseUrl) + (data.image)
                baseUrlConcatDataImage = (baseUrl) + (dataImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Same 0x7 mask as the block above, so the loader only receives an address computed in
            // this pass.
            com.app.life_good.common.CommonClass.loadPlaceImage(this.ivImageSlider, baseUrlConcatDataImage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field ever requests a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseUrl
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
