/*
 * Shows a user's name and point balance in two text views, both taken from a UserData value.
 * setUserDetail sets bit 0x1, notifies id 7 and requests a rebind. executeBindings clears the
 * flags and writes both text views together whenever that bit or the 0x2 all-fields bit is set.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMyAccountBindingImpl extends LayoutMyAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the two bound views fill slots 1 and 2, so the array has three
     * slots including the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public LayoutMyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-fields bit; the constructor sets it so the first pass writes both
            // views.
            mDirtyFlags = 0x2L;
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
        // Only id 7, the one setUserDetail notifies, is accepted; other ids return false.
        if (7 == variableId) {
            setUserDetail((com.app.life_good.model.UserData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUserDetail(@Nullable com.app.life_good.model.UserData UserDetail) {
        this.mUserDetail = UserDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setUserDetail from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.life_good.model.UserData userDetail = mUserDetail;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null UserData gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userDetail != null ? userDetail.getName() : null);
            // point is a Double, so String.valueOf gives its decimal form; for example 250.0 shows
            // as "250.0". A null point or a null user clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userDetail != null && userDetail.getPoint() != null ? String.valueOf(userDetail.getPoint()) : null);
        }
    }
}
