/*
 * Holds typed references to the six views of the adapter_task_layout layout and two bindable
 * variables: a task model and an image URL. The static inflate method builds the layout through
 * ViewDataBinding.inflateInternal. It returns the concrete subclass, whose setters are declared
 * abstract here and decide how a variable change reaches the views. The getters only read the
 * protected fields that those setters write.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.TaskModelData;

public abstract class AdapterTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonName;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskPoint;

  @Bindable
  protected TaskModelData mTaskData;

  @Bindable
  protected String mImageUrl;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount goes unchanged to
   * ViewDataBinding, which sizes its tracking of observable fields by it.
   */
  protected AdapterTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonName, TextView createdAt, TextView desc, ImageView ivImg, TextView taskName, TextView taskPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonName = buttonName;
    this.createdAt = createdAt;
    this.desc = desc;
    this.ivImg = ivImg;
    this.taskName = taskName;
    this.taskPoint = taskPoint;
  }

  /**
   * The implementation decides whether storing a value schedules a rebind; getTaskData simply
   * returns whatever was last stored.
   */
  public abstract void setTaskData(@Nullable TaskModelData taskData);

  @Nullable
  public TaskModelData getTaskData() {
    return mTaskData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static AdapterTaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, so the layout is bound with the app-wide default
    // component.
    return ViewDataBinding.<AdapterTaskLayoutBinding>inflateInternal(inflater, R.layout.adapter_task_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
