/*
 * Binds the detail screen layout. Five views found by id are handed to the base class, and taskImg
 * is the only view this class writes. imageUrl is the one variable that sets a dirty bit, notifies
 * and requests a rebind. setTaskData and setUserData only store their values, so setting them
 * alone schedules no pass. executeBindings loads taskImg through CommonClass.loadPlaceImage when
 * imageUrl changed, or on the first pass, which covers all fields.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class LayoutFragmentDetailBindingImpl extends LayoutFragmentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 hold the views found by id; slot 1 has no id entry and becomes taskImg.
        // With the root at 0, the array has seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adv_name, 2);
        sViewsWithIds.put(R.id.btnRegister, 3);
        sViewsWithIds.put(R.id.created_at, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.user_coin, 6);
    }
    private long mDirtyFlags = -1L;

    public LayoutFragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in the order 2, 3, 4, 5, 1, 6, which is not the slot
        // order; the constructor's parameter order decides which view each field gets.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]);
        root.setTag(null);
        this.taskImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-fields bit; 0x1 marks imageUrl.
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
        // Ids 5, 6 and 4 select taskData, userData and imageUrl; any other id returns false.
        if (5 == variableId) {
            setTaskData((com.app.life_good.model.TaskModelData) variable);
        } else if (6 == variableId) {
            setUserData((com.app.life_good.model.UserData) variable);
        } else if (4 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTaskData(@Nullable com.app.life_good.model.TaskModelData TaskData) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mTaskData = TaskData;
    }

    @Override
    public void setUserData(@Nullable com.app.life_good.model.UserData UserData) {
        // Only stores the value, in the same way as setTaskData.
        this.mUserData = UserData;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        // 0x3 is the imageUrl bit plus the all-fields bit. A null imageUrl is still passed to
        // loadPlaceImage.
        if ((dirtyFlags & 0x3L) != 0) {
            com.app.life_good.common.CommonClass.loadPlaceImage(this.taskImg, imageUrl);
        }
    }
}
