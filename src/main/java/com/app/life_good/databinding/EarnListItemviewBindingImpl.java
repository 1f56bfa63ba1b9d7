/*
 * Binds the invitee list row. It locates seven views by id and hands them to
 * EarnListItemviewBinding, one of them a CircleImageView for the picture. Its two variables,
 * detail and data, are only stored: no setter marks a dirty bit or requests a rebind.
 * executeBindings just clears the mask, so no view content is written by this class.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class EarnListItemviewBindingImpl extends EarnListItemviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 7 of an 8-slot array, and the constructor casts each slot to
        // its view type in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uearning, 1);
        sViewsWithIds.put(R.id.uid, 2);
        sViewsWithIds.put(R.id.uimg, 3);
        sViewsWithIds.put(R.id.ulevel, 4);
        sViewsWithIds.put(R.id.uname, 5);
        sViewsWithIds.put(R.id.uphone, 6);
        sViewsWithIds.put(R.id.uregdate, 7);
    }
    private long mDirtyFlags = -1L;

    public EarnListItemviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EarnListItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 exists, standing for a full rebind.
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
        // Id 3 maps to detail and id 2 to data; other ids return false.
        if (3 == variableId) {
            setDetail((String) variable);
        } else if (2 == variableId) {
            setData((com.app.life_good.model.InviteeModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDetail(@Nullable String Detail) {
        // Stored only; nothing is notified or rebound.
        this.mDetail = Detail;
    }

    @Override
    public void setData(@Nullable com.app.life_good.model.InviteeModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read or written to views here. Clearing the mask only ends the pending state
        // that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
