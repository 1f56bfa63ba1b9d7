/*
 * Abstract binding for the detail screen layout. It exposes six id-bearing views (name, date,
 * description and coin texts, an image and a register button) and holds three bindable variables:
 * a TaskModelData, a UserData and an image URL. Static factories inflate
 * R.layout.layout_fragment_detail or attach to a view already built from it. A subclass supplies
 * the setters that turn these variables into view updates, so callers set them after obtaining an
 * instance.
 */
package com.app.life_good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.R;
import com.app.life_good.model.TaskModelData;
import com.app.life_good.model.UserData;

public abstract class LayoutFragmentDetailBinding extends ViewDataBinding {
  /**
   * Each view is located by its layout id and passed in by the subclass constructor in the
   * parameter order below.
   */
  @NonNull
  public final TextView advName;

  /**
   * btnRegister is exposed as a view only; this binding holds no click handler for it.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final TextView userCoin;

  /**
   * Backing fields for the three bindable variables; the getters return them directly and only
   * subclass setters assign them.
   */
  @Bindable
  protected TaskModelData mTaskData;

  @Bindable
  protected UserData mUserData;

  @Bindable
  protected String mImageUrl;

  /**
   * The parameter order must match the order in which the subclass passes the views, or fields get
   * the wrong view of the same type.
   */
  protected LayoutFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advName, Button btnRegister, TextView createdAt, TextView desc, ImageView taskImg,
      TextView userCoin) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.advName = advName;
    this.btnRegister = btnRegister;
    this.createdAt = createdAt;
    this.desc = desc;
    this.taskImg = taskImg;
    this.userCoin = userCoin;
  }

  public abstract void setTaskData(@Nullable TaskModelData taskData);

  @Nullable
  public TaskModelData getTaskData() {
    return mTaskData;
  }

  public abstract void setUserData(@Nullable UserData userData);

  @Nullable
  public UserData getUserData() {
    return mUserData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Supplies DataBindingUtil's default component, so binding adapters follow that global setting.
   */
  @NonNull
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutFragmentDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view has no parent layout
    // parameters until it is added.
    return ViewDataBinding.<LayoutFragmentDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_detail, null, false, component);
  }

  public static LayoutFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the detail layout id and its result is cast to this type.
    return (LayoutFragmentDetailBinding)bind(component, view, R.layout.layout_fragment_detail);
  }
}
