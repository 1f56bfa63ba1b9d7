/*
 * Shows one category's items under three tabs (All, Coupons and Deals) that share a single
 * RecyclerView. onViewCreated sets up the views, the tab listeners, the adapters and the LiveData
 * observer, then requests the category detail from TaskViewModel; pull-to-refresh sends the same
 * request again. A successful result is split into combined, coupon and deal lists held in fields.
 * Each tab click swaps rvCategory's adapter and fills it from the stored list. clickedPos records
 * the active tab, decides which adapter the search text filters, and re-applies that tab after
 * every refresh. Tapping a coupon opens PopupActivity with the coupon repackaged as HomeData.
 */
package com.app.life_good.view.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.visible
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.CategoryType
import com.app.life_good.model.CouponData
import com.app.life_good.model.DealsData
import com.app.life_good.model.HomeData
import com.app.life_good.model.Plans
import com.app.life_good.model.Recharge
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.PopupActivity
import com.app.life_good.view.adapters.CombineAdapter
import com.app.life_good.view.adapters.CouponsAdapter
import com.app.life_good.view.adapters.CouponsListAdapter
import com.app.life_good.view.adapters.DealsAdapter
import com.app.life_good.viewmodel.TaskViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.android.synthetic.main.layout_cat_frag.*
import org.kodein.di.generic.instance

/**
 * Acts as the tap callback for the coupon adapters and as the click listener for the three tab
 * labels.
 */
class CatDetailFragment : BaseContainerFragment(), HomeCallbacks,
    CouponsListAdapter.CouponCallback,
    CouponsAdapter.CouponCallback, View.OnClickListener {
    override fun getLayoutResourceId(): Int = R.layout.layout_cat_frag

    lateinit var loader: KProgressHUD
    lateinit var adapter: CombineAdapter
    /**
     * Holds the last fetched combined list; it stays null until the first success, and tab clicks
     * then fall back to an empty list.
     */
    var combineData: ArrayList<HomeData>? = null

    var couponsData: ArrayList<CouponData>? = null
    var dealsData: ArrayList<DealsData>? = null

    private val viewModel: TaskViewModel by instance()
    var userData: UserData? = null
    /**
     * Replaced in initiallize by the "catId" argument, which is null when the fragment has no
     * arguments.
     */
    var catID: Int? = 0
    /**
     * Active tab: 0 for All, 1 for Coupons, 2 for Deals.
     */
    var clickedPos: Int = 0
    var couponsAdapter: CouponsListAdapter? = null
    var dealsAdapter: DealsAdapter? = null

    /**
     * loader and adapter are lateinit and are used by the observer's callbacks, so initiallize and
     * setUpAdapter must run before observer and callApi.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initiallize()
        listener()
        setUpAdapter()
        observer()
        callApi()
    }

    fun initiallize() {
        userData = CommonClass.getLoggedUser(requireActivity())
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        // Bundle.getInt returns 0 when the key is absent, so a missing id is requested as category
        // 0.
        catID = arguments?.getInt("catId")
        val catName = arguments?.getString("title")
        visible(linearCombine)
        visible(tvBack)
        tvBack.text = catName
        rlMain.setBackgroundColor(Color.WHITE)
        rvCoupon.visibility = View.GONE
        rvDeal.visibility = View.GONE
        // Refresh only re-sends the request; the spinner is stopped in successCatDetailAction or
        // errorAction.
        swipe?.setOnRefreshListener { callApi() }
        tvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                // Routes the query to whichever adapter is on screen, so typing while Coupons is
                // active filters only couponsAdapter and leaves the other lists untouched.
                if (clickedPos == 0) {
                    adapter?.filter?.filter(charSequence.toString())
                } else if (clickedPos == 1) {
                    couponsAdapter?.filter?.filter(charSequence.toString())
                } else if (clickedPos == 2) {
                    dealsAdapter?.filter?.filter(charSequence.toString())
                }

            }

            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

        })
    }

    fun listener() {
        tvAll.setOnClickListener(this)
        tvCoupons.setOnClickListener(this)
        tvDeals.setOnClickListener(this)
    }

    fun setUpAdapter() {
        // The combined adapter is attached at once so the All tab is what shows first; the coupon
        // and deal adapters are attached only when their tab is clicked.
        adapter = CombineAdapter(requireActivity())
        rvCategory.layoutManager = LinearLayoutManager(requireContext())
        rvCategory.adapter = adapter

        // Passing this makes onCouponClicked(CouponData) receive taps from the coupon list.
        couponsAdapter = CouponsListAdapter(this, requireContext())
        rvCategory.layoutManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)

        dealsAdapter = DealsAdapter(requireActivity())
        // Only this last assignment stays in effect, and onClick swaps only adapters, so every tab
        // is laid out by this LinearLayoutManager.
        rvCategory.layoutManager = LinearLayoutManager(requireContext())

    }

    fun callApi() {
        // The result is not returned here; it arrives through the combineData observer set up in
        // observer().
        val categoryType = CategoryType(null, catID)
        viewModel.apiGetCatDetail(userData, categoryType)
    }

    private fun observer() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. If combineData
        // is null, no observer is registered and results never reach the screen.
        viewModel.combineData?.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                Status.SUCCESS -> {
                    successCatDetailAction(it)

                }
                Status.ERROR ->
                    errorAction(it.message)
                Status.LOADING -> {
                    // Only LOADING shows the HUD; both SUCCESS and ERROR dismiss it and clear the
                    // swipe spinner.
                    loader?.show()
                }
            }

        })
    }

    /**
     * Every result reloads the All list and highlights its underline. The coupon and deal lists
     * are stored here and reach their adapters when their tab is clicked, or at once when that
     * tab is the active one.
     */
    private fun successCatDetailAction(it: Resource<ArrayList<HomeData>>) {
        loader.dismiss()
        swipe?.isRefreshing = false
        it.data?.let {

            // The response carries coupons at index 1, deals at 2 and the combined list at 3
            couponsData = it[1]?.coupon
            dealsData = it[2]?.deal
            combineData = it[3].all
            // The combined adapter is refilled even when another tab is showing, so All is current
            // whenever it is selected later.
            adapter.addList(combineData ?: ArrayList())
            viewDeals.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            viewAll.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDark
                )
            )
            viewCoupn.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            // The underline was just reset to All, so a non-All active tab is clicked again in
            // code. For example, with clickedPos 2 this calls onClick(tvDeals), which feeds the
            // new dealsData to dealsAdapter and restores the Deals highlight.
            if (clickedPos != 0) onClick(if (clickedPos == 1) tvCoupons else tvDeals)
        }
    }

    /**
     * Mirrors the success path by dismissing the HUD and the refresh spinner, then shows the
     * message as a toast.
     */
    private fun errorAction(msg: String?) {
        loader.dismiss()
        swipe?.isRefreshing = false
        CommonClass.showToast(msg!!, requireActivity())
    }

    override fun onItemClicked(homeData: HomeData, type: String) {
        TODO("Not yet implemented")
    }

    override fun onGetCirclesClicked(mobile: String) {
        TODO("Not yet implemented")
    }

    override fun onMakeRecharge(recharge: Recharge) {
        TODO("Not yet implemented")
    }

    override fun onGetRechargePlans(recharge: Recharge) {
        TODO("Not yet implemented")
    }

    override fun onPlanSelected(plan: Plans) {
        TODO("Not yet implemented")
    }

    override fun onViewMore(viewType: String?) {
        TODO("Not yet implemented")
    }

    override fun onCouponClicked(postDetail: HomeData) {
        TODO("Not yet implemented")
    }

    override fun onCouponClicked(coupons: CouponData) {
        // Only these coupon fields are copied into a HomeData, because PopupActivity is given the
        // item under the "HomeData" extra with type "coupon". HomeData must therefore be
        // Serializable or Parcelable for putExtra to accept it.
        val hd = HomeData(
            description = coupons.description,
            image = coupons.image,
            name = coupons.name,
            _id = coupons._id,
            code = coupons.code,
            discount = coupons.discount,
            created_at = coupons.created_at
        )
        val intent = Intent(requireActivity(), PopupActivity::class.java)
            .putExtra("type", "coupon")
            .putExtra("HomeData", hd)
        startActivity(intent)
    }

    override fun onCategoryClicked(postDetail: CategoriesModel) {
        TODO("Not yet implemented")
    }

    /**
     * Each branch follows the same steps: set clickedPos, refill the target adapter from its
     * stored list (empty if nothing has been fetched yet), attach that adapter to rvCategory,
     * colour its underline and label colorPrimaryDark, and reset the other two labels and
     * underlines to white.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAll -> {
                clickedPos = 0
                adapter.addList(combineData ?: ArrayList())
                rvCategory.adapter = adapter

                viewDeals.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                viewAll.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                viewCoupn.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                tvAll.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                tvDeals.setTextColor(Color.WHITE)
                tvCoupons.setTextColor(Color.WHITE)


            }
            R.id.tvCoupons -> {

                clickedPos = 1
                // couponsAdapter is created in setUpAdapter, so the safe call only matters if a
                // click arrives before that runs.
                couponsAdapter?.addList(couponsData ?: ArrayList())
                rvCategory.adapter = couponsAdapter

                viewDeals.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                viewAll.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                viewCoupn.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                tvCoupons.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                tvDeals.setTextColor(Color.WHITE)
                tvAll.setTextColor(Color.WHITE)


            }
            R.id.tvDeals -> {
                clickedPos = 2
                // dealsData is null until the first successful response, so before then the Deals
                // tab shows an empty list.
                dealsAdapter?.addList(dealsData ?: ArrayList())
                rvCategory.adapter = dealsAdapter

                viewDeals.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                tvDeals.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                tvCoupons.setTextColor(Color.WHITE)
                tvAll.setTextColor(Color.WHITE)

                viewAll.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                viewCoupn.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

        }
    }

    override fun onLevelClicked(levelnum: String) {
        TODO("Not yet implemented")
    }
}
