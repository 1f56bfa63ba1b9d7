/*
 * Concrete binding for the coupon item: it locates the card, image and three text views, and on
 * each pass pushes the detail text, the image URL and the coupon's name and code into them. Every
 * setter ORs its own bit into mDirtyFlags, notifies its variable id and requests a rebind.
 * executeBindings takes and clears the bits under a lock, then updates each view only when its
 * variable's bit or the invalidate-all bit 0x8 is set, so one setter touches only the views that
 * depend on it.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class ItemviewCouponsLayoutBindingImpl extends ItemviewCouponsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_code_copy is found by id, in slot 5; slots 0 to 4 are filled from binding tags.
        sViewsWithIds.put(R.id.tv_code_copy, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemviewCouponsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root card, image, two unnamed text views, the view-offer text and
        // the copy-code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemviewCouponsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes tvCodeCopy and slot 4 tvViewOffer; 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // tvViewOffer shows the coupon code, so it was found by a tag, which is cleared here like
        // the others.
        this.tvViewOffer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which every mask in executeBindings contains, so all views are
                // refreshed on the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 4 and 2 match the ids setDetail, setImageUrl and setData pass to
        // notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setData((com.app.life_good.model.CouponData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable java.lang.String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 is detail, set under the same lock that executeBindings reads and clears, so
            // it is not lost mid-pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x2 is the image URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setData(@Nullable com.app.life_good.model.CouponData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is the coupon.
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // After this, setters add to a fresh set of bits that the next pass will see.
            mDirtyFlags = 0;
        }
        java.lang.String detail = mDetail;
        java.lang.String imageUrl = mImageUrl;
        com.app.life_good.model.CouponData couponData = mData;
        java.lang.String dataCode = null;
        java.lang.String dataName = null;

        // 0xc is the data bit 0x4 plus invalidate-all 0x8; a null coupon leaves name and code
        // null, which clears both texts below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (couponData != null) {
                    // read data.code
                    dataCode = couponData.getCode();
                    // read data.name
                    dataName = couponData.getName();
                }
        }
        // 0xa is the URL bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            com.app.life_good.common.CommonClass.loadPlaceImage(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The coupon name goes into mboundView2 and its code into tvViewOffer; tvCodeCopy is
            // not written by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewOffer, dataCode);
        }
        // 0x9 is the detail bit 0x1 plus 0x8; for example after only setDetail the flags are 0x1,
        // and 0x1 fails the 0xc and 0xa tests, so only this branch runs.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): data
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
