/*
 * Wraps each backend call on api in a suspend function that returns a LiveData of Resource typed
 * to that call's payload. Every method follows one pattern: it creates a fresh MutableLiveData and
 * passes it to apiRequest, inherited from SafeApiRequest, along with a lambda that calls a single
 * api endpoint. It then returns whatever apiRequest gives back. Only hitLogin and hitOTP do more:
 * depending on an integer type, they run a second apiRequest into the same holder. Methods that
 * take a header map pass it to the endpoint first, ahead of any body.
 */
package com.app.life_good.networks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.life_good.model.BeneficiaryData
import com.app.life_good.model.BeneficiaryPost
import com.app.life_good.model.BeneficiaryStatus
import com.app.life_good.model.CategoryPost
import com.app.life_good.model.CategoryType
import com.app.life_good.model.CouponModel
import com.app.life_good.model.DealsModel
import com.app.life_good.model.ExclusiveSectionsModel
import com.app.life_good.model.HomeData
import com.app.life_good.model.HomeSectionsModel
import com.app.life_good.model.LevelEarningData
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.OfferDataList
import com.app.life_good.model.PostData
import com.app.life_good.model.PostRecharge
import com.app.life_good.model.Recharge
import com.app.life_good.model.RechargeModel
import com.app.life_good.model.RechargePlansModel
import com.app.life_good.model.SendMoneyHistory
import com.app.life_good.model.TaskModel
import com.app.life_good.model.UserDataList
import com.app.life_good.model.WalletBalanceModel

/**
 * The class keeps no fields besides api. Every result holder is created inside the method that
 * returns it, so two calls never share a holder.
 */
class Respository(private val api: Api): SafeApiRequest() {


    /**
     * The map goes unchanged to getVersion. The payload is typed Any, so an observer must cast it
     * to use it.
     */
    suspend fun hitVersion(userData:HashMap<String, String>): LiveData<Resource<Any>> {
        val loginResponse=MutableLiveData<Resource<Any>>()
        return apiRequest(loginResponse){api.getVersion(userData)}
    }




    /**
     * For type 1 (Google) or 2 (Facebook) a follow-up request goes to that provider's login endpoint
     * with the same body, into the same holder; any other type makes a single call.
     */
    suspend fun hitLogin(userData: PostData, type: Int): LiveData<Resource<UserDataList>> {
        val loginResponse=MutableLiveData<Resource<UserDataList>>()
        // The plain logIn request goes out first for every type, and the value it returns is what
        // the method hands back. For example, type 1 sends logIn and then the Gmail step, while
        // type 0 or 3 sends logIn alone.
        val response = apiRequest(loginResponse){api.logIn(userData)}
        // follow-up request on the same live data, depending on the login type
        if(type==1){ apiRequest(loginResponse){hitLoginGmail(api, userData)}}
        else if(type==2){ apiRequest(loginResponse){hitLoginFacebook(api, userData)}}
        // The return happens only after any follow-up request has been issued, because both
        // apiRequest calls come before it in this function.
        return response
    }

    /**
     * Unlike hitLogin, this version takes a free-form map with Any values, calls logInn once with
     * no follow-up, and leaves the payload untyped.
     */
    suspend fun hitLoginn(userData: HashMap<String, Any>): LiveData<Resource<Any>> {
        val loginResponse=MutableLiveData<Resource<Any>>()
        return apiRequest(loginResponse){api.logInn(userData)}
    }

    /**
     * For type 1 (registration), a follow-up request goes to signupOTP with the same body, into
     * loginResponse. Every other type value sends loginOTP once.
     */
    suspend fun hitOTP(userData: PostData, type: Int): LiveData<Resource<UserDataList>> {
        val loginResponse=MutableLiveData<Resource<UserDataList>>()
        // loginOTP is sent first for every type. For example, type 1 sends loginOTP and then the
        // signup step, while type 0 or 2 sends loginOTP only.
        val response = apiRequest(loginResponse){api.loginOTP(userData)}
        // This call has the argument list (Api, PostData), so it resolves to a different function
        // from this (PostData, Int) member and does not recurse into it.
        if(type==1){ apiRequest(loginResponse){hitOTP(api, userData)}}
        // response is loginResponse itself, so for type 1 it carries the follow-up's result.
        return response
    }

    /**
     * Sign-up sends its PostData body without a header map and returns an untyped payload. Only
     * the login and OTP calls decode into UserDataList.
     */
    suspend fun hitSignUp(userData: PostData): LiveData<Resource<Any>> {
        val userSignUpRespone=MutableLiveData<Resource<Any>>()
        return apiRequest(userSignUpRespone){api.signUp(userData)}
    }

    /**
     * Only the header map is sent, with no request body.
     */
    suspend fun apiSendRequest(headermap:HashMap<String, String>): LiveData<Resource<Any>> {
        val response=MutableLiveData<Resource<Any>>()
        return apiRequest(response){api.apiSendRequest(headermap)}
    }



    /**
     * The header map is passed first and the code map second, matching the argument order of the
     * endpoint.
     */
    suspend fun addReferalCode(headermap: HashMap<String, String>, map: HashMap<String, String>
    ): LiveData<Resource<Any>> {
        val addCodeRespone=MutableLiveData<Resource<Any>>()
        return apiRequest(addCodeRespone){api.addReferalCode(headermap,map)}
    }

    /**
     * Registration returns BeneficiaryStatus, the same type as verifyIMPSApi and
     * getBeneficiaryAccounts, so all three results can be read the same way.
     */
    suspend fun hitRegisterIMPS(header:  HashMap<String, String>,userData: PostData): LiveData<Resource<BeneficiaryStatus>> {
        val imps=MutableLiveData<Resource<BeneficiaryStatus>>()
        return apiRequest(imps){api.hitRegisterIMPS(header,userData)}
    }



    /**
     * Verification sends the same PostData body type as registration. Only the endpoint differs.
     */
    suspend fun verifyIMPSApi(header: HashMap<String, String>, userData: PostData
    ): LiveData<Resource<BeneficiaryStatus>> {
        val imps=MutableLiveData<Resource<BeneficiaryStatus>>()
        return apiRequest(imps){api.verifyIMPSApi(header,userData)}
    }



    /**
     * Adding and verifying a beneficiary both take a BeneficiaryPost body and leave the payload
     * untyped.
     */
    suspend fun addBeneficiaryApi(header: HashMap<String, String>, beneficiaryData: BeneficiaryPost
    ): LiveData<Resource<Any>> {
        val imps=MutableLiveData<Resource<Any>>()
        return apiRequest(imps){api.addBeneficiaryApi(header,beneficiaryData)}
    }

    /**
     * This has the same shape as addBeneficiaryApi and differs only in the endpoint it calls.
     */
    suspend fun apiVerifyBeneficiary(header: HashMap<String, String>, beneficiaryData: BeneficiaryPost
    ): LiveData<Resource<Any>> {
        val imps=MutableLiveData<Resource<Any>>()
        return apiRequest(imps){api.apiVerifyBeneficiary(header,beneficiaryData)}
    }

    /**
     * The body here is BeneficiaryData, not BeneficiaryPost. The result decodes into
     * SendMoneyHistory.
     */
    suspend fun apiSendMoney( header: HashMap<String, String>,
                              beneficiaryData: BeneficiaryData
    ): LiveData<Resource<SendMoneyHistory>> {
        val imps=MutableLiveData<Resource<SendMoneyHistory>>()
        return apiRequest(imps){api.apiSendMoney(header, beneficiaryData)}
    }

    /**
     * Only the header map is sent. The result shares the BeneficiaryStatus type with the IMPS
     * calls.
     */
    suspend fun getBeneficiaryAccounts(
        header: HashMap<String, String>
    ): LiveData<Resource<BeneficiaryStatus>> {
        val accounts=MutableLiveData<Resource<BeneficiaryStatus>>()
        return apiRequest(accounts){api.getBeneficiaryAccounts(header)}
    }


    /**
     * The map is the only argument, with no separate header map, and the reply is typed like a
     * login result.
     */
    suspend fun updateProfile(userData: HashMap<String, String>
    ): LiveData<Resource<UserDataList>> {
        val accounts=MutableLiveData<Resource<UserDataList>>()
        return apiRequest(accounts){api.updateProfile(userData)}
    }


    /**
     * The payload is a list of MyAccountData, whereas hitRedeem returns a single MyAccountData.
     */
    suspend fun getMyAccount(
        header: HashMap<String, String>
    ): LiveData<Resource<ArrayList<MyAccountData>>> {
        val account=MutableLiveData<Resource<ArrayList<MyAccountData>>>()
        return apiRequest(account){api.getMyAccount(header)}
    }


    /**
     * RechargeModel is shared by the history, circle and both recharge calls, so observers of each
     * get the same wrapper type.
     */
    suspend fun getRechargeHistory(header: HashMap<String, String>
    ): LiveData<Resource<RechargeModel>> {
        val accounts=MutableLiveData<Resource<RechargeModel>>()
        return apiRequest(accounts){api.getRechargeHistory(header)}
    }


    /**
     * Username and email validation each send their map with no header and leave the payload
     * untyped.
     */
    suspend fun hitValidateUsername(userData:HashMap<String, String>): LiveData<Resource<Any>> {
        val validateUsernameResponse=MutableLiveData<Resource<Any>>()
        return apiRequest(validateUsernameResponse){api.validate_register_login(userData)}
    }

    suspend fun hitValidateEmail(userData:HashMap<String, String>): LiveData<Resource<Any>> {
        val validateEmailResponse=MutableLiveData<Resource<Any>>()
        return apiRequest(validateEmailResponse){api.validate_register_email(userData)}
    }

    /**
     * The forgot-password reply is decoded into UserDataList, the same type as the login calls.
     */
    suspend fun hitForgotPassword(userData:HashMap<String, String>):LiveData<Resource<UserDataList>> {
        val forgotPasswordResponse=MutableLiveData<Resource<UserDataList>>()
        return apiRequest(forgotPasswordResponse){api.forgotPassword(userData)}
    }

    /**
     * The home sections call sends no arguments and receives a list of HomeSectionsModel.
     */
    suspend fun apiGetHomeData():LiveData<Resource<ArrayList<HomeSectionsModel>>>{
        val listHomeSection = MutableLiveData<Resource<ArrayList<HomeSectionsModel>>>()
        return apiRequest(listHomeSection){api.apiGetHomeData()}
    }

    /**
     * The second map goes to the endpoint after the header map.
     */
    suspend fun apiGetRechargeCircleData( header: HashMap<String, String>,
                                          hash: HashMap<String, String>
    ):LiveData<Resource<RechargeModel>>{
        val listHomeSection = MutableLiveData<Resource<RechargeModel>>()
        return apiRequest(listHomeSection){api.apiGetRechargerCircleData(header,hash)}
    }

    /**
     * This takes a typed Recharge body, while apiToMakeRecharge below sends a map with Any values
     * to a different endpoint.
     */
    suspend fun apiMakeRecharge(header: HashMap<String, String>,recharge: Recharge
    ):LiveData<Resource<RechargeModel>>{
        val listHomeSection = MutableLiveData<Resource<RechargeModel>>()
        return apiRequest(listHomeSection){api.apiMakeRecharge(header,recharge)}
    }

    /**
     * Values may be of any type here. They pass to the endpoint exactly as given.
     */
    suspend fun apiToMakeRecharge(header: HashMap<String, String>,map: HashMap<String,Any>
    ):LiveData<Resource<RechargeModel>>{
        val listHomeSection = MutableLiveData<Resource<RechargeModel>>()
        return apiRequest(listHomeSection){api.apiToMakeRecharge(header,map)}
    }

    /**
     * The body is PostRecharge, and the result is RechargePlansModel rather than RechargeModel.
     */
    suspend fun apiGetRechargePlans(  header: HashMap<String, String>,
                                      recharge: PostRecharge
    ):LiveData<Resource<RechargePlansModel>>{
        val listHomeSection = MutableLiveData<Resource<RechargePlansModel>>()
        return apiRequest(listHomeSection){api.apiGetRechargePlans(header,recharge)}
    }

    /**
     * The task list, in-progress update, today's tasks and store listing all decode into
     * TaskModel.
     */
    suspend fun apiGetTasksData(header: HashMap<String, String>):LiveData<Resource<TaskModel>>{
        val listTaskData = MutableLiveData<Resource<TaskModel>>()
        return apiRequest(listTaskData){api.apiGetTasksData(header)}
    }

    /**
     * The map carries Any values and follows the header map.
     */
    suspend fun apiTaskInProgress(header: HashMap<String, String>,
                                  map: HashMap<String, Any>
    ):LiveData<Resource<TaskModel>>{
        val listTaskData = MutableLiveData<Resource<TaskModel>>()
        return apiRequest(listTaskData){api.apiTaskInProgress(header,map)}
    }

    /**
     * Only the header map is sent. The reply is a WalletBalanceModel.
     */
    suspend fun apiCheckWalletBalance(header: HashMap<String, String>
    ):LiveData<Resource<WalletBalanceModel>>{
        val listwalletData = MutableLiveData<Resource<WalletBalanceModel>>()
        return apiRequest(listwalletData){api.apiCheckWalletBalance(header)}
    }


    /**
     * This has the same result type as apiGetTasksData but calls a separate endpoint.
     */
    suspend fun apiGetMyTodayTasks(header: HashMap<String, String>):LiveData<Resource<TaskModel>>{
        val listwalletData = MutableLiveData<Resource<TaskModel>>()
        return apiRequest(listwalletData){api.apiGetMyTodayTasks(header)}
    }

    /**
     * No header or body is sent. The reply is a list of ExclusiveSectionsModel.
     */
    suspend fun apiExclusiveData():LiveData<Resource<ArrayList<ExclusiveSectionsModel>>>{
        val listHomeSection = MutableLiveData<Resource<ArrayList<ExclusiveSectionsModel>>>()
        return apiRequest(listHomeSection){api.apiExclusiveData()}
    }

    /**
     * No header map is sent. The CategoryPost body is the same type that apiGetSubCat returns, and
     * the result is TaskModel.
     */
    suspend fun apiStoresData(data:CategoryPost):LiveData<Resource<TaskModel>>{
        val listStoresData = MutableLiveData<Resource<TaskModel>>()
        return apiRequest(listStoresData){api.apiStoresData(data)}
    }


    /**
     * The general coupon list takes no header, whereas apiGetMyCoupons sends one.
     */
    suspend fun apiGetCoupons():LiveData<Resource<CouponModel>>{
        val listCouponData = MutableLiveData<Resource<CouponModel>>()
        return apiRequest(listCouponData){api.apiGetCoupons()}
    }

    /**
     * The first map, named hash, takes the position other methods give to the header map, and the
     * second carries Any values.
     */
    suspend fun apiLevelEarning(hash: HashMap<String, String>, map: HashMap<String, Any>
    ):LiveData<Resource<LevelEarningData>>{
        val listwalletData = MutableLiveData<Resource<LevelEarningData>>()
        return apiRequest(listwalletData){api.apiLevelEarning(hash, map)}
    }


    /**
     * This returns the same CouponModel type as apiGetCoupons.
     */
    suspend fun apiGetMyCoupons(header: HashMap<String, String>):LiveData<Resource<CouponModel>>{
        val listCouponData = MutableLiveData<Resource<CouponModel>>()
        return apiRequest(listCouponData){api.apiGetMyCoupons(header)}
    }


    /**
     * The general deals list needs no arguments, while the personal and featured variants below
     * send a header map.
     */
    suspend fun apiGetDeals():LiveData<Resource<DealsModel>> {
        val listsub = MutableLiveData<Resource<DealsModel>>()
        return apiRequest(listsub) { api.apiGetDeals() }
    }

    /**
     * This shares the DealsModel type with apiGetDeals and apiGetFeaturedDeals.
     */
    suspend fun apiGetMyDeals(header: HashMap<String, String>):LiveData<Resource<DealsModel>> {
        val listsub = MutableLiveData<Resource<DealsModel>>()
        return apiRequest(listsub) { api.apiGetMyDeals(header) }
    }

    suspend fun apiGetFeaturedDeals(header: HashMap<String, String>):LiveData<Resource<DealsModel>> {
        val listsub = MutableLiveData<Resource<DealsModel>>()
        return apiRequest(listsub) { api.apiGetFeaturedDeals(header) }
    }

    /**
     * The personal, popular and exclusive offer calls all take only a header map and return
     * OfferDataList.
     */
    suspend fun apiGetMyOffers(header: HashMap<String, String>): LiveData<Resource<OfferDataList>> {
        val listsub = MutableLiveData<Resource<OfferDataList>>()
        return apiRequest(listsub) { api.apiGetMyOffers(header) }
    }

    suspend fun apiGetPopularOffers(header: HashMap<String, String>): LiveData<Resource<OfferDataList>> {
        val listsub = MutableLiveData<Resource<OfferDataList>>()
        return apiRequest(listsub) { api.apiGetPopularOffers(header) }
    }

    suspend fun apiGetExclusiveOffers(header: HashMap<String, String>):LiveData<Resource<OfferDataList>> {
        val listsub = MutableLiveData<Resource<OfferDataList>>()
        return apiRequest(listsub) { api.apiGetExclusiveOffers(header) }
    }

    /**
     * Redeem sends only the header map and receives one MyAccountData.
     */
    suspend fun hitRedeem(header: HashMap<String, String>):LiveData<Resource<MyAccountData>> {
        val listsub = MutableLiveData<Resource<MyAccountData>>()
        return apiRequest(listsub) { api.hitRedeem(header) }
    }

    /**
     * The CategoryType body goes after the header map, and the reply is decoded into CategoryPost.
     */
    suspend fun apiGetSubCat(header: HashMap<String, String>,catPost: CategoryType):LiveData<Resource<CategoryPost>> {
        val listsub = MutableLiveData<Resource<CategoryPost>>()
        return apiRequest(listsub) { api.apiGetSubCat(header, catPost) }
    }

    /**
     * This uses the same header and CategoryType inputs as apiGetSubCat but returns a list of
     * HomeData.
     */
    suspend fun apiGetCatDetail(header: HashMap<String, String>,catPost: CategoryType):LiveData<Resource<ArrayList<HomeData>>> {
        val listsubdetail = MutableLiveData<Resource<ArrayList<HomeData>>>()
        return apiRequest(listsubdetail) { api.apiGetCatDetail(header,catPost) }
    }

    /**
     * The view-count map for deals holds Int values, while the offer and coupon versions below use
     * String values.
     */
    suspend fun apiAddViewDeal(header: HashMap<String, String>,map:HashMap<String,Int>):LiveData<Resource<Any>> {
        val addViews = MutableLiveData<Resource<Any>>()
        return apiRequest(addViews) { api.apiAddViewDeal(header,map) }
    }

    /**
     * The map of String values follows the header map.
     */
    suspend fun apiAddViewOffer(header: HashMap<String, String>,map:HashMap<String,String>):LiveData<Resource<Any>> {
        val addViewOffer = MutableLiveData<Resource<Any>>()
        return apiRequest(addViewOffer) { api.apiAddViewOffer(header,map) }
    }

    /**
     * This has the same shape as apiAddViewOffer but calls the coupon endpoint.
     */
    suspend fun apiAddViewCoupon(header: HashMap<String, String>,map:HashMap<String,String>):LiveData<Resource<Any>> {
        val addCouponofferviews = MutableLiveData<Resource<Any>>()
        return apiRequest(addCouponofferviews) { api.apiAddViewCoupon(header,map) }
    }
}
