/*
 * Declares the binding for earn_list_itemview. Seven views arrive through the constructor and are
 * kept in final fields: six text views and one CircleImageView from the hdodenhof library. A
 * detail string and an InviteeModel are bindable variables set through subclass setters. The
 * static inflate and bind methods pass the earn_list_itemview layout id to ViewDataBinding to
 * create views or wrap existing ones.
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
import com.app.life_good.model.InviteeModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EarnListItemviewBinding extends ViewDataBinding {
  @Bindable
  protected String mDetail;

  @Bindable
  protected InviteeModel mData;

  public final TextView uearning;

  public final TextView uid;

  public final CircleImageView uimg;

  public final TextView ulevel;

  public final TextView uname;

  public final TextView uphone;

  public final TextView uregdate;

  /**
   * Stores each view under the field of the same name; the subclass decides which mapped view
   * fills each slot.
   */
  protected EarnListItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView uearning, TextView uid, CircleImageView uimg, TextView ulevel, TextView uname,
      TextView uphone, TextView uregdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uearning = uearning;
    this.uid = uid;
    this.uimg = uimg;
    this.ulevel = ulevel;
    this.uname = uname;
    this.uphone = uphone;
    this.uregdate = uregdate;
  }

  public abstract void setDetail(String detail);

  public String getDetail() {
    return mDetail;
  }

  public abstract void setData(InviteeModel data);

  public InviteeModel getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot controls whether the view is added to
   * root.
   */
  @NonNull
  public static EarnListItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnListItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarnListItemviewBinding>inflateInternal(inflater, R.layout.earn_list_itemview, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must place the returned root.
   */
  @NonNull
  public static EarnListItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnListItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarnListItemviewBinding>inflateInternal(inflater, R.layout.earn_list_itemview, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component.
   */
  public static EarnListItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for this layout id to this type.
   */
  @Deprecated
  public static EarnListItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarnListItemviewBinding)bind(component, view, R.layout.earn_list_itemview);
  }
}
