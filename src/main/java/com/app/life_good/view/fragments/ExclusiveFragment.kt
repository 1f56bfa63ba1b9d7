/*
 * Shows the "Exclusive" screen by reusing the home layout, hiding its home section and showing the
 * exclusive section. It then fills several lists from the exclusive data of HomeViewModel.
 * onViewCreated sets up views, the observer, pull-to-refresh and the adapters before it requests
 * the data. Each later result goes through the same observer: LOADING shows a progress HUD,
 * SUCCESS hands each section to the adapter for its type, and ERROR shows a toast. Item taps open
 * login when no user is stored, or a popup otherwise, while category taps open SubCatFragment
 * inside MainActivity.
 */
package com.app.life_good.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.ExclusiveSectionsModel
import com.app.life_good.model.HomeData
import com.app.life_good.model.Plans
import com.app.life_good.model.Recharge
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.LoginActivity
import com.app.life_good.view.activities.MainActivity
import com.app.life_good.view.activities.PopupActivity
import com.app.life_good.view.adapters.CategorisAdapter
import com.app.life_good.view.adapters.ExclOfferAdapter
import com.app.life_good.view.adapters.HotDealsAdapter
import com.app.life_good.viewmodel.HomeViewModel
import com.kaopiz.kprogresshud.KProgressHUD

import org.kodein.di.generic.instance

/**
 * Passes itself as the click callback to every adapter it creates, so item and category taps from
 * the lists come back to the overrides below.
 */
class ExclusiveFragment : BaseContainerFragment(), View.OnClickListener, HomeCallbacks,
    CategorisAdapter.CategoryClick {

    /**
     * Resolved from the Kodein container through property delegation rather than created here.
     */
    private val viewModel: HomeViewModel by instance()
    var adapterCategory: CategorisAdapter? = null
    var adapterOffer: ExclOfferAdapter? = null
    var adapterCoupon: ExclOfferAdapter? = null
    /**
     * Must be built in initiallize before observer runs, because a LOADING, SUCCESS or ERROR
     * result calls show or dismiss on it.
     */
    lateinit var loader: KProgressHUD

    var catList: ArrayList<CategoriesModel>? = null
    /**
     * These lists hold the latest contents of each section and are replaced on every successful
     * load.
     */
    var offerList: ArrayList<HomeData>? = null
    var couponList: ArrayList<HomeData>? = null
    var dealsList: ArrayList<HomeData>? = null
    var hotDealList: ArrayList<HomeData>? = null
    var adapterDeals: ExclOfferAdapter? = null
    var adapterHotDeals: HotDealsAdapter? = null
    var userData: UserData? = null

    /**
     * Full section list from the last response whose data was non-null.
     */
    var exclusiveData: ArrayList<ExclusiveSectionsModel>? = null


    override fun getLayoutResourceId(): Int {
        // The layout is shared with the home screen, so initiallize switches which of its two
        // sections is visible.
        return R.layout.layout_home_frag
    }

    /**
     * The order matters: the loader must exist before results are observed, and the adapters must
     * be set before a SUCCESS result is handled, since successExclusiveAction uses them with
     * non-null assertions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initiallize()
        observer()
        listener()
        setAdapter()
        callApi()
        (activity as MainActivity).slideDrawer()
        // Casts the host to MainActivity and opens its DrawerLayout from the start edge.
        view.findViewById<ImageView>(R.id.btnDrawer).setOnClickListener {
            activity.let {
                (it as MainActivity).findViewById<DrawerLayout>(R.id.drawer)
                    .openDrawer(GravityCompat.START)
            }
        }
    }

    //initialize views
    fun initiallize() {
        setHeaderText("Exclusive")
        loader = CommonClass.progressBar(requireActivity(),getString(R.string.please_wait))
        // Cached here, but onItemClicked reads the logged user again on each tap.
        userData = CommonClass.getLoggedUser(requireActivity())
        // Hides the home section and shows the exclusive section of the shared layout.
        requireView().findViewById<LinearLayout>(R.id.homell)!!.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.exclusive_ll)!!.visibility = View.VISIBLE
    }

    /**
     * A null name keeps the current header text. With no arguments the header is only made
     * visible; with hideHeader true it is shown and then hidden at once.
     */
    fun setHeaderText(name:String? = null, hideHeader:Boolean = false){
        visible(requireView().findViewById(R.id.header_home))
        requireView().findViewById<TextView>(R.id.tv_header_app_name).text = name?:requireView().findViewById<TextView>(R.id.tv_header_app_name).text
        if(hideHeader){
            hide(requireView().findViewById(R.id.header_home))
        }
    }
    /**
     * The three flags act independently. For example, hideHeader(false, backButton = true) shows
     * the header, notifications and search, shows the back button and hides the drawer button.
     */
    fun hideHeader(hide:Boolean, setting:Boolean = false, backButton:Boolean = false){
        if(hide){
            hide(requireView().findViewById(R.id.header_home))
        }else{
            visible(requireView().findViewById(R.id.header_home))
        }

        if(setting){
            visible(requireView().findViewById(R.id.btn_setting))
            hide(requireView().findViewById(R.id.btn_notifications))
            hide(requireView().findViewById(R.id.btn_search))
        }else{
            hide(requireView().findViewById(R.id.btn_setting))
            visible(requireView().findViewById(R.id.btn_notifications))
            visible(requireView().findViewById(R.id.btn_search))
        }

        // Sets the default first (drawer shown, back hidden), which the backButton branch then
        // swaps.
        visible(requireView().findViewById(R.id.btnDrawer))
        hide(requireView().findViewById(R.id.btnBack))
        if(backButton){
            visible(requireView().findViewById(R.id.btnBack))
            hide(requireView().findViewById(R.id.btnDrawer))
        }
    }

    //set adapters for all sections
    fun setAdapter() {

        // The third argument strings "offer", "coupon" and "deal" are the same values that
        // successExclusiveAction matches as section types.
        adapterOffer = ExclOfferAdapter(this,requireContext(),"offer")
        requireView().findViewById<RecyclerView>(R.id.rvOffer)!!.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvOffer)!!.adapter = adapterOffer

        adapterCoupon = ExclOfferAdapter(this,requireContext(),"coupon")
        requireView().findViewById<RecyclerView>(R.id.rvCoupons)!!.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvCoupons)!!.adapter = adapterCoupon

        adapterDeals = ExclOfferAdapter(this,requireContext(),"deal")
        requireView().findViewById<RecyclerView>(R.id.rvDeals)!!.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvDeals)!!.adapter = adapterDeals

        // Hot deals is the only list here that scrolls vertically.
        adapterHotDeals = HotDealsAdapter(this,requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvHotDeals)!!.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvHotDeals)!!.adapter = adapterHotDeals


        // Passing this fragment lets CategorisAdapter report taps through onCategoryClicked.
        adapterCategory = CategorisAdapter(this,requireContext(),"ex")
        requireView().findViewById<RecyclerView>(R.id.rvCategies)!!.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvCategies)!!.adapter = adapterCategory

    }

    //pull to refresh reloads the data
    fun listener() {
        // The safe call means no refresh listener is set if the layout has no swipe view.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener {
            callApi()
        }
    }

    //api to call
    fun callApi() {
        // Nothing is returned; the result arrives through the exclusiveData LiveData that observer
        // watches.
        viewModel.apiExclusiveData()
    }

    //observe view model response
    private fun observer() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed. If exclusiveData
        // is null, no observer is registered.
        viewModel.exclusiveData?.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                Status.SUCCESS -> {
                    successExclusiveAction(it)
                }
                Status.ERROR -> {
                    errorAction(it.message)
                }
                Status.LOADING -> {
                    loader.show()
                }
            }
        })

    }

    //on success
    private fun successExclusiveAction(it: Resource<ArrayList<ExclusiveSectionsModel>>?) {
        // Both the success and error paths stop the HUD and the pull-to-refresh spinner.
        loader.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
        // Null data leaves every section and its visibility as it was, while an empty list hides
        // the whole exclusive section.
        if (it?.data!=null) {
            exclusiveData=it.data
            if(exclusiveData!=null && exclusiveData!!.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.exclusive_ll).visibility = View.VISIBLE
                // Each section is routed by its type string, and types that are not listed are
                // skipped. For example, [offer, hot_deal] feeds adapterOffer and adapterHotDeals
                // and leaves coupons and deals untouched. A repeated type overwrites the stored
                // list, but each occurrence is still passed to addList.
                for (i in exclusiveData!!.indices){
                    if(exclusiveData!![i].type=="offer"){
                        // A section typed "offer" must carry a non-null offer list, or the
                        // assertion throws; the same holds for coupon, deal and hot_deal below.
                        offerList = exclusiveData!![i].offer!!
                        adapterOffer!!.addList(offerList!!)
                    }else if(exclusiveData!![i].type=="coupon"){
                        couponList = exclusiveData!![i].coupon!!
                        adapterCoupon!!.addList(couponList!!)
                    }else if(exclusiveData!![i].type=="category"){

                    }else if(exclusiveData!![i].type=="deal"){
                        dealsList = exclusiveData!![i].deal!!
                        adapterDeals!!.addList(dealsList!!)
                    }else if(exclusiveData!![i].type=="hot_deal"){
                        hotDealList = exclusiveData!![i].hot_deal!!
                        adapterHotDeals!!.addList(hotDealList!!)
                    }
                }
            }else{
                requireView().findViewById<LinearLayout>(R.id.exclusive_ll).visibility = View.GONE
            }
        }
    }

    //on error
    private fun errorAction(msg: String?) {
        // msg must be non-null because of the assertion below.
        loader.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
        CommonClass.showToast(
            msg!!,
            requireActivity()
        )
    }

    //click functionality
    override fun onClick(v: View?) {
        // Only the imgBack id has an action; clicks from any other view do nothing.
        when (v?.id) {
            R.id.imgBack -> {
                requireActivity().onBackPressed()
            }

        }
    }

    /**
     * The recharge, plan and view-more callbacks do nothing on this screen.
     */
    override fun onMakeRecharge(recharge: Recharge) {

    }

    override fun onGetCirclesClicked(mobile:String) {

    }

    override fun onGetRechargePlans(recharge: Recharge) {

    }

    override fun onPlanSelected(plan: Plans) {

    }

    override fun onViewMore(viewType: String?) {

    }

    /**
     * Reading the user again on every tap means a login made after the screen opened is picked up.
     * With no user, LoginActivity starts with request code 1500. With a user, any type other than
     * "category" opens PopupActivity with the type and the item.
     */
    override fun onItemClicked(homeData: HomeData,type:String) {
        userData = CommonClass.getLoggedUser(requireActivity())
        if (userData == null) {
            startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
        }else if(type!="category"){
            startActivity(Intent(requireActivity(), PopupActivity::class.java)
                    .putExtra("type",type)
                    .putExtra("HomeData",homeData))
        }
    }

    override fun onCouponClicked(postDetail: HomeData) {
        TODO("Not yet implemented")
    }

    override fun onCategoryClicked(category: CategoriesModel) {
        // The category name is passed under the "type" key, and MainActivity.replaceFragment then
        // shows the new fragment.
        val frag = SubCatFragment()
        val bundle = Bundle()
        bundle.putString("type", category.name)
        frag.arguments = bundle
        (activity as MainActivity).replaceFragment(frag)
    }

    override fun onLevelClicked(levelnum: String) {
        TODO("Not yet implemented")
    }
}
