/*
 * Binds the top banner layout, whose single addressed view is the ivImageStatic image. The data
 * value is accepted and stored, but it drives no view. setData neither sets a dirty bit nor
 * requests a rebind, and executeBindings only clears the flags. invalidateAll still schedules one
 * pass after construction, which leaves hasPendingBindings false once it has run.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class ItemViewTopBannerBindingImpl extends ItemViewTopBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ivImageStatic is found by its id and placed in slot 1; with the root at 0, the array
        // passed to mapBindings has two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImageStatic, 1);
    }
    private long mDirtyFlags = -1L;

    public ItemViewTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemViewTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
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
        // Id 2 is the data variable; any other id returns false.
        if (2 == variableId) {
            setData((com.app.life_good.model.CategoriesModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable com.app.life_good.model.CategoriesModel Data) {
        // Only stores the value; no flag, notification or rebind follows.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state so that hasPendingBindings returns false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
