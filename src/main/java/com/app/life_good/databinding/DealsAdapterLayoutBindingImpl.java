/*
 * Fills in the deals row binding. The constructor maps eighteen views into an array, hands them to
 * the base fields in constructor order, and flags a full rebind. Both setters store their value,
 * set a dirty bit and request a rebind. executeBindings then takes the bits under a lock and
 * builds one image address by joining the base URL and the item's image name. It passes that same
 * address to loadPlaceImage for all four image views. The text views and cards receive no values
 * here.
 */
package com.app.life_good.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class DealsAdapterLayoutBindingImpl extends DealsAdapterLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 5 to 17, after the root in slot 0 and the four tagged image
        // views in slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewTask, 5);
        sViewsWithIds.put(R.id.tvBannerNameTask, 6);
        sViewsWithIds.put(R.id.tvDiscountTask, 7);
        sViewsWithIds.put(R.id.cardViewStatic, 8);
        sViewsWithIds.put(R.id.tvBannerName, 9);
        sViewsWithIds.put(R.id.tvDiscount, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.linear, 12);
        sViewsWithIds.put(R.id.tvTextDes, 13);
        sViewsWithIds.put(R.id.tvText, 14);
        sViewsWithIds.put(R.id.tvText_2, 15);
        sViewsWithIds.put(R.id.tvDealStripe, 16);
        sViewsWithIds.put(R.id.tvTextBottom, 17);
    }

    public DealsAdapterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DealsAdapterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots do not follow constructor order: for example, cardView comes from slot 11,
        // and mainLay from slot 0, which is the root.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the five tagged views read while mapping, then records this binding
        // on the root view.
        this.ivImage.setTag(null);
        this.ivImageSlider.setTag(null);
        this.ivImageStatic.setTag(null);
        this.ivImageTask.setTag(null);
        this.mainLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces every expression to run; with 0x1 for the base URL and 0x2 for data,
                // it fills the 0x7 mask.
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
        // Accepts only ids 1 and 2; other ids return false.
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

    public void setBaseUrl(@Nullable String BaseUrl) {
        this.mBaseUrl = BaseUrl;
        synchronized(this) {
            // Bit 0x1 marks the base URL dirty, and id 1 is the property reported to listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable com.app.life_good.model.HomeData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data dirty, and id 2 is reported, matching the id setVariable maps to
            // this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock the setters use means a change arriving
            // during this pass leaves its bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseUrl = mBaseUrl;
        java.lang.String baseUrlDataImage = null;
        com.app.life_good.model.HomeData data = mData;
        java.lang.String dataImage = null;

        // Any of the three bits rebuilds the address, since it depends on both variables.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                }


                // read baseUrl + data.image
                baseUrlDataImage = (baseUrl) + (dataImage);
        }

        // Example: base URL "img/" and image "p.jpg" give "img/p.jpg". String concatenation turns
        // a null on either side into the text null, so data null with base "img/" gives
        // "img/null".
        if ((dirtyFlags & 0x7L) != 0) {

            // All four image views receive the same address.
            com.app.life_good.common.CommonClass.loadPlaceImage(this.ivImage, baseUrlDataImage);
            com.app.life_good.common.CommonClass.loadPlaceImage(this.ivImageSlider, baseUrlDataImage);
            com.app.life_good.common.CommonClass.loadPlaceImage(this.ivImageStatic, baseUrlDataImage);
            com.app.life_good.common.CommonClass.loadPlaceImage(this.ivImageTask, baseUrlDataImage);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
