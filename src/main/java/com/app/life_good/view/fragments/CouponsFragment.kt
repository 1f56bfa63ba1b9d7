/*
 * Shows coupons in a two-column searchable grid. The list comes from the "couponsData" argument
 * when one is given; otherwise callApi asks HomeViewModel for the user's coupons or for all
 * coupons. The couponData observer turns LOADING into the progress dialog, and SUCCESS or ERROR
 * into a list or a toast. Tapping a coupon copies its fields into a HomeData and opens
 * PopupActivity with type "coupon". The loader and adapter must exist before callApi runs, because
 * the argument path uses both right away.
 */
package com.app.life_good.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.model.CouponData
import com.app.life_good.model.HomeData
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.PopupActivity
import com.app.life_good.view.adapters.CouponsListAdapter
import com.app.life_good.viewmodel.HomeViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

class CouponsFragment : BaseContainerFragment(), CouponsListAdapter.CouponCallback {
    private val viewModel: HomeViewModel by instance()
    lateinit var adapter: CouponsListAdapter
    lateinit var loader: KProgressHUD

    override fun getLayoutResourceId(): Int = R.layout.layout_cat_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        view.findViewById<LinearLayout>(R.id.cardTask).hide()
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "Coupons"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        adapter = CouponsListAdapter(this, requireContext())
        view.findViewById<RecyclerView>(R.id.rvCategory).let {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }
        // Each change to the search text goes through the adapter's filter. Filtering happens
        // inside CouponsListAdapter, not here.
        view.findViewById<EditText>(R.id.edtSearch).doOnTextChanged { s, _, _, _ -> adapter.filter.filter(s) }
        // A pull to refresh re-runs the same choice in callApi. When coupons came in as an
        // argument, it just reloads that same list and stops the spinner.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener { callApi() }
        viewModel.couponData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // An entry that carries a usedcoupon is shown as that nested coupon, and any other
                // entry is shown as it is. A null data or category gives an empty list, which
                // clears the grid.
                Status.SUCCESS -> { stopLoading(); adapter.addList(ArrayList((it.data?.category ?: ArrayList()).map { c -> c.usedcoupon ?: c })) }
                Status.ERROR -> { stopLoading(); CommonClass.showToast(it.message ?: "Error", requireActivity()) }
                Status.LOADING -> loader.show()
                else -> {}
            }
        })
        // Runs after the observer is registered, so the LOADING, SUCCESS and ERROR states from
        // this first request all reach it.
        callApi()
    }

    fun callApi() {
        val coupons = arguments?.getParcelableArrayList<HomeData>("couponsData")
        // The order sets priority: a "couponsData" argument wins over "myCoupons", and with
        // neither, the public coupon list is requested.
        when {
            coupons != null -> {
                stopLoading()
                adapter.addList(ArrayList(coupons.map {
                    // Converts each HomeData into a CouponData so that argument data and API data
                    // fill the adapter with the same type. The name is passed by position.
                    CouponData(it.name, description = it.description, image = it.image, code = it.code,
                        discount = it.discount, _id = it._id, created_at = it.created_at)
                }))
            }
            arguments?.getBoolean("myCoupons") == true -> viewModel.apiGetMyCoupons(CommonClass.getLoggedUser(requireActivity()))
            else -> viewModel.apiGetCoupons()
        }
    }

    private fun stopLoading() {
        loader.dismiss()
        // Reads the swipe layout through the nullable view, and the safe call skips it when the
        // layout has no swipe view.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }

    override fun onCouponClicked(coupons: CouponData) {
        // Rebuilds a HomeData from the coupon, because PopupActivity reads its "HomeData" extra in
        // that type.
        startActivity(Intent(requireActivity(), PopupActivity::class.java)
            .putExtra("type", "coupon")
            .putExtra("HomeData", HomeData(name = coupons.name, description = coupons.description, image = coupons.image,
                code = coupons.code, discount = coupons.discount, _id = coupons._id, created_at = coupons.created_at)))
    }
}
