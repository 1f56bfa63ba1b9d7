/*
 * Turns the home screen's remote calls into LiveData streams the UI can observe. Each api method
 * swaps in a fresh MutableLiveData holding a Loading resource and attaches it as a source of a
 * long-lived MediatorLiveData. It then launches a coroutine in viewModelScope that runs the
 * matching fetch method, passing the user's token where needed. Several methods share one
 * mediator: deals, offers and recharge requests each land in a single stream, so the UI shows
 * whichever source changed last. The latest coroutine is kept in job, which onCleared cancels.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.life_good.model.CouponModel
import com.app.life_good.model.DealsModel
import com.app.life_good.model.ExclusiveSectionsModel
import com.app.life_good.model.HomeSectionsModel
import com.app.life_good.model.OfferDataList
import com.app.life_good.model.PostRecharge
import com.app.life_good.model.Recharge
import com.app.life_good.model.RechargeModel
import com.app.life_good.model.RechargePlansModel
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Respository
import com.app.life_good.networks.Status

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(val repository: Respository) : ViewModel() {

    /**
     * The nullable holders stay null until their api method first runs. Each later call replaces
     * the reference, so the field always points at the newest request's holder.
     */
    var coupon: MutableLiveData<Resource<CouponModel>>? = null
    var data: MutableLiveData<Resource<ArrayList<HomeSectionsModel>>>? = null
    var deal: MutableLiveData<Resource<DealsModel>>? = null
    var exclusive: MutableLiveData<Resource<ArrayList<ExclusiveSectionsModel>>>? = null
    var rechargePlan: MutableLiveData<Resource<RechargePlansModel>>? = null
    var recharge: MutableLiveData<Resource<RechargeModel>>? = null
    var offers: MutableLiveData<Resource<OfferDataList>>? = null
    /**
     * The mediators are built once and never reassigned, so observers the UI attaches keep
     * receiving results across repeated requests.
     */
    var homeData = MediatorLiveData<Resource<ArrayList<HomeSectionsModel>>>()
    var offersData = MediatorLiveData<Resource<OfferDataList>>()
    var couponData = MediatorLiveData<Resource<CouponModel>>()
    var dealData = MediatorLiveData<Resource<DealsModel>>()
    var exclusiveData = MediatorLiveData<Resource<ArrayList<ExclusiveSectionsModel>>>()
    var rechargeData = MediatorLiveData<Resource<RechargeModel>>()
    var rechargeDataPlans = MediatorLiveData<Resource<RechargePlansModel>>()
    /**
     * Only the most recently launched coroutine is kept, because each api method overwrites this
     * field.
     */
    var job: Job? = null


    fun apiGetMyCoupons(userData: UserData?) {
        val postParam = hashMapOf<String, String>()
        // A null user and a null token both produce an empty string, so postParam always carries a
        // "token" entry.
        val token = userData?.token ?: ""
        postParam["token"] = token
        coupon = MutableLiveData<Resource<CouponModel>>()
        // Assigning value calls setValue, so every api method must be called on the main thread.
        // The Loading value is stored before the source is attached, so an active mediator passes
        // it to observers at once.
        coupon?.value = Resource.Loading(Status.LOADING)

        // A new source object per call avoids the IllegalArgumentException that MediatorLiveData
        // throws when one LiveData is added twice with different observers. Sources from earlier
        // calls stay attached.
        couponData.addSource(coupon!!) {
            couponData.value = it

        }
        job = viewModelScope.launch {
            fetchMyCoupons(postParam)
        }
    }

    /**
     * Follows the same flow as apiGetMyCoupons but sends no token map. It feeds the same
     * couponData, so both coupon lists reach observers through one stream.
     */
    fun apiGetCoupons() {
        coupon = MutableLiveData()
        coupon?.value = Resource.Loading(Status.LOADING)
        couponData.addSource(coupon!!) {
            couponData.value = it

        }
        job = viewModelScope.launch {
            fetchCoupons()
        }
    }


    /**
     * This method, apiGetFeaturedDeals and apiGetDeals all replace deal and feed dealData, so
     * observers cannot tell which of the three requests produced a value.
     */
    fun apiGetMyDeals(userData: UserData?) {
        val postParam = hashMapOf<String, String>()
        val token = userData?.token ?: ""
        postParam["token"] = token
        deal = MutableLiveData<Resource<DealsModel>>()
        deal?.value = Resource.Loading(Status.LOADING)

        dealData.addSource(deal!!) {
            dealData.value = it

        }
        job = viewModelScope.launch {
            fetchMyDeals(postParam)
        }
    }


    fun apiGetFeaturedDeals(userData: UserData?) {
        val postParam = hashMapOf<String, String>()
        val token = userData?.token ?: ""
        postParam["token"] = token
        deal = MutableLiveData<Resource<DealsModel>>()
        deal?.value = Resource.Loading(Status.LOADING)
        dealData.addSource(deal!!) {
            dealData.value = it

        }
        job = viewModelScope.launch {
            fetchFeaturedDeals(postParam)
        }
    }


    /**
     * This is the only deals request sent without a token map.
     */
    fun apiGetDeals() {
        deal = MutableLiveData<Resource<DealsModel>>()
        deal?.value = Resource.Loading(Status.LOADING)
        dealData.addSource(deal!!) {
            dealData.value = it

        }
        job = viewModelScope.launch {
            fetchDeals()
        }
    }
    /**
     * My, popular and exclusive offers all write through offers into offersData, so a later
     * request's Loading value replaces the earlier list on screen.
     */
    fun apiGetMyOffers(userData: UserData?) {
        val postParam = hashMapOf<String, String>()
        val token = userData?.token ?: ""
        postParam["token"] = token
        offers = MutableLiveData<Resource<OfferDataList>>()
        offers?.value = Resource.Loading(Status.LOADING)

        offersData.addSource(offers!!) {
            offersData.value = it

        }
        job = viewModelScope.launch {
            fetchMyOffers(postParam)
        }
    }
    fun apiGetPopularOffers(userData: UserData?) {
        val postParam = hashMapOf<String, String>()
        val token = userData?.token ?: ""
        postParam["token"] = token
        offers = MutableLiveData<Resource<OfferDataList>>()
        offers?.value = Resource.Loading(Status.LOADING)

        offersData.addSource(offers!!) {
            offersData.value = it

        }
        job = viewModelScope.launch {
            fetchPopularOffers(postParam)
        }
    }

fun apiGetExclusiveOffers(userData: UserData?) {
        val postParam = hashMapOf<String, String>()
        val token = userData?.token ?: ""
        postParam["token"] = token
        offers = MutableLiveData<Resource<OfferDataList>>()
        offers?.value = Resource.Loading(Status.LOADING)

        offersData.addSource(offers!!) {
            offersData.value = it

        }
        job = viewModelScope.launch {
            fetchExclusiveOffers(postParam)
        }
    }


    /**
     * Home sections use their own pair of data and homeData, and the request is sent without a
     * token.
     */
    fun apiGetHome() {
        data = MutableLiveData<Resource<ArrayList<HomeSectionsModel>>>()
        data?.value = Resource.Loading(Status.LOADING)
        homeData.addSource(data!!) {
            homeData.value = it

        }
        job = viewModelScope.launch {
            fetchHome()
        }
    }

    /**
     * The exclusive sections list has its own mediator, separate from the exclusive offers that go
     * through offersData.
     */
    fun apiExclusiveData() {
        exclusive = MutableLiveData<Resource<ArrayList<ExclusiveSectionsModel>>>()
        exclusive?.value = Resource.Loading(Status.LOADING)

        exclusiveData.addSource(exclusive!!) {
            exclusiveData.value = it

        }
        job = viewModelScope.launch {
            fetchExclusive()
        }
    }
    /**
     * The token travels in postParam while hash carries the caller's other fields, and both maps
     * go to fetchRechargeCircle unmerged.
     */
    fun apiGetRechargeCircle(userData: UserData?,hash:HashMap<String,String>) {
        val token = userData?.token ?: ""
        val postParam = hashMapOf<String, String>()
        postParam["token"] = token

        recharge = MutableLiveData<Resource<RechargeModel>>()
        recharge?.value = Resource.Loading(Status.LOADING)

        rechargeData.addSource(recharge!!) {
            rechargeData.value = it

        }
        job = viewModelScope.launch {
            fetchRechargeCircle(postParam,hash)
        }
    }
    /**
     * Shares recharge and rechargeData with the circle lookup and apiToMakeRecharge, so a recharge
     * result and a circle result reach the same observers.
     */
    fun apiMakeRecharge(userData: UserData?,rechargableData: Recharge) {
        val token = userData?.token ?: ""
        val postParam = hashMapOf<String, String>()
        postParam["token"] = token

        recharge = MutableLiveData<Resource<RechargeModel>>()
        recharge?.value = Resource.Loading(Status.LOADING)

        rechargeData.addSource(recharge!!) {
            rechargeData.value = it

        }
        job = viewModelScope.launch {
            fetchMakeRecharge(postParam,rechargableData)
        }
    }
/**
 * Like apiMakeRecharge, but the request body comes as an untyped map instead of a Recharge object.
 */
fun apiToMakeRecharge(userData: UserData?,map:HashMap<String,Any>) {
        val token = userData?.token ?: ""
        val postParam = hashMapOf<String, String>()
        postParam["token"] = token

        recharge = MutableLiveData<Resource<RechargeModel>>()
        recharge?.value = Resource.Loading(Status.LOADING)

        rechargeData.addSource(recharge!!) {
            rechargeData.value = it

        }
        job = viewModelScope.launch {
            fetchToMakeRecharge(postParam,map)
        }
    }
  /**
   * Plans use their own rechargePlan holder and rechargeDataPlans mediator, so loading plans does
   * not overwrite rechargeData.
   */
  fun apiGetRechargePlans(userData: UserData?,rechargableData: PostRecharge) {
        val token = userData?.token ?: ""
        val postParam = hashMapOf<String, String>()
        postParam["token"] = token
        rechargePlan = MutableLiveData<Resource<RechargePlansModel>>()
        rechargePlan?.value = Resource.Loading(Status.LOADING)

        rechargeDataPlans.addSource(rechargePlan!!) {
            rechargeDataPlans.value = it

        }
        job = viewModelScope.launch {
            fetchRechargePlans(postParam,rechargableData)
        }
    }


    /**
     * Cancels the coroutine held in job. viewModelScope itself is also cancelled when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
