/*
 * Declares what the today-task item layout exposes. There is a desc text view, a HomeData value
 * and an image URL string, both held as bindable fields, and inflate, which builds an instance
 * from the item_view_today_task layout. The setters are abstract, so a subclass decides how a
 * stored value reaches the views. The getters only return the stored fields, and each is null
 * until its setter has run.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.HomeData;

public abstract class ItemViewTodayTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @Bindable
  protected HomeData mData;

  @Bindable
  protected String mImageUrl;

  protected ItemViewTodayTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
  }

  public abstract void setData(@Nullable HomeData data);

  @Nullable
  public HomeData getData() {
    return mData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemViewTodayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default binding component is used, so the subclass is created with that component, and
    // root is only consulted as attachToRoot directs.
    return ViewDataBinding.<ItemViewTodayTaskBinding>inflateInternal(inflater, R.layout.item_view_today_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
