/*
 * Concrete binding for the activity-history row. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings then copies and clears the bits and updates
 * only views whose inputs changed. Bit 0x1 is data, 0x2 the image URL and 0x4 a full invalidation,
 * which both update masks include, so invalidateAll, called last in the constructor, refreshes
 * every view.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterActivityHistoryLayoutBindingImpl extends AdapterActivityHistoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AdapterActivityHistoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots; the image view is read from slot 1 and the text view from
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterActivityHistoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cleared before setRootTag, whose own tag on root would otherwise be wiped.
        root.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each ID is the one its setter passes to notifyPropertyChanged; any other ID returns
        // false and changes nothing.
        if (2 == variableId) {
            setData((com.app.life_good.model.TodayActivityModel) variable);
        } else if (4 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable com.app.life_good.model.TodayActivityModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no observable field is tracked and nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.life_good.model.TodayActivityModel data = mData;
        String imageUrl = mImageUrl;
        // Example: after only setImageUrl the snapshot is 0x2, so 0x2 & 0x6 reloads the image
        // while 0x2 & 0x5 is 0 and the text stays.
        if ((dirtyFlags & 0x6L) != 0) {
            com.app.life_good.common.CommonClass.loadPlaceImage(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model or a null offer_id sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, data != null && data.getOffer_id() != null ? data.getOffer_id().getName() : null);
        }
    }
}
