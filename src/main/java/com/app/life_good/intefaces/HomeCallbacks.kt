/*
 * Listener contract that UI code calls when the user acts on recharge entries, plans, home items,
 * coupons, levels or categories. Each method passes the clicked model or a plain string.
 */
package com.app.life_good.intefaces

import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.HomeData
import com.app.life_good.model.Plans
import com.app.life_good.model.Recharge

interface HomeCallbacks {
    fun onGetRechargePlans(recharge: Recharge)
    fun onViewMore(viewType: String?)
    fun onItemClicked(homeData: HomeData,type: String)
    fun onCouponClicked(postDetail: HomeData)
    fun onLevelClicked(levelnum: String)
    fun onGetCirclesClicked(mobile: String)
    fun onMakeRecharge(recharge: Recharge)
    fun onPlanSelected(plan: Plans)

    fun onCategoryClicked(postDetail: CategoriesModel)

}
