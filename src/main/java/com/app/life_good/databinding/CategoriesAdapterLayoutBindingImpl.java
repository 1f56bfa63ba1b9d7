/*
 * Fills in the categories row binding. The constructor maps the layout's views into a seven-slot
 * array, wires them to the base fields, and flags a full rebind so the first pass writes every
 * view. Setting data raises a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under a lock and picks the row title from the model's name, or from cat_name
 * when name is null. It pushes the same drawable and title into both image views and both text
 * views. The image URL setter only stores its value, and no expression here reads it.
 */
package com.app.life_good.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;

public class CategoriesAdapterLayoutBindingImpl extends CategoriesAdapterLayoutBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views are found by id rather than by binding tag and go to array slots 5 and
        // 6, after the tagged views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cd_cat, 5);
        sViewsWithIds.put(R.id.linearCat, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CategoriesAdapterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the four bound views in 1 to 4, and the two id-only views in
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CategoriesAdapterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags read while mapping, then stores this binding on the root so it can be
        // found from that view.
        this.imgCat.setTag(null);
        this.imgCatt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCatName.setTag(null);
        this.tvCatNamee.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; it falls inside the 0x6 mask tested in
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
        boolean variableSet = true;
        // Only variable ids 4 and 2 are accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setImageUrl((String) variable);
        }
        else if (2 == variableId) {
            setData((com.app.life_good.model.CategoriesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind.
     */
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }
    public void setData(@Nullable com.app.life_good.model.CategoriesModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data variable dirty, and notifyPropertyChanged uses the same id 2
            // that setVariable routes to this setter.
            mDirtyFlags |= 0x2L;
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
            // Copies and resets the flags under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDrawable = 0;
        java.lang.String dataName = null;
        boolean dataNameNotNull = false;
        java.lang.String dataNameOrCatName = null;
        java.lang.String dataCat_name = null;
        com.app.life_good.model.CategoriesModel data = mData;

        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.drawable
                    dataDrawable = ViewDataBinding.safeUnbox(data.getDrawable());
                }


                // read data.name != null
                dataNameNotNull = (dataName) != (null);
            // Derived bits live only in the local copy: 0x10 when name is present, 0x8 when the
            // cat_name fallback is needed.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataNameNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: with name null and cat_name "Food", bit 0x8 is set, cat_name is read, and both
        // text views show Food. With data null, both strings stay null and the drawable id is 0.
        if ((dirtyFlags & 0x8L) != 0) {



                if (data != null) {
                    // read data.cat_name
                    dataCat_name = data.getCat_name();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read data.name != null ? data.name : data.cat_name
                dataNameOrCatName = dataNameNotNull ? dataName : dataCat_name;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The same drawable id and the same title go to both image views and both text views.
            com.app.life_good.common.CommonClass.loadDrawable(this.imgCat, dataDrawable);
            com.app.life_good.common.CommonClass.loadDrawable(this.imgCatt, dataDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCatName, dataNameOrCatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCatNamee, dataNameOrCatName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
