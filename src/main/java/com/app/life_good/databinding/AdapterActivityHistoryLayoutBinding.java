/*
 * Abstract binding for the activity-history row: it holds the bindable TodayActivityModel and
 * image URL with their getters, while the concrete subclass implements the setters that mark
 * changes and schedule a rebind.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.TodayActivityModel;

public abstract class AdapterActivityHistoryLayoutBinding extends ViewDataBinding {
  @Bindable
  protected TodayActivityModel mData;

  @Bindable
  protected String mImageUrl;

  protected AdapterActivityHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable TodayActivityModel data);

  @Nullable
  public TodayActivityModel getData() {
    return mData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Inflates R.layout.adapter_activity_history_layout with the default binding component; root and
   * attachToRoot behave as in LayoutInflater.inflate, so a false attachToRoot uses root only for
   * layout parameters.
   */
  @NonNull
  public static AdapterActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AdapterActivityHistoryLayoutBinding>inflateInternal(inflater, R.layout.adapter_activity_history_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
