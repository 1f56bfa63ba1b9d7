/*
 * Binds one exclusive-offer card. The public constructor maps the inflated views into a four-slot
 * array, and the private one keeps the card root and the image view. setImageUrl stores the URL,
 * sets bit 0x1 in mDirtyFlags under the object lock and requests a rebind. executeBindings then
 * takes and clears the bits and reloads the image through CommonClass.loadPlaceImage when the URL
 * bit or the invalidate-all bit 0x4 is set.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class ItemExclusiveOfferBindingImpl extends ItemExclusiveOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get the slots after the tagged ones:
        // slot 2 for the name text and slot 3 for the discount text, matching the casts passed to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_discount, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemExclusiveOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: slots 0 and 1 hold the tagged card and image
        // views, and slots 2 and 3 hold the id-only text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExclusiveOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag once mapBindings has located the view frees it for other use;
        // setRootTag below records this binding on the root separately.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first bind by setting the flags to 0x4, so executeBindings calls the image
        // loader even before any URL is set, passing it the still-null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every step in
                // executeBindings.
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
        // The ids are BR constants. False tells the caller this layout has no such variable. A
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 4: imageUrl, 2: data
        if (4 == variableId) {
            setImageUrl((java.lang.String) variable);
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
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // The URL bit is set before requestRebind, so the scheduled bind sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.app.life_good.model.HomeData Data) {
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter racing with this bind sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // Mask 0x5 is imageUrl 0x1 plus invalidate-all 0x4. Flags 0x1 or 0x4 give a non-zero
        // result and reload the image, while 0x2 alone gives zero.
        if ((dirtyFlags & 0x5L) != 0) {
            com.app.life_good.common.CommonClass.loadPlaceImage(this.mboundView1, imageUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is no observed field whose change could call for a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
