/*
 * Declares the backend's HTTP endpoints as a Retrofit service, built through the companion invoke,
 * which wires a lenient Gson converter, an OkHttp client and the base URL. Each suspend function
 * maps to one path and returns Response wrapping ApiResponse of a model, so HTTP error statuses
 * come back as a non-successful Response that callers must check, while transport failures are
 * thrown from the suspend call. The first few endpoints send form fields via FieldMap; the
 * front/auth ones send Gson-serialized JSON bodies, and most take a header map the caller fills
 * for each request.
 */
package com.app.life_good.networks

import com.app.life_good.model.ApiResponse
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
import com.google.gson.GsonBuilder

import java.util.ArrayList
import java.util.HashMap

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface Api {

    /**
     * Form-encoded calls put every map entry into the request body as key=value pairs; Retrofit
     * rejects a map holding a null key or value with IllegalArgumentException before anything is
     * sent.
     */
    @FormUrlEncoded
    @POST("index")
    suspend fun getVersion(@FieldMap obj: HashMap<String, String>): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("forgot")
    suspend fun forgotPassword(@FieldMap obj: HashMap<String, String>): Response<ApiResponse<UserDataList>>


    @FormUrlEncoded
    @POST("validate_register_email")
    suspend fun validate_register_email(
        @FieldMap obj: HashMap<String, String>
    ): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("validate_register_login")
    suspend fun validate_register_login(
        @FieldMap obj: HashMap<String, String>
    ): Response<ApiResponse<Any>>

    companion object {
        // Lets callers write Api(interceptor) as if calling a constructor; each call builds a new
        // Gson, OkHttp client and Retrofit instance, so callers that want one shared client must
        // keep the returned Api themselves.
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ): Api {

            // Lenient parsing lets Gson accept JSON the strict reader would refuse, such as
            // unquoted names or single-quoted strings, instead of failing the response conversion.
            val gson = GsonBuilder()
                .setLenient()
                .create()


            val interceptor = HttpLoggingInterceptor()
            // Request and response bodies carry passwords and tokens, so only the request line is logged
            interceptor.level = HttpLoggingInterceptor.Level.BASIC


            // Application interceptors run in the order added, so the connection interceptor sees
            // each request before the logger does; a request it stops never reaches the logger.
            val okkHttpClient = OkHttpClient.Builder()
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(interceptor)
                .build()

            // The base URL is read from the api.base.url system property, falling back to the
            // built-in address; it must end with a slash, and since every path below has no
            // leading slash, a path like front/auth/login is appended after the base's own path
            // segment rather than replacing it.
            return Retrofit.Builder()
                .client(okkHttpClient)
                .baseUrl(System.getProperty("api.base.url", "https://www.app-backend.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(Api::class.java)
        }
    }
    @FormUrlEncoded
    @POST("edit_profile")
    suspend fun updateProfile(
        @FieldMap obj: HashMap<String, String>
    ): Response<ApiResponse<UserDataList>>



    @POST("front/auth/signup")
    suspend fun signUp(@Body obj: PostData?): Response<ApiResponse<Any>>

    @POST("front/auth/verify-otp")
    suspend fun signupOTP(@Body obj: PostData?): Response<ApiResponse<UserDataList>>

    @POST("front/auth/verify-login-otp")
    suspend fun loginOTP(@Body obj: PostData?): Response<ApiResponse<UserDataList>>

    @POST("front/auth/login")
    suspend fun logIn(@Body obj: PostData?): Response<ApiResponse<UserDataList>>

    @POST("front/auth/gmail-login")
    suspend fun logInGmail(@Body obj: PostData?): Response<ApiResponse<UserDataList>>

    @POST("front/auth/facebook-login")
    suspend fun logInFacebook(@Body obj: PostData?): Response<ApiResponse<UserDataList>>

    /**
     * Gson serializes the map as a plain JSON object, so values of type Any are written by their
     * runtime type, e.g. an Int 5 as the number 5 and a String as a quoted string.
     */
    @POST("front/auth/login")
    suspend fun logInn(@Body map: HashMap<String, Any>): Response<ApiResponse<Any>>

    /**
     * Every entry of the header map is added to the request as-is; a null key or value makes
     * Retrofit throw before sending.
     */
    @POST("front/auth/invite-user")
    suspend fun apiLevelEarning(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, Any>?
    ): Response<ApiResponse<LevelEarningData>> //LevelEarningData


    @POST("front/auth/get/singleCategory")
    suspend fun apiGetCatDetail(
        @HeaderMap header: HashMap<String, String>,
        @Body category: CategoryType?
    ): Response<ApiResponse<ArrayList<HomeData>>>

    @POST("front/auth/type-wise/category")
    suspend fun apiGetSubCat(
        @HeaderMap header: HashMap<String, String>,
        @Body category: CategoryType?
    ): Response<ApiResponse<CategoryPost>>

    /**
     * Unlike most front/auth calls this one takes no header map, so the request carries only the
     * body and whatever the shared client adds.
     */
    @POST("front/auth/get/all-filter-store")
    suspend fun apiStoresData(
        @Body data: CategoryPost
    ): Response<ApiResponse<TaskModel>>

    @GET("front/auth/get/all-task")
    suspend fun apiGetMyTodayTasks(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<TaskModel>>

    @POST("front/auth/inprogress/task")
    suspend fun apiTaskInProgress(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, Any>?
    ): Response<ApiResponse<TaskModel>>

    @GET("front/auth/get/task")
    suspend fun apiGetTasksData(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<TaskModel>>


    /**
     * Sends the recharge as a free-form JSON map, while apiMakeRecharge posts to the same path
     * with a typed Recharge body; both expect a RechargeModel back.
     */
    @POST("front/auth/recharge")
    suspend fun apiToMakeRecharge(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, Any>
    ): Response<ApiResponse<RechargeModel>> //RechargeModel

    /**
     * Combines per-call headers with a form-encoded body, unlike the JSON recharge endpoints
     * around it.
     */
    @FormUrlEncoded
    @POST("front/auth/recharge/check-operator")
    suspend fun apiGetRechargerCircleData(
        @HeaderMap header: HashMap<String, String>,
        @FieldMap obj: HashMap<String, String>
    ): Response<ApiResponse<RechargeModel>> //RechargeModel

    /**
     * These GET calls take no parameters at all, so the response depends only on the path and the
     * client's interceptors.
     */
    @GET("front/auth/get/exclusive")
    suspend fun apiExclusiveData(

    ): Response<ApiResponse<ArrayList<ExclusiveSectionsModel>>>

    @GET("front/auth/get/home-data")
    suspend fun apiGetHomeData(

    ): Response<ApiResponse<ArrayList<HomeSectionsModel>>>

    @POST("front/auth/add/beneficiary")
    suspend fun addBeneficiaryApi(
        @HeaderMap header: HashMap<String, String>,
        @Body obj: BeneficiaryPost
    ): Response<ApiResponse<Any>>

    @POST("front/auth/transfer/send/amount")
    suspend fun apiSendMoney(
        @HeaderMap header: HashMap<String, String>,
        @Body obj: BeneficiaryData
    ): Response<ApiResponse<SendMoneyHistory>> //SendMoneyHistory

    @GET("front/auth/my-account")
    suspend fun getMyAccount(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<ArrayList<MyAccountData>>> //MyAccountData

    @GET("front/auth/get/all-deal")
    suspend fun apiGetDeals(

    ): Response<ApiResponse<DealsModel>>

    @GET("front/auth/get/all-coupon")
    suspend fun apiGetCoupons(

    ): Response<ApiResponse<CouponModel>>


    @GET("front/auth/get/all/offer")
    suspend fun apiGetPopularOffers(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<OfferDataList>>

    @GET("front/auth/get/user-coupon")
    suspend fun apiGetMyCoupons(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<CouponModel>>

    @GET("front/auth/get/all/exclusive-offer")
    suspend fun apiGetExclusiveOffers(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<OfferDataList>>

    @GET("front/auth/get/all/feature-deal")
    suspend fun apiGetFeaturedDeals(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<DealsModel>>


    @POST("front/auth/add/view-offer")
    suspend fun apiAddViewOffer(
        @HeaderMap header: HashMap<String, String>,
        @Body hashmap: HashMap<String, String>
    ): Response<ApiResponse<Any>>


    @GET("front/auth/get/view-offer")
    suspend fun apiGetMyOffers(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<OfferDataList>>

    @POST("front/auth/add/save-coupon")
    suspend fun apiAddViewCoupon(
        @HeaderMap header: HashMap<String, String>,
        @Body hashmap: HashMap<String, String>
    ): Response<ApiResponse<Any>>

    @POST("front/auth/add/referal/code")
    suspend fun addReferalCode(
        @HeaderMap headermap: HashMap<String, String>,
        @Body map: HashMap<String, String>
    ): Response<ApiResponse<Any>>

    @POST("front/auth/transfer/get/beneficiary/list")
    suspend fun getBeneficiaryAccounts(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<BeneficiaryStatus>>

    @GET("front/auth/get/rechage/history")
    suspend fun getRechargeHistory(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<RechargeModel>>

    @POST("front/auth/transfer/verify/otp")
    suspend fun apiVerifyBeneficiary(
        @HeaderMap header: HashMap<String, String>,
        @Body obj: BeneficiaryPost
    ): Response<ApiResponse<Any>>

    @GET("front/auth/get/view-deal")
    suspend fun apiGetMyDeals(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<DealsModel>> //MyDeals

    /**
     * The Int values are written as JSON numbers, not strings, unlike the String maps used by the
     * view-offer and save-coupon calls.
     */
    @POST("front/auth/add/view-deal")
    suspend fun apiAddViewDeal(
        @HeaderMap header: HashMap<String, String>,
        @Body hashmap: HashMap<String, Int>
    ): Response<ApiResponse<Any>>

    /**
     * A POST with no body or fields makes Retrofit send an empty request body, so the headers are
     * the only caller-supplied data.
     */
    @POST("front/auth/redeem/point")
    suspend fun hitRedeem(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<MyAccountData>>

    @GET("front/auth/get/check/balance")
    suspend fun apiCheckWalletBalance(
        @HeaderMap header: HashMap<String, String>
    ): Response<ApiResponse<WalletBalanceModel>>

    @POST("front/auth/recharge/get-plans")
    suspend fun apiGetRechargePlans(
        @HeaderMap header: HashMap<String, String>,
        @Body recharge: PostRecharge?
    ): Response<ApiResponse<RechargePlansModel>> //RechargePlans

    @POST("front/auth/recharge")
    suspend fun apiMakeRecharge(
        @HeaderMap header: HashMap<String, String>,
        @Body recharge: Recharge?
    ): Response<ApiResponse<RechargeModel>>

    @POST("front/auth/transfer/register")
    suspend fun hitRegisterIMPS(
        @HeaderMap header: HashMap<String, String>,
        @Body obj: PostData?
    ): Response<ApiResponse<BeneficiaryStatus>>

    @POST("front/auth/transfer/verify/registration/otp")
    suspend fun verifyIMPSApi(
        @HeaderMap header: HashMap<String, String>,
        @Body obj: PostData?
    ): Response<ApiResponse<BeneficiaryStatus>>

    @POST("front/auth/add/referal/code")
    suspend fun apiSendRequest(
        @HeaderMap headermap: HashMap<String, String>
    ): Response<ApiResponse<Any>>
}
