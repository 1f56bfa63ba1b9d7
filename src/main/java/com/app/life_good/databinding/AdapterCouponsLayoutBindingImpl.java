/*
 * Binds one coupon card: a detail string, an image URL and a HomeData item are pushed into three
 * views of the card. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock, then refreshes only the
 * views whose inputs changed. Bit 0b1 is detail, 0b10 the image URL, 0b100 data, and 0b1000 is the
 * full-refresh bit set by invalidateAll. Every mask in executeBindings includes that bit, so a
 * full pass rewrites all three views.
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

public class AdapterCouponsLayoutBindingImpl extends AdapterCouponsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_bottom is kept at slot 4 of the five-slot bindings array so it can be handed to the
        // base class; no value is ever written to it.
        sViewsWithIds.put(R.id.ll_bottom, 4);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts nonzero so a binding counts as pending at once; the constructor's invalidateAll then
     * narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public AdapterCouponsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterCouponsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to place each view in slots 0 to 3.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so every view is written even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1000L;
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
        // Ids 3, 4 and 2 select detail, imageUrl and data; any other id returns false and changes
        // nothing. A value of the wrong type fails with ClassCastException at the cast.
        if (3 == variableId) {
            setDetail((String) variable);
        }
        else if (4 == variableId) {
            setImageUrl((String) variable);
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
    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Locked because executeBindings reads and clears the flags under the same lock.
            mDirtyFlags |= 0b1L;
        }
        // Listeners for property 3 hear of the change before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.app.life_good.model.HomeData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so there
        // is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detail = mDetail;
        java.lang.String imageUrl = mImageUrl;
        com.app.life_good.model.HomeData data = mData;
        java.lang.String dataName = null;

        // Example: after only setData, dirtyFlags is 0b100, so the name is read and written while
        // the image and detail blocks are skipped. A null data leaves dataName null, which clears
        // the text.
        if ((dirtyFlags & 0b1100L) != 0) {
            if (data != null) {
                    // read data.name
                    dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0b1010L) != 0) {
            // Runs when the URL changed or on a full refresh, handing the ImageView and URL to
            // CommonClass.loadPlaceImage.
            com.app.life_good.common.CommonClass.loadPlaceImage(this.mboundView2, imageUrl);
        }
        if ((dirtyFlags & 0b1100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
        }
        if ((dirtyFlags & 0b1001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detail);
        }
    }
}
