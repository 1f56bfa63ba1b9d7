/*
 * Declares the binding for earn_itemview, with two text views, invitee and levelnum, kept in final
 * fields. It also holds bindable detail string and HomeData variables whose setters a subclass
 * supplies. The static inflate and bind methods pass the earn_itemview layout id to
 * ViewDataBinding to create or wrap the views.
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

public abstract class EarnItemviewBinding extends ViewDataBinding {
  @Bindable
  protected String mDetail;

  @Bindable
  protected HomeData mData;

  public final TextView invitee;

  public final TextView levelnum;

  /**
   * Stores the two text views in the order invitee, levelnum; the subclass picks which mapped slot
   * fills each.
   */
  protected EarnItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView invitee, TextView levelnum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invitee = invitee;
    this.levelnum = levelnum;
  }

  public abstract void setDetail(String detail);

  public String getDetail() {
    return mDetail;
  }

  public abstract void setData(HomeData data);

  public HomeData getData() {
    return mData;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static EarnItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarnItemviewBinding>inflateInternal(inflater, R.layout.earn_itemview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller places the returned root.
   */
  @NonNull
  public static EarnItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarnItemviewBinding>inflateInternal(inflater, R.layout.earn_itemview, null, false, component);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static EarnItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding finds for this layout id to this type.
   */
  @Deprecated
  public static EarnItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarnItemviewBinding)bind(component, view, R.layout.earn_itemview);
  }
}
