/*
 * Concrete beneficiary-row binding: setData and setViewVisible store a value, set bit 0x1 or 0x2
 * and request a rebind, and executeBindings updates three text views from the model and one view's
 * visibility from the flag. A full invalidation sets 0x4, which both update masks contain, so the
 * constructor's closing invalidateAll binds every view once.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterBeneficiaryLayoutBindingImpl extends AdapterBeneficiaryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * All bits stay set until the constructor runs invalidateAll, so a pending binding is reported
     * from the start.
     */
    private long mDirtyFlags = -1L;

    public AdapterBeneficiaryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots are mapped; the constructor reads the three text views from slots 1 to 3 and the
        // plain view from slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterBeneficiaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Tags are cleared before setRootTag runs, so the tag it sets on root survives.
        root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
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
        // Routes each ID to the matching setter and returns false, with no change, for any other
        // ID.
        if (2 == variableId) {
            setData((com.app.life_good.model.BeneficiaryData) variable);
        } else if (9 == variableId) {
            setViewVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable com.app.life_good.model.BeneficiaryData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewVisible(@Nullable Boolean ViewVisible) {
        // Stored outside the lock; only the dirty bit is synchronized, and notifyPropertyChanged
        // informs registered callbacks before the rebind is scheduled.
        this.mViewVisible = ViewVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed in one locked step so updates arriving mid-pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.life_good.model.BeneficiaryData data = mData;
        Boolean viewVisible = mViewVisible;
        // Any change to data rewrites all three texts together; a null model blanks them.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, data != null ? data.getBeneficiaryName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, data != null ? data.getAccountNumber() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, data != null ? data.getIfscCode() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null flag into false, so the view is GONE unless the flag is true,
            // and GONE also gives up its layout space. Example: after setViewVisible(null) the
            // snapshot is 0x2, only this update runs and the texts stay.
            this.mboundView4.setVisibility(safeUnbox(viewVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
