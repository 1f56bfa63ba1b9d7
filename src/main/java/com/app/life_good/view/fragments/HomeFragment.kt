/*
 * Runs the home screen: it loads home sections through HomeViewModel, feeds each section to its
 * own adapter, and hosts a mobile/DTH recharge form and a recharge-plans bottom sheet.
 * onViewCreated first calls initiallize, observer, setUpAdapter and callApi, then wires every
 * listener. Home results arrive on homeData and reach successHomeAction, which sends each section
 * to its adapter by its type string. The recharge form keeps operatorId in step with the visible
 * operator spinner, and the proceed button validates the form before calling makeRecharge. Adapter
 * callbacks for tasks, plans and recharges come back through HomeCallbacks; most of them open
 * LoginActivity with request code 1500 when no user is logged in.
 */
package com.app.life_good.view.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.common.hide
import com.app.life_good.common.openUrl
import com.app.life_good.common.visible
import com.app.life_good.discreteScrollView.DiscreteScrollViewOptions
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.HomeData
import com.app.life_good.model.HomeSectionsModel
import com.app.life_good.model.Plans
import com.app.life_good.model.PostRecharge
import com.app.life_good.model.Recharge
import com.app.life_good.model.RechargeModel
import com.app.life_good.model.RechargePlansModel
import com.app.life_good.model.TaskModelData
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.LoginActivity
import com.app.life_good.view.activities.MainActivity
import com.app.life_good.view.activities.PopupActivity
import com.app.life_good.view.adapters.CategorisAdapter
import com.app.life_good.view.adapters.CouponsAdapter
import com.app.life_good.view.adapters.DayDealsAdapter
import com.app.life_good.view.adapters.ExclusiveOfferAdapter
import com.app.life_good.view.adapters.HomeMainAdapter
import com.app.life_good.view.adapters.OffersAdapter
import com.app.life_good.view.adapters.PopularOfferAdapter
import com.app.life_good.view.adapters.RechargePlansAdapter
import com.app.life_good.view.adapters.SliderAdapter
import com.app.life_good.view.adapters.SliderPagerAdapter
import com.app.life_good.view.adapters.TodayTasksAdapter
import com.app.life_good.view.adapters.TopBannerAdapter
import com.app.life_good.view.adapters.TrendingDealsAdapter
import com.app.life_good.view.adapters.YourFavouriteStoreAdapter
import com.app.life_good.viewmodel.HomeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import kotlinx.android.synthetic.main.layout_home_frag.*

import org.kodein.di.generic.instance

/**
 * Adapters created in setUpAdapter get this fragment as their HomeCallbacks and CategoryClick
 * target. The View.OnClickListener side serves the plan-sheet buttons, along with the btnBack and
 * referimg ids.
 */
class HomeFragment : BaseContainerFragment(), HomeCallbacks, View.OnClickListener, CategorisAdapter.CategoryClick {

    /**
     * Resolved from the Kodein container. The same view model instance serves all four LiveData
     * streams observed in observer().
     */
    private val viewModel: HomeViewModel by instance()

    /**
     * These lateinit adapters are assigned in setUpAdapter. Reading one before onViewCreated has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var adapterTopSlider: SliderAdapter
    lateinit var adapterYourStore: YourFavouriteStoreAdapter
    lateinit var adapterExclusive: ExclusiveOfferAdapter
    lateinit var adapterPopular: PopularOfferAdapter
    /**
     * Rebuilt each time showRechargePlansBootomSheet runs, so it always belongs to the sheet
     * content currently shown.
     */
    lateinit var adapterPlans: RechargePlansAdapter
    lateinit var adapterTodayOffer: OffersAdapter
    lateinit var adapterCoupan: CouponsAdapter
    lateinit var adapterDealsOfTheDay: DayDealsAdapter
    lateinit var adapterTodayTask: TodayTasksAdapter
    lateinit var adapterCategory: CategorisAdapter
    lateinit var adapterTrendingDeals: TrendingDealsAdapter
    /**
     * Built in setUpAdapter. onPlanSelected hands it the recharge after the chosen plan's amount
     * has been written in.
     */
    lateinit var adapter: HomeMainAdapter
    lateinit var topBannerAdapter: TopBannerAdapter

    /**
     * Holds the last selectedItemId, converted to Int, from whichever operator spinner fired. It
     * is used as an index into the operator id arrays.
     */
    var selectedOperator: Int = 0
    /**
     * Created in initiallize. Every LOADING status shows it, and every SUCCESS or ERROR handler
     * dismisses it.
     */
    lateinit var loader: KProgressHUD
    /**
     * Created the first time it is needed and reused afterwards. Each showing replaces its content
     * view.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The last non-null section list from the home API. onViewMore searches it by type to find a
     * section's data.
     */
    var mainDataList: ArrayList<HomeSectionsModel>? = null
    var userData: UserData? = null
    /**
     * Each of these lists is replaced by the matching section's list every time home data
     * succeeds.
     */
    var mTrendingList: ArrayList<HomeData> = arrayListOf()
    /**
     * Drawable ids for the advertisement pager. There is one page per entry.
     */
    private var listImages: ArrayList<Int> = arrayListOf()
    var mTopSliderList: ArrayList<HomeData> = arrayListOf()
    var mCoupanList: ArrayList<HomeData> = arrayListOf()
    var mDayDealsList: ArrayList<HomeData> = arrayListOf()
    var mTodayOfferList: ArrayList<HomeData> = arrayListOf()
    var mTodayTaskList: ArrayList<HomeData> = arrayListOf()
    var mExclusiveList: ArrayList<HomeData> = arrayListOf()
    var mPopularList: ArrayList<HomeData> = arrayListOf()
    var mYourFavouriteList: ArrayList<HomeData> = arrayListOf()
    var mCategoryListList: ArrayList<CategoriesModel> = arrayListOf()
    var  bottonSliderList:ArrayList<HomeData> = arrayListOf()
    /**
     * Read from Prefs in initiallize and inserted into the referral share text.
     */
    var refer_code: String = ""
    /**
     * Both rechargeAmt and points come from stored Prefs values, defaulting to "0", and are only
     * displayed. Nothing in this fragment refreshes them from the API.
     */
    var rechargeAmt: String = ""
    var points: String = ""

    companion object {
        const val TAG = "HomeFragment"
    }

    /**
     * Set by onGetRechargePlans. The plan filter buttons and onPlanSelected dereference it with
     * !!, so they need that call to have happened first.
     */
    var recharge: Recharge? = null
    var operators: Array<String>? = null
    /**
     * Written only by the three getXFromId lookups and sent as the "operator" value of a form
     * recharge.
     */
    var operatorId: String = ""
    /**
     * rechargeData carries both the circle lookup and the recharge; true while the last of them
     * sent is the circle lookup.
     */
    private var circleLookup = false

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initiallize must run before observer, because the observer handlers call loader.show and
        // loader.dismiss on the lateinit loader.
        initiallize()
        observer()
        // The adapters must exist before any homeData SUCCESS is handled, because
        // successHomeAction calls addList on them.
        setUpAdapter()
        callApi()
        (activity as MainActivity).slideDrawer()
        // Opens the drawer with id R.id.drawer from the start edge.
        btnDrawer.setOnClickListener {
            (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawer).openDrawer(GravityCompat.START)
        }

        // When logged out, LoginActivity starts without a request code, unlike referimg and the
        // HomeCallbacks paths, which use 1500. When logged in, TasksFragment opens with an empty
        // "from" argument and the bottom navigation is switched to action_none.
        todayTaskll.setOnClickListener {
            if (CommonClass.getLoggedUser(requireActivity()) == null) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                (activity as MainActivity).replaceFragment(TasksFragment().also {
                    it.arguments = Bundle().apply {
                        putString("from", "")
                    }
                })
                (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_none
            }
        }

        // Has the same login gate as todayTaskll, but opens MyAccountFragment instead.
        btn_wallet.setOnClickListener {
            if (CommonClass.getLoggedUser(requireActivity()) == null) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                (activity as MainActivity).replaceFragment(MyAccountFragment())
                (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_none
            }
        }

        // Behaves exactly like the todayTaskll listener: login gate, TasksFragment with an empty
        // "from", then action_none.
        tvBtnTaskPoint.setOnClickListener {
            if (CommonClass.getLoggedUser(requireActivity()) == null) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                (activity as MainActivity).replaceFragment(TasksFragment().also {
                    it.arguments = Bundle().apply {
                        putString("from", "")
                    }
                })
                (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_none
            }
        }

        // A logged-out user goes to LoginActivity with request code 1500. A logged-in user gets a
        // share chooser whose text embeds refer_code as read in initiallize, or an empty string if
        // none was stored. The same text is built in onClick's R.id.referimg branch.
        referimg.setOnClickListener {
            if (CommonClass.getLoggedUser(requireActivity()) == null) {
                startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
            } else {
                if (CommonClass.getLoggedUser(requireActivity()) != null) {
                    val header = "Welcome to Life's good Affilate Mobile App Program\n" +
                            "You have Received an invitation Request from your Friend to Join Our Mobile App " +
                            " Program\nUse my referal code: "+refer_code+
                            "\nPlease go Ahed and have a wonderful Experience with Amazing Features\n" +
                            "Download http// playstore"
                    share(header, requireContext())
                }
            }
        }

        // The mobile and DTH toggles exclude each other, because checking one unchecks the other
        // and swaps the spinner shown. Each switch also takes operatorId from the spinner it
        // shows, as a spinner reports only a changed selection.
        mobile_recharge.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // White text marks the checked toggle; the unchecked one is set to black.
                mobile_recharge.setTextColor(Color.parseColor("#ffffff"))
                dth_recharge.isChecked = false
                spinnerOperatorPostpaid.visibility = View.GONE
                spinnerOperatorDth.visibility = View.GONE
                spinnerOperatorPrepaid.visibility = View.VISIBLE
                dth_recharge.setTextColor(Color.parseColor("#000000"))
                // Mobile shows the prepaid/postpaid selector again, set to prepaid like the spinner.
                select_pre_postpaid.visibility = View.VISIBLE
                radioTopup.isChecked = true
                // The spinner's selected item id becomes an index into
                // R.array.get_operator_prepaid_id. Spinner rows and array entries must therefore
                // line up one for one.
                getPrePaidFromId(requireContext(), spinnerOperatorPrepaid.selectedItemId.toInt())
            }
        }

        // Top-up means prepaid: only the prepaid spinner is shown, and operatorId is re-read from
        // its current row.
        radioTopup.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                spinnerOperatorPostpaid.visibility = View.GONE
                spinnerOperatorDth.visibility = View.GONE
                spinnerOperatorPrepaid.visibility = View.VISIBLE
                getPrePaidFromId(requireContext(), spinnerOperatorPrepaid.selectedItemId.toInt())
            }
        }
        // Only the postpaid spinner is shown, and operatorId is re-read from
        // R.array.get_operator_postpaid_id at its current row.
        radioPostpaid.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                spinnerOperatorPrepaid.visibility = View.GONE
                spinnerOperatorDth.visibility = View.GONE
                spinnerOperatorPostpaid.visibility = View.VISIBLE
                getPostPaidFromId(requireContext(), spinnerOperatorPostpaid.selectedItemId.toInt())
            }
        }
        // Mirrors the mobile toggle. Checking DTH shows only the DTH spinner and re-reads
        // operatorId from the DTH array.
        dth_recharge.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dth_recharge.setTextColor(Color.parseColor("#ffffff"))
                mobile_recharge.isChecked = false
                spinnerOperatorPrepaid.visibility = View.GONE
                spinnerOperatorDth.visibility = View.VISIBLE
                spinnerOperatorPostpaid.visibility = View.GONE
                mobile_recharge.setTextColor(Color.parseColor("#000000"))
                // DTH hides the prepaid/postpaid selector; checking mobile shows it again.
                select_pre_postpaid.visibility = View.GONE
                getDthFromId(requireContext(), spinnerOperatorDth.selectedItemId.toInt())
            }
        }


        // Recharge section is hidden while the number is being edited
        edtMobileNumber.addTextChangedListener(object : TextWatcher {
            // For any edit, beforeTextChanged hides recharge_ll, then onTextChanged and
            // afterTextChanged show it again. After each change it therefore ends up visible.
            override fun afterTextChanged(s: Editable?) {
                recharge_ll.visibility = View.VISIBLE

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                recharge_ll.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recharge_ll.visibility = View.VISIBLE
            }
        })


        // Every selection change stores the row id in selectedOperator and refreshes operatorId
        // from the prepaid array. Unlike the postpaid and DTH listeners, this one does not
        // recolour the shown text.
        spinnerOperatorPrepaid.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedOperator = spinnerOperatorPrepaid.selectedItemId.toInt()
                Log.e("oid=", selectedOperator.toString())
                getPrePaidFromId(requireContext(), selectedOperator)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        spinnerOperatorPostpaid.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 keeps the default text colour. Any later row colours the spinner's
                // displayed TextView, its child 0, in colorAccent; context!! requires the fragment
                // to be attached.
                if (position > 0) {
                    (parent!!.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                }
                // The row id indexes R.array.get_operator_postpaid_id. For example, id 3 makes
                // operatorId the fourth entry of that array.
                selectedOperator = spinnerOperatorPostpaid.selectedItemId.toInt()
                Log.e("oid=", selectedOperator.toString())
                getPostPaidFromId(requireContext(), selectedOperator)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        spinnerOperatorDth.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Uses the same recolouring rule as postpaid: only rows after position 0 turn the
                // displayed text colorAccent.
                if (position > 0) {
                    (parent!!.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                }
                // The row id indexes R.array.get_operator_dth_id through getDthFromId.
                selectedOperator = spinnerOperatorDth.selectedItemId.toInt()
                Log.e("oid=", selectedOperator.toString())
                getDthFromId(requireContext(), selectedOperator)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Builds the body {"data": {"phone_number", "amount", "operator"}}. The number and amount
        // are sent exactly as typed, and operator is the current operatorId. makeRecharge still
        // applies its own login check.
        btn_proceed_recharge.setOnClickListener {
            if (validation()) {
                val map = HashMap<String, Any>()
                val maps = HashMap<String, String>()
                maps["phone_number"] = edtMobileNumber.text.toString()
                maps["amount"] = edtAmount.text.toString()
                maps["operator"] = operatorId
                map["data"] = maps
                Log.e("mp", map.toString())
                makeRecharge(map)
            }
        }
    }

    /**
     * A null name keeps the current title. The header is shown first and hidden again only when
     * hideHeader is true, so it always ends in the requested state.
     */
    fun setHeaderText(name: String? = null, hideHeader: Boolean = false) {
        visible(header_home)
        tv_header_app_name.text = name ?: tv_header_app_name.text
        if (hideHeader) hide(header_home)
    }

    /**
     * Each call resets the buttons. setting=true shows only btn_setting in place of notifications
     * and search. The drawer button is visible and back is hidden, unless backButton swaps them.
     */
    fun hideHeader(hide: Boolean, setting: Boolean = false, backButton: Boolean = false) {
        if (hide) hide(header_home) else visible(header_home)
        if (setting) {
            visible(btn_setting)
            hide(btn_notifications)
            hide(btn_search)
        } else {
            hide(btn_setting)
            visible(btn_notifications)
            visible(btn_search)
        }
        visible(btnDrawer)
        hide(btnBack)
        if (backButton) {
            visible(btnBack)
            hide(btnDrawer)
        }
    }


    /**
     * Looks up the prepaid operator id at index pos, stores it in operatorId as a side effect, and
     * returns it. The callers here rely only on the side effect. A pos outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getPrePaidFromId(context: Context, pos: Int): String {
        val resources: Array<String> = context.resources.getStringArray(R.array.get_operator_prepaid_id)
        operatorId = resources[pos]
        Log.e("oid=", "oidd==" + operatorId)
        return operatorId
    }

    /**
     * Same lookup and side effect as getPrePaidFromId, but over R.array.get_operator_postpaid_id.
     */
    fun getPostPaidFromId(context: Context, pos: Int): String {
        val resources: Array<String> = context.resources.getStringArray(R.array.get_operator_postpaid_id)
        operatorId = resources[pos]
        Log.e("oid=", "oidd==" + operatorId)
        return operatorId
    }

    /**
     * Same lookup and side effect, over R.array.get_operator_dth_id.
     */
    fun getDthFromId(context: Context, pos: Int): String {
        val resources: Array<String> = context.resources.getStringArray(R.array.get_operator_dth_id)
        operatorId = resources[pos]
        Log.e("oid=", "oidd==" + operatorId)
        return operatorId
    }


    /**
     * The checks run in order and stop at the first failure with a toast, so only one message
     * appears at a time. Only emptiness is tested: for example, "12" passes as a number, and any
     * non-empty amount passes.
     */
    fun validation(isPlan: Boolean = false): Boolean {
        if (edtMobileNumber.text.length == 0) {
            CommonClass.showToast("Add mobile number", requireContext())
            return false
        }
        // operatorId holds the id chosen on the operator spinner shown, prepaid, postpaid or DTH.
        // It is empty while that spinner is on its "Select operator" row.
        if (operatorId.isEmpty()) {
            CommonClass.showToast("Select your operator", requireContext())
            return false
        }
        if (edtAmount.text.isEmpty()) {
            CommonClass.showToast("Add amount", requireContext())
            return false
        }
        return true
    }

    /**
     * Sets the "Explore" title, creates the loader and makes a swipe refresh reload the home data.
     * It also caches the logged user and the stored referral code, balance and points.
     */
    fun initiallize() {
        setHeaderText("Explore")
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        swipe?.setOnRefreshListener {
            callApi()
        }
        userData = CommonClass.getLoggedUser(requireActivity())

        // The !! means a null from Prefs.with or from getString throws here.
        refer_code = Prefs.with(requireContext())?.getString(DataNames.REFER_CODE, "")!!
        println("------------Token------------ "+userData?.referal_code)
        rechargeAmt = Prefs.with(requireContext())?.getString(DataNames.WALLET_BALANCE, "0")!!
        points = Prefs.with(requireContext())?.getString(DataNames.POINTS, "0")!!
        // Shows the stored points and wallet balance. These are set once per view creation.
        tvBtnTaskPoint.text = points
        tvRechargeAmt.text = rechargeAmt

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Creates each section adapter once, with this fragment as its callback. Their lists are
     * filled later by successHomeAction.
     */
    fun setUpAdapter() {
        // The scale transformer draws the centred slide at full size and neighbours down to 80%,
        // with one extra item built on each side of the centre.
        rvTopSlider.setOrientation(DSVOrientation.HORIZONTAL)
        adapterTopSlider = SliderAdapter(this, requireContext())
        rvTopSlider.adapter = adapterTopSlider
        rvTopSlider.setOffscreenItems(1)
        rvTopSlider.setOverScrollEnabled(true)
        rvTopSlider.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime())

        rvTopSlider.setItemTransformer(
                ScaleTransformer.Builder().setMaxScale(1.0f).setMinScale(0.8f).build())
        // Three entries of the same drawable make three pages; setupWithViewPager then creates one
        // tab per page.
        listImages = ArrayList()
        listImages.add(R.drawable.img1)
        listImages.add(R.drawable.img1)
        listImages.add(R.drawable.img1)
        viewPagerAdvertisement?.let {
            it.adapter = SliderPagerAdapter(requireContext(), this, listImages)
        }
        // setMargin has to follow setupWithViewPager, because the tabs whose margins it clears
        // exist only after this call.
        tab_layouttt.setupWithViewPager(viewPagerAdvertisement)
        setMargin()

        adapterExclusive = ExclusiveOfferAdapter(this, requireContext())
        rvExclusiveOffer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvExclusiveOffer.adapter = adapterExclusive


        adapterYourStore = YourFavouriteStoreAdapter(this, requireContext())
        rvYourFavouriteStore.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvYourFavouriteStore.adapter = adapterYourStore


        adapterPopular = PopularOfferAdapter(this, requireContext(), "popular_offer")
        rvPopularOffer.apply {
            adapter = adapterPopular
        }

        adapterCoupan = CouponsAdapter(this, requireContext())
        rvTopCoupans.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterCoupan
        }

        adapterTodayOffer = OffersAdapter(this, requireContext())
        rvTodayOffer.apply {
            // A two-column vertical grid; for example, 5 offers lay out in 3 rows.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            adapter = adapterTodayOffer
        }

        adapterDealsOfTheDay = DayDealsAdapter(this, requireContext())
        rvDealsOfTheDay.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvDealsOfTheDay.adapter = adapterDealsOfTheDay

        adapterTodayTask = TodayTasksAdapter(this, requireContext())
        rvTodayTask.adapter = adapterTodayTask

        adapterCategory = CategorisAdapter(this, requireContext(), "home")
        rvCategies.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvCategies.adapter = adapterCategory
        // The categories come from CommonClass.getCategories, not from the home API, so they are
        // filled immediately.
        adapterCategory.addList(CommonClass.getCategories(requireContext()))

        // This constructor takes the activity first and the callback second, the reverse of the
        // other adapters.
        adapterTrendingDeals = TrendingDealsAdapter(requireActivity(), this)
        rvTrendingDetails.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvTrendingDetails.adapter = adapterTrendingDeals

        adapter = HomeMainAdapter(requireActivity(), this, this)
    }

    /**
     * Takes the TabLayout's first child as the strip holding the tab views and zeroes each tab's
     * margins. It assumes every tab's layout params are MarginLayoutParams, otherwise the cast
     * throws.
     */
    fun setMargin() {
        for (i in 0 until tab_layouttt.getTabCount()) {
            val tab =
                    (tab_layouttt.getChildAt(0) as ViewGroup).getChildAt(i)
            val p: ViewGroup.MarginLayoutParams =
                    tab.getLayoutParams() as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, 0, 0)
            tab.requestLayout()
        }
    }

    /**
     * Called once from onViewCreated and again on every swipe refresh.
     */
    fun callApi() {
        viewModel.apiGetHome()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view. Any LOADING shows
     * the loader, and SUCCESS or ERROR paths dismiss it.
     */
    private fun observer() {
        viewModel.homeData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                Status.SUCCESS -> successHomeAction(it)
                Status.ERROR -> errorAction(it.message)
                Status.LOADING -> loader.show()
            }
        })

        // This observer and the next both watch rechargeData, so every update reaches both:
        // circleLookup lets the first handle the circle lookup and the second the recharge.
        viewModel.rechargeData.observe(viewLifecycleOwner, Observer {
            if (circleLookup) when (it.code) {
                Status.SUCCESS -> successRechargeCircle(it)
                Status.ERROR -> errorAction(it.message)
                Status.LOADING -> loader.show()
            }
        })

        viewModel.rechargeData.observe(viewLifecycleOwner, Observer {
            if (!circleLookup) when (it.code) {
                Status.SUCCESS -> successRecharge(it)
                Status.ERROR -> errorAction(it.message)
                Status.LOADING -> loader.show()
            }
        })

        // Plan results open the bottom sheet on SUCCESS. The Pending value that tvCross posts
        // matches none of these branches, so it is ignored here.
        viewModel.rechargeDataPlans.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                Status.SUCCESS -> successRechargePlans(it)
                Status.ERROR -> errorAction(it.message)
                Status.LOADING -> loader.show()
            }
        })

    }

    /**
     * Ends the loading state, then walks the sections in order. Each known type stores its list
     * and passes it to that adapter. For example, [slider, fav_store] fills the top slider and
     * favourite stores and shows trending_deals_ll even without a trending section. Unknown types
     * are skipped, and a known type whose list is null throws at !!.
     */
    private fun successHomeAction(it: Resource<ArrayList<HomeSectionsModel>>?) {
        loader.dismiss()
        swipe?.isRefreshing = false
        Log.e("data: ", Gson().toJson(it))
        // Null data leaves every list and container as it was.
        it?.data?.let {
            mainDataList = it
            // A non-empty result always shows the trending container, but shows today's tasks only
            // if a today_task section is present. Otherwise that container keeps its previous
            // visibility. An empty result hides both.
            if (mainDataList?.isNotEmpty()!!) {
                trending_deals_ll.visibility=View.VISIBLE
                for (i in mainDataList!!) {
                    when (i.type) {
                        "trending_deal" -> {
                            mTrendingList = i.trending_deal!!
                            adapterTrendingDeals.addList(mTrendingList)
                        }
                        "slider" -> {
                            mTopSliderList = i.slider!!
                            adapterTopSlider.addList(mTopSliderList)
                        }
                        "today_task" -> {
                            mTodayTaskList = i.today_task!!
                            adapterTodayTask.addList(mTodayTaskList)
                            todayTaskll.visibility=View.VISIBLE
                        }
                        "deal_of_day" -> {
                            mDayDealsList = i.deal_of_day!!
                            adapterDealsOfTheDay.addList(mDayDealsList)
                        }
                        "today_offer" -> {
                            mTodayOfferList = i.today_offer!!
                            adapterTodayOffer.addList(mTodayOfferList)
                        }
                        "top_coupon" -> {
                            mCoupanList = i.top_coupon!!
                            adapterCoupan.addList(mCoupanList)
                        }
                        "popular_offer" -> {
                            mPopularList = i.popular_offer!!
                            adapterPopular.addList(mPopularList)
                        }
                        "exclusive_offer" -> {
                            mExclusiveList = i.exclusive_offer!!
                            adapterExclusive.addList(mExclusiveList)
                        }
                        "fav_store" -> {
                            mYourFavouriteList = i.fav_store!!
                            adapterYourStore.addList(mYourFavouriteList)
                        }

                    }
                }



            }else{
                trending_deals_ll.visibility=View.GONE
                todayTaskll.visibility=View.GONE
            }
        }
    }

    /**
     * Ends the loading and refresh state for a circle lookup.
     */
    private fun successRechargeCircle(it: Resource<RechargeModel>?) {
        loader.dismiss()
        swipe?.isRefreshing = false
        it?.data?.let {
        }
    }

    /**
     * Shows the details message, or an empty toast text if it is null, then resets the form to
     * mobile prepaid with no number or amount.
     */
    private fun successRecharge(it: Resource<RechargeModel>?) {
        loader.dismiss()
        swipe?.isRefreshing = false
        it?.data?.let {
            CommonClass.showToast(it.details ?: "", requireActivity())
            edtMobileNumber.setText("")
             // This must come after setText(""), because the text watcher shows recharge_ll again
             // on that change.
             recharge_ll.visibility=View.GONE
            // Checking mobile_recharge runs its listener. That unchecks DTH, recolours both
            // toggles and shows the prepaid/postpaid selector and the prepaid spinner.
            mobile_recharge.isChecked=true
            dth_recharge.isChecked=false
            // Checking radioTopup runs its listener, which re-reads operatorId from the prepaid
            // spinner.
            radioTopup.isChecked=true
            radioPostpaid.isChecked=false
            // With the amount cleared, the next proceed fails validation until a new amount is
            // typed.
            edtAmount.setText("")
        }
    }

    /**
     * A null details list opens the sheet with an empty plan list.
     */
    private fun successRechargePlans(it: Resource<RechargePlansModel>?) {
        loader.dismiss()
        swipe?.isRefreshing = false
        it?.data?.let {
            showRechargePlansBootomSheet(it.details ?: arrayListOf())
        }
    }

    /**
     * ERROR resources must carry a message, because a null message throws at msg!!.
     */
    private fun errorAction(msg: String?) {
        loader.dismiss()
        swipe?.isRefreshing = false
        CommonClass.showToast(msg!!, requireActivity())

    }

    /**
     * Re-reads the logged user on every click, so a login done elsewhere counts. The refreshed
     * userData is what clickedAction later passes to TaskDetailFragment.
     */
    override fun onItemClicked(homeData: HomeData, type: String) {
        userData = CommonClass.getLoggedUser(requireActivity())

        if (userData == null) {
            startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
        } else {
            clickedAction(type, homeData)
        }
    }

    /**
     * The popup gets a new HomeData with the coupon's code, name, image, discount, description,
     * created_at and _id. All other fields are left at their defaults.
     */
    override fun onCouponClicked(homeData: HomeData) {
        // Unlike onItemClicked, this opens the popup without checking for a logged-in user.
        startActivity(
                Intent(requireActivity(), PopupActivity::class.java)
                        .putExtra("type", "coupon")
                        .putExtra("HomeData", HomeData(
                                code = homeData.code,
                                image = homeData.image,
                                name = homeData.name,
                                discount = homeData.discount,
                                description = homeData.description,
                                created_at = homeData.created_at,
                                _id = homeData._id,
                        ))
        )

    }

    /**
     * Routes by section type. Both slider types open the item's link, with an empty string when
     * the link is null. featured_task and fav_store do nothing, and today_task opens task details.
     * Any other type, such as "deal_of_day", opens PopupActivity with the full HomeData.
     */
    fun clickedAction(type: String, homeData: HomeData) {
        when (type) {
            "bottom_slider" -> {
                requireActivity().openUrl(homeData.link ?: "")
            }
            "slider" -> {
                requireActivity().openUrl(homeData.link ?: "")
            }
            "featured_task" -> {

            }
            "today_task" -> {
                (activity as MainActivity).replaceFragment(TaskDetailFragment().also {
                    it.arguments = Bundle().apply {
                        // Ten fields are copied from homeData into a new TaskModelData; all other
                        // task fields keep their defaults.
                        putParcelable("taskData", TaskModelData(
                                _id = homeData._id,
                                button_name = homeData.button_name,
                                created_at = homeData.created_at,
                                description = homeData.description,
                                category_id = homeData.category_id,
                                advertiser_id = homeData.advertiser_id,
                                image = homeData.image,
                                link = homeData.link,
                                name = homeData.name,
                                point = homeData.point,
                        ))
                        putString("type", "task")
                        // When reached through onItemClicked, this userData was just read and is
                        // non-null.
                        putParcelable("userData", userData)
                    }
                })
            }
            "fav_store" -> {

            }
            else -> {
                startActivity(Intent(requireActivity(), PopupActivity::class.java).putExtra("type", type).putExtra("HomeData", homeData))
            }
        }
    }


    /**
     * Repeats the login check at send time. circleLookup is set to false before the call, so the
     * second rechargeData observer handles the result.
     */
    fun makeRecharge(map: HashMap<String, Any>) {
        userData = CommonClass.getLoggedUser(requireActivity())
        if (userData == null) {
            startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
        } else {
            circleLookup = false
            viewModel.apiToMakeRecharge(userData, map)
        }
    }

    /**
     * circleLookup is set to true before the request, so its result on rechargeData goes to
     * successRechargeCircle. It sends the userData field as last read, without re-reading the
     * logged user.
     */
    override fun onGetCirclesClicked(mobile: String) {
        val map = HashMap<String, String>()
        map["phone_number"] = mobile
        circleLookup = true
        viewModel.apiGetRechargeCircle(userData, map)
    }

    /**
     * Same login gate and circleLookup reset as makeRecharge. It sends a Recharge object through
     * apiMakeRecharge instead of the form map.
     */
    override fun onMakeRecharge(recharge: Recharge) {
        userData = CommonClass.getLoggedUser(requireActivity())
        if (userData == null) {
            startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
        } else {
            circleLookup = false
            viewModel.apiMakeRecharge(userData, recharge)
        }
    }

    /**
     * Keeps the recharge so the later filter buttons and the plan choice act on this same object.
     * The result arrives on rechargeDataPlans and opens the plans sheet.
     */
    override fun onGetRechargePlans(recharge: Recharge) {
        this.recharge = recharge
        viewModel.apiGetRechargePlans(userData, PostRecharge(recharge))
    }

    /**
     * Closes the sheet and writes the plan's amount into the stored recharge in place, then passes
     * it to the main adapter. It throws at !! if onGetRechargePlans has not set recharge.
     */
    override fun onPlanSelected(plan: Plans) {
        bottomSheetDialog?.dismiss()
        this.recharge?.amount = plan.amount
        adapter.updateRecharge(this.recharge!!)
    }

    /**
     * Finds the first section of that type; index is -1 when nothing is loaded or nothing matches,
     * and then nothing happens. For example, "top_coupon" at index 3 opens CouponsFragment with
     * that section's coupons. today_task and deal_of_day match but do nothing.
     */
    override fun onViewMore(viewType: String?) {
        val index = mainDataList?.indexOfFirst { it?.type == viewType } ?: -1
        if (index != -1) {
            when (viewType) {
                "today_task" -> {

                }
                "today_offer" -> {
                    (activity as MainActivity).addFragment(OffersFragment().also {
                        it.arguments = Bundle().apply {
                            putParcelableArrayList("offersData", mainDataList?.get(index)?.today_offer ?: arrayListOf())
                        }
                    })
                }
                "deal_of_day" -> {

                }
                "popular_offer" -> {
                    (activity as MainActivity).addFragment(OffersFragment().also {
                        it.arguments = Bundle().apply {
                            putBoolean("popular_offers", true)
                        }
                    })
                }
                "top_coupon" -> {
                    (activity as MainActivity).addFragment(CouponsFragment().also {
                        it.arguments = Bundle().apply {
                            putParcelableArrayList("couponsData", mainDataList?.get(index)?.top_coupon ?: arrayListOf())
                        }
                    })
                }
                "exclusive_offer" -> {
                    (activity as MainActivity).addFragment(OffersFragment().also {
                        it.arguments = Bundle().apply {
                            putBoolean("exclusive_offer", true)
                        }
                    })
                }
                "featured_deal" -> {
                    (activity as MainActivity).addFragment(DealsFragment().also {
                        it.arguments = Bundle().apply {
                            putBoolean("featured_deals", true)
                        }
                    })
                }
            }
        }
    }

    /**
     * Inflates fresh content each call into the one reused dialog. Because it is not cancelable,
     * only tvCross or a plan choice dismisses it. A filter reload while the sheet is open swaps
     * the content without showing the sheet again.
     */
    fun showRechargePlansBootomSheet(list: ArrayList<Plans>) {
        val view = View.inflate(requireActivity(), R.layout.layout_bottom_sheet_plans, null)
        if (bottomSheetDialog == null)
            bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.setCancelable(false)

        val rvPlans: RecyclerView = view.findViewById(R.id.rvPlans)
        val tvCross: TextView = view.findViewById(R.id.tvCross)
        tvCross.setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvTUP).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvFTT).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv3G).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvSMS).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvLSC).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvRMG).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvOTR).setOnClickListener(this)

        adapterPlans = RechargePlansAdapter(this)
        rvPlans.adapter = adapterPlans
        adapterPlans.addList(list)
        bottomSheetDialog?.let {
            if (!it.isShowing) it.show()
        }
    }

    /**
     * The seven plan filter ids each overwrite recharge.type and request plans again. That type
     * stays on the stored recharge for later requests and for onPlanSelected.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                (activity as MainActivity).onBackPressed()
            }
            R.id.tvCross -> {
                bottomSheetDialog?.dismiss()
                // Posting Pending replaces the last SUCCESS, so a re-attached observer does not
                // reopen the closed sheet when LiveData redelivers its latest value.
                viewModel.rechargeDataPlans.value = Resource.Pending(Status.Pending)
            }
            R.id.tvTUP -> {
                recharge!!.type = "TUP"
                viewModel.apiGetRechargePlans(userData, PostRecharge(recharge!!))
            }
            R.id.tvFTT -> {
                recharge!!.type = "FTT"
                viewModel.apiGetRechargePlans(userData, PostRecharge(recharge!!))
            }
            R.id.tv3G -> {
                recharge!!.type = "3G"
                viewModel.apiGetRechargePlans(userData, PostRecharge(recharge!!))
            }
            R.id.tvSMS -> {
                recharge!!.type = "SMS"
                viewModel.apiGetRechargePlans(userData, PostRecharge(recharge!!))
            }
            R.id.tvLSC -> {
                recharge!!.type = "LSC"
                viewModel.apiGetRechargePlans(userData, PostRecharge(recharge!!))
            }
            R.id.tvRMG -> {
                recharge!!.type = "RMG"
                viewModel.apiGetRechargePlans(userData, PostRecharge(recharge!!))
            }
            R.id.tvOTR -> {
                recharge!!.type = "OTR"
                viewModel.apiGetRechargePlans(userData, PostRecharge(recharge!!))
            }
            // Builds the same referral share as the listener set on referimg in onViewCreated.
            // This branch runs only for a view given this fragment as its click listener.
            R.id.referimg -> {

                if (CommonClass.getLoggedUser(requireActivity()) == null) {
                    startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
                } else {
                    if (CommonClass.getLoggedUser(requireActivity()) != null) {
                        val header = "Welcome to Life's good Affilate Mobile App Program\n" +
                                "You have Received an invitation Request from your Friend to Join Our Mobile App " +
                                " Program\nUse my referal code: "+refer_code+
                                "\nPlease go Ahed and have a wonderful Experience with Amazing Features\n" +
                                "Download http// playstore"
                        share(header, requireContext())

                    }
                }
            }

        }

    }


    /**
     * Sends plain text with the app name as subject through a chooser titled "Share via", started
     * from the given context.
     */
    fun share(text: String?, context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    /**
     * Tells the base fragment which layout to inflate; the synthetic view references above all
     * come from it.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.layout_home_frag
    }

    /**
     * Opens SubCatFragment with the category name under "type".
     */
    override fun onCategoryClicked(category: CategoriesModel) {
        (activity as MainActivity).replaceFragment(SubCatFragment().also {
            it.arguments = Bundle().apply {
                putString("type", category.name)
            }
        })
    }

    override fun onLevelClicked(levelnum: String) {
        TODO("Not yet implemented")
    }
}
