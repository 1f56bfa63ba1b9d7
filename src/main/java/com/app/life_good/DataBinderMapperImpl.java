/*
 * Resolves Android layout resource ids and root view tags to the ViewDataBinding classes that bind
 * them, and resolves binding variable ids to their names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local number. That number picks a switch case, which
 * checks the root view's tag string and constructs the matching binding class. getLayoutId works
 * in the other direction, from tag string back to layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads InnerBrLookup. All three tables are static, filled once by static
 * initialisers and only read afterwards.
 */
package com.app.life_good;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.life_good.databinding.AdapterActivityHistoryLayoutBindingImpl;
import com.app.life_good.databinding.AdapterBeneficiaryLayoutBindingImpl;
import com.app.life_good.databinding.AdapterCombineLayoutBindingImpl;
import com.app.life_good.databinding.AdapterCouponsLayoutBindingImpl;
import com.app.life_good.databinding.AdapterDealsLayoutBindingImpl;
import com.app.life_good.databinding.AdapterExclusiveLayoutBindingImpl;
import com.app.life_good.databinding.AdapterOffersLayoutBindingImpl;
import com.app.life_good.databinding.AdapterRechargeHistoryBindingImpl;
import com.app.life_good.databinding.AdapterSubcatLayoutBindingImpl;
import com.app.life_good.databinding.AdapterTaskLayoutBindingImpl;
import com.app.life_good.databinding.AdapterWalletHistoryLayoutBindingImpl;
import com.app.life_good.databinding.CategoriesAdapterLayoutBindingImpl;
import com.app.life_good.databinding.DealsAdapterLayoutBindingImpl;
import com.app.life_good.databinding.EarnItemviewBindingImpl;
import com.app.life_good.databinding.EarnListItemviewBindingImpl;
import com.app.life_good.databinding.ItCouponsLayoutBindingImpl;
import com.app.life_good.databinding.ItemDealsOfDayBindingImpl;
import com.app.life_good.databinding.ItemExOfferBindingImpl;
import com.app.life_good.databinding.ItemExclusiveOfferBindingImpl;
import com.app.life_good.databinding.ItemHotDealsBindingImpl;
import com.app.life_good.databinding.ItemPopularOfferBindingImpl;
import com.app.life_good.databinding.ItemTopSliderLayoutBindingImpl;
import com.app.life_good.databinding.ItemTrendingDealsBindingImpl;
import com.app.life_good.databinding.ItemViewDayDealsBindingImpl;
import com.app.life_good.databinding.ItemViewTodayTaskBindingImpl;
import com.app.life_good.databinding.ItemViewTopBannerBindingImpl;
import com.app.life_good.databinding.ItemYourFavouriteStoreBindingImpl;
import com.app.life_good.databinding.ItemviewCouponsLayoutBindingImpl;
import com.app.life_good.databinding.ItemviewOffersLayoutBindingImpl;
import com.app.life_good.databinding.ItemviewStoreLayoutBindingImpl;
import com.app.life_good.databinding.LayoutFragmentDetailBindingImpl;
import com.app.life_good.databinding.LayoutMyAccountBindingImpl;
import com.app.life_good.databinding.LayoutRechargeFragmentBindingImpl;
import com.app.life_good.databinding.RechargePlanAdapterLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. For a layout id, tag or variable id it does
 * not list, each lookup answers null or 0 rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and stay nonzero because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as a layout it does not handle. The values must also stay distinct,
   * since each one is a case label in the switch and a duplicate label would not compile.
   */
  private static final int LAYOUT_ADAPTERACTIVITYHISTORYLAYOUT = 1;

  private static final int LAYOUT_ADAPTERBENEFICIARYLAYOUT = 2;

  private static final int LAYOUT_ADAPTERCOMBINELAYOUT = 3;

  private static final int LAYOUT_ADAPTERCOUPONSLAYOUT = 4;

  private static final int LAYOUT_ADAPTERDEALSLAYOUT = 5;

  private static final int LAYOUT_ADAPTEREXCLUSIVELAYOUT = 6;

  private static final int LAYOUT_ADAPTEROFFERSLAYOUT = 7;

  private static final int LAYOUT_ADAPTERRECHARGEHISTORY = 8;

  private static final int LAYOUT_ADAPTERSUBCATLAYOUT = 9;

  private static final int LAYOUT_ADAPTERTASKLAYOUT = 10;

  private static final int LAYOUT_ADAPTERWALLETHISTORYLAYOUT = 11;

  private static final int LAYOUT_CATEGORIESADAPTERLAYOUT = 12;

  private static final int LAYOUT_DEALSADAPTERLAYOUT = 13;

  private static final int LAYOUT_EARNITEMVIEW = 14;

  private static final int LAYOUT_EARNLISTITEMVIEW = 15;

  private static final int LAYOUT_ITCOUPONSLAYOUT = 16;

  private static final int LAYOUT_ITEMDEALSOFDAY = 17;

  /**
   * This value and LAYOUT_ITEMEXOFFER are declared out of numeric order. Only their uniqueness
   * matters, because they are compared by value, never by position.
   */
  private static final int LAYOUT_ITEMEXCLUSIVEOFFER = 19;

  private static final int LAYOUT_ITEMEXOFFER = 18;

  private static final int LAYOUT_ITEMHOTDEALS = 20;

  private static final int LAYOUT_ITEMPOPULAROFFER = 21;

  private static final int LAYOUT_ITEMTOPSLIDERLAYOUT = 22;

  private static final int LAYOUT_ITEMTRENDINGDEALS = 23;

  private static final int LAYOUT_ITEMVIEWDAYDEALS = 24;

  private static final int LAYOUT_ITEMVIEWTODAYTASK = 25;

  private static final int LAYOUT_ITEMVIEWTOPBANNER = 26;

  private static final int LAYOUT_ITEMYOURFAVOURITESTORE = 27;

  private static final int LAYOUT_ITEMVIEWCOUPONSLAYOUT = 28;

  private static final int LAYOUT_ITEMVIEWOFFERSLAYOUT = 29;

  private static final int LAYOUT_ITEMVIEWSTORELAYOUT = 30;

  private static final int LAYOUT_LAYOUTFRAGMENTDETAIL = 31;

  private static final int LAYOUT_LAYOUTMYACCOUNT = 32;

  private static final int LAYOUT_LAYOUTRECHARGEFRAGMENT = 33;

  /**
   * The highest local id equals the count of handled layouts, 34, which matches the initial
   * capacity given to both lookup tables.
   */
  private static final int LAYOUT_RECHARGEPLANADAPTERLAYOUT = 34;

  /**
   * Maps a resource id from R.layout to one of the local ids above. A SparseIntArray suits keys
   * that are large, scattered ints. The capacity is only a starting size, so adding a layout past
   * 34 still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each layout constant above gets exactly one entry here. A layout left out resolves to 0, and
    // getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_activity_history_layout, LAYOUT_ADAPTERACTIVITYHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_beneficiary_layout, LAYOUT_ADAPTERBENEFICIARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_combine_layout, LAYOUT_ADAPTERCOMBINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_coupons_layout, LAYOUT_ADAPTERCOUPONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_deals_layout, LAYOUT_ADAPTERDEALSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_exclusive_layout, LAYOUT_ADAPTEREXCLUSIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_offers_layout, LAYOUT_ADAPTEROFFERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recharge_history, LAYOUT_ADAPTERRECHARGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_subcat_layout, LAYOUT_ADAPTERSUBCATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_task_layout, LAYOUT_ADAPTERTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wallet_history_layout, LAYOUT_ADAPTERWALLETHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_adapter_layout, LAYOUT_CATEGORIESADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_adapter_layout, LAYOUT_DEALSADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_itemview, LAYOUT_EARNITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_list_itemview, LAYOUT_EARNLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.it_coupons_layout, LAYOUT_ITCOUPONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deals_of_day, LAYOUT_ITEMDEALSOFDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ex_offer, LAYOUT_ITEMEXOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exclusive_offer, LAYOUT_ITEMEXCLUSIVEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_deals, LAYOUT_ITEMHOTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_offer, LAYOUT_ITEMPOPULAROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_slider_layout, LAYOUT_ITEMTOPSLIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_deals, LAYOUT_ITEMTRENDINGDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_day_deals, LAYOUT_ITEMVIEWDAYDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_today_task, LAYOUT_ITEMVIEWTODAYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_top_banner, LAYOUT_ITEMVIEWTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_your_favourite_store, LAYOUT_ITEMYOURFAVOURITESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_coupons_layout, LAYOUT_ITEMVIEWCOUPONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_offers_layout, LAYOUT_ITEMVIEWOFFERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_store_layout, LAYOUT_ITEMVIEWSTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_detail, LAYOUT_LAYOUTFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_account, LAYOUT_LAYOUTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recharge_fragment, LAYOUT_LAYOUTRECHARGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_plan_adapter_layout, LAYOUT_RECHARGEPLANADAPTERLAYOUT);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. An unknown layout id returns
   * null without looking at the view at all. A known id requires the root tag to be exactly the
   * expected string, otherwise the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, for example any resource not registered in the
    // static block. The whole branch is then skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // may carry no tag without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for a handled layout whose root view has no tag.
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.item_hot_deals localises to 20 and lands in LAYOUT_ITEMHOTDEALS. The
      // tag "layout/item_hot_deals_0" then yields a new ItemHotDealsBindingImpl built on this
      // component and view. Any other tag on that view, including a non-String object, fails
      // equals and throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERACTIVITYHISTORYLAYOUT: {
          // The literal comes first in equals, so the comparison works for any non-null tag
          // object. Its text must stay identical to the key for this layout in
          // InnerLayoutIdLookup.
          if ("layout/adapter_activity_history_layout_0".equals(tag)) {
            return new AdapterActivityHistoryLayoutBindingImpl(component, view);
          }
          // The message concatenates the received tag, so a non-String tag appears through its
          // toString.
          throw new IllegalArgumentException("The tag for adapter_activity_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBENEFICIARYLAYOUT: {
          if ("layout/adapter_beneficiary_layout_0".equals(tag)) {
            return new AdapterBeneficiaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_beneficiary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMBINELAYOUT: {
          if ("layout/adapter_combine_layout_0".equals(tag)) {
            return new AdapterCombineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_combine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOUPONSLAYOUT: {
          if ("layout/adapter_coupons_layout_0".equals(tag)) {
            return new AdapterCouponsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_coupons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEALSLAYOUT: {
          if ("layout/adapter_deals_layout_0".equals(tag)) {
            return new AdapterDealsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_deals_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREXCLUSIVELAYOUT: {
          if ("layout/adapter_exclusive_layout_0".equals(tag)) {
            return new AdapterExclusiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_exclusive_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEROFFERSLAYOUT: {
          if ("layout/adapter_offers_layout_0".equals(tag)) {
            return new AdapterOffersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_offers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECHARGEHISTORY: {
          if ("layout/adapter_recharge_history_0".equals(tag)) {
            return new AdapterRechargeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBCATLAYOUT: {
          if ("layout/adapter_subcat_layout_0".equals(tag)) {
            return new AdapterSubcatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_subcat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTASKLAYOUT: {
          if ("layout/adapter_task_layout_0".equals(tag)) {
            return new AdapterTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_task_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWALLETHISTORYLAYOUT: {
          if ("layout/adapter_wallet_history_layout_0".equals(tag)) {
            return new AdapterWalletHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wallet_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESADAPTERLAYOUT: {
          if ("layout/categories_adapter_layout_0".equals(tag)) {
            return new CategoriesAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_adapter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEALSADAPTERLAYOUT: {
          if ("layout/deals_adapter_layout_0".equals(tag)) {
            return new DealsAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deals_adapter_layout is invalid. Received: " + tag);
        }
        // earn_itemview and earn_list_itemview are told apart only by their distinct layout ids
        // and tag strings, and each has its own binding class.
        case  LAYOUT_EARNITEMVIEW: {
          if ("layout/earn_itemview_0".equals(tag)) {
            return new EarnItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNLISTITEMVIEW: {
          if ("layout/earn_list_itemview_0".equals(tag)) {
            return new EarnListItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_list_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITCOUPONSLAYOUT: {
          if ("layout/it_coupons_layout_0".equals(tag)) {
            return new ItCouponsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_coupons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEALSOFDAY: {
          if ("layout/item_deals_of_day_0".equals(tag)) {
            return new ItemDealsOfDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deals_of_day is invalid. Received: " + tag);
        }
        // Local id 18 is listed before 19 here, following the constants' values rather than their
        // declaration order. The switch does not depend on the order of its cases.
        case  LAYOUT_ITEMEXOFFER: {
          if ("layout/item_ex_offer_0".equals(tag)) {
            return new ItemExOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ex_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCLUSIVEOFFER: {
          if ("layout/item_exclusive_offer_0".equals(tag)) {
            return new ItemExclusiveOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exclusive_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTDEALS: {
          if ("layout/item_hot_deals_0".equals(tag)) {
            return new ItemHotDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULAROFFER: {
          if ("layout/item_popular_offer_0".equals(tag)) {
            return new ItemPopularOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPSLIDERLAYOUT: {
          if ("layout/item_top_slider_layout_0".equals(tag)) {
            return new ItemTopSliderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_slider_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDINGDEALS: {
          if ("layout/item_trending_deals_0".equals(tag)) {
            return new ItemTrendingDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWDAYDEALS: {
          if ("layout/item_view_day_deals_0".equals(tag)) {
            return new ItemViewDayDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_day_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWTODAYTASK: {
          if ("layout/item_view_today_task_0".equals(tag)) {
            return new ItemViewTodayTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_today_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWTOPBANNER: {
          if ("layout/item_view_top_banner_0".equals(tag)) {
            return new ItemViewTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOURFAVOURITESTORE: {
          if ("layout/item_your_favourite_store_0".equals(tag)) {
            return new ItemYourFavouriteStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_your_favourite_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCOUPONSLAYOUT: {
          if ("layout/itemview_coupons_layout_0".equals(tag)) {
            return new ItemviewCouponsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_coupons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWOFFERSLAYOUT: {
          if ("layout/itemview_offers_layout_0".equals(tag)) {
            return new ItemviewOffersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_offers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSTORELAYOUT: {
          if ("layout/itemview_store_layout_0".equals(tag)) {
            return new ItemviewStoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_store_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTDETAIL: {
          if ("layout/layout_fragment_detail_0".equals(tag)) {
            return new LayoutFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYACCOUNT: {
          if ("layout/layout_my_account_0".equals(tag)) {
            return new LayoutMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECHARGEFRAGMENT: {
          if ("layout/layout_recharge_fragment_0".equals(tag)) {
            return new LayoutRechargeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recharge_fragment is invalid. Received: " + tag);
        }
        // This is the last case. Together the cases cover every local id from 1 to 34, so a
        // positive id from the table always reaches a case and either returns a binding or throws.
        case  LAYOUT_RECHARGEPLANADAPTERLAYOUT: {
          if ("layout/recharge_plan_adapter_layout_0".equals(tag)) {
            return new RechargePlanAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_plan_adapter_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Builds the binding for a layout whose content is several root views, taking the tag from the
   * first of them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other array elements are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a handled layout this method still ends at return null once the
      // first view's tag has been found non-null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root tag string into its R.layout id, the reverse of the tag checks in getDataBinder.
   * A result of 0 stands for an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null without touching InnerLayoutIdLookup, so a null tag does not trigger that
    // table's initialisation.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/earn_itemview_0" gives R.layout.earn_itemview. A tag missing from the map
    // gives null, which becomes 0 before unboxing, so no NullPointerException occurs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name; for example, 4 gives "imageUrl" and 9 gives
   * "viewVisible". Any id outside 0 to 9 has no entry, so SparseArray.get returns null and that
   * null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variable ids the library should also consult. Here
   * that is only the base adapters mapper, created as a fresh instance on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name, DataBinderMapperImpl, is the same as this class's
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable names indexed by binding variable id. As a static nested class it is
   * initialised on first access, so its table is filled only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all". The ids 0 to 9 are contiguous, matching the capacity of 10.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseUrl");
      sKeys.put(2, "data");
      sKeys.put(3, "detail");
      sKeys.put(4, "imageUrl");
      sKeys.put(5, "taskData");
      sKeys.put(6, "userData");
      sKeys.put(7, "userDetail");
      sKeys.put(8, "view");
      sKeys.put(9, "viewVisible");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the reverse of the tag checks in getDataBinder. Like
   * InnerBrLookup, it is initialised lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key must match, character for character, the literal that the corresponding switch
      // case compares against. If the two drift apart, getLayoutId either returns an id whose view
      // then fails the tag check, or returns 0 for a real tag.
      sKeys.put("layout/adapter_activity_history_layout_0", com.app.life_good.R.layout.adapter_activity_history_layout);
      sKeys.put("layout/adapter_beneficiary_layout_0", com.app.life_good.R.layout.adapter_beneficiary_layout);
      sKeys.put("layout/adapter_combine_layout_0", com.app.life_good.R.layout.adapter_combine_layout);
      sKeys.put("layout/adapter_coupons_layout_0", com.app.life_good.R.layout.adapter_coupons_layout);
      sKeys.put("layout/adapter_deals_layout_0", com.app.life_good.R.layout.adapter_deals_layout);
      sKeys.put("layout/adapter_exclusive_layout_0", com.app.life_good.R.layout.adapter_exclusive_layout);
      sKeys.put("layout/adapter_offers_layout_0", com.app.life_good.R.layout.adapter_offers_layout);
      sKeys.put("layout/adapter_recharge_history_0", com.app.life_good.R.layout.adapter_recharge_history);
      sKeys.put("layout/adapter_subcat_layout_0", com.app.life_good.R.layout.adapter_subcat_layout);
      sKeys.put("layout/adapter_task_layout_0", com.app.life_good.R.layout.adapter_task_layout);
      sKeys.put("layout/adapter_wallet_history_layout_0", com.app.life_good.R.layout.adapter_wallet_history_layout);
      sKeys.put("layout/categories_adapter_layout_0", com.app.life_good.R.layout.categories_adapter_layout);
      sKeys.put("layout/deals_adapter_layout_0", com.app.life_good.R.layout.deals_adapter_layout);
      sKeys.put("layout/earn_itemview_0", com.app.life_good.R.layout.earn_itemview);
      sKeys.put("layout/earn_list_itemview_0", com.app.life_good.R.layout.earn_list_itemview);
      sKeys.put("layout/it_coupons_layout_0", com.app.life_good.R.layout.it_coupons_layout);
      sKeys.put("layout/item_deals_of_day_0", com.app.life_good.R.layout.item_deals_of_day);
      sKeys.put("layout/item_ex_offer_0", com.app.life_good.R.layout.item_ex_offer);
      sKeys.put("layout/item_exclusive_offer_0", com.app.life_good.R.layout.item_exclusive_offer);
      sKeys.put("layout/item_hot_deals_0", com.app.life_good.R.layout.item_hot_deals);
      sKeys.put("layout/item_popular_offer_0", com.app.life_good.R.layout.item_popular_offer);
      sKeys.put("layout/item_top_slider_layout_0", com.app.life_good.R.layout.item_top_slider_layout);
      sKeys.put("layout/item_trending_deals_0", com.app.life_good.R.layout.item_trending_deals);
      sKeys.put("layout/item_view_day_deals_0", com.app.life_good.R.layout.item_view_day_deals);
      sKeys.put("layout/item_view_today_task_0", com.app.life_good.R.layout.item_view_today_task);
      sKeys.put("layout/item_view_top_banner_0", com.app.life_good.R.layout.item_view_top_banner);
      sKeys.put("layout/item_your_favourite_store_0", com.app.life_good.R.layout.item_your_favourite_store);
      sKeys.put("layout/itemview_coupons_layout_0", com.app.life_good.R.layout.itemview_coupons_layout);
      sKeys.put("layout/itemview_offers_layout_0", com.app.life_good.R.layout.itemview_offers_layout);
      sKeys.put("layout/itemview_store_layout_0", com.app.life_good.R.layout.itemview_store_layout);
      sKeys.put("layout/layout_fragment_detail_0", com.app.life_good.R.layout.layout_fragment_detail);
      sKeys.put("layout/layout_my_account_0", com.app.life_good.R.layout.layout_my_account);
      sKeys.put("layout/layout_recharge_fragment_0", com.app.life_good.R.layout.layout_recharge_fragment);
      // The 34 keys are distinct strings, so no put overwrites another and the map ends with one
      // entry per handled layout.
      sKeys.put("layout/recharge_plan_adapter_layout_0", com.app.life_good.R.layout.recharge_plan_adapter_layout);
    }
  }
}
