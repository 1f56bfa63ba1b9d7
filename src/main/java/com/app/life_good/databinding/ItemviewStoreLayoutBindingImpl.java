/*
 * Concrete binding for the store item: it locates the card, image and two text views, and on each
 * pass loads the image URL into ivImg through CommonClass.loadPlaceImage and writes the task's
 * name and description into the text views. Setters OR a bit into mDirtyFlags, notify their
 * variable id and request a rebind. executeBindings takes and clears the bits under a lock and
 * updates a view only when its variable's bit or the invalidate-all bit 0x4 is set.
 */
package com.app.life_good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemviewStoreLayoutBindingImpl extends ItemviewStoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views, including ivImg and tvDiscount, are located by binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemviewStoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: root card at 0, image at 1, name text at 2,
        // description text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemviewStoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes ivImg and slot 3 tvDiscount; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Both views that carry ids also have binding expressions, so their lookup tags are
        // cleared like the rest.
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDiscount.setTag(null);
        setRootTag(root);
        // Marks everything as changed so the first pass fills every view even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which both masks in executeBindings include.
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
        // Ids 4 and 5 match the ids the two setters pass to notifyPropertyChanged; other ids
        // return false.
        if (4 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setTaskData((com.app.life_good.model.TaskModelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x1 is the image URL, set under the lock executeBindings uses, so a change made
            // during a pass waits for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setTaskData(@Nullable com.app.life_good.model.TaskModelData TaskData) {
        this.mTaskData = TaskData;
        synchronized(this) {
            // Bit 0x2 is the task data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Setters after this point start a fresh set of bits.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        com.app.life_good.model.TaskModelData taskData = mTaskData;
        java.lang.String taskDataName = null;
        java.lang.String taskDataDescription = null;

        // 0x6 is the task bit 0x2 plus invalidate-all 0x4; a null task leaves both strings null,
        // which clears both texts.
        if ((dirtyFlags & 0x6L) != 0) {

                if (taskData != null) {
                    // read taskData.name
                    taskDataName = taskData.getName();
                    // read taskData.description
                    taskDataDescription = taskData.getDescription();
                }
        }
        // 0x5 is the URL bit 0x1 plus 0x4; for example after only setTaskData the flags are 0x2,
        // 0x2 & 0x5 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            com.app.life_good.common.CommonClass.loadPlaceImage(this.ivImg, imageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, taskDataName);
            // The description, not a discount figure, is what goes into tvDiscount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, taskDataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): taskData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
