/*
 * Concrete binding for the hot-deals item. It maps five views, keeps the image and the description
 * text as private fields, and passes the card and two id-only texts to the superclass. setBaseUrl
 * and setData each store a value, set their own dirty bit under the lock and request a rebind.
 * executeBindings copies and clears the bits. It loads the image from the base URL when bit 0x1 or
 * 0x4 is set, and writes the data's description text when bit 0x2 or 0x4 is set. The constructor
 * ends with invalidateAll, so both steps run once.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class ItemHotDealsBindingImpl extends ItemHotDealsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The hot-deal and end-date texts have ids but no expressions, so they take slots 3 and 4,
        // after the tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.tv_hot_deal, 3);
        sViewsWithIds.put(R.id.tv_end_date, 4);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHotDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the card root, 1 the image, 2 the description text, and 3 and 4 the
        // id-only texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHotDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root card is also a tagged view here, so its tag is cleared like the others before
        // setRootTag records the binding on it.
        this.linearHotDeal.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
            // Bit 0x1 marks the base URL as changed, so only the image step reruns unless other
            // bits are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.app.life_good.model.HomeData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data as changed, so the next bind rereads the description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseUrl = mBaseUrl;
        java.lang.String dataDescription = null;
        com.app.life_good.model.HomeData data = mData;

        // Mask 0x6 is data 0x2 plus invalidate-all 0x4. If data is null, the description stays
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        // Mask 0x5 is baseUrl 0x1 plus invalidate-all 0x4. The base URL itself is the image
        // source, so a bind before any URL is set hands the loader null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.app.life_good.common.CommonClass.loadPlaceImage(this.mboundView1, baseUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs under the same mask as the read, so the text is written only when the
            // description was just recomputed. Null data gives setText a null value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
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
