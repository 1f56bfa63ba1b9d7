/*
 * Lists deals in a single-column, searchable list that can be refreshed by a pull. callApi picks
 * the HomeViewModel request from the fragment's arguments. Every result comes back through the
 * dealData observer: LOADING shows the progress dialog, SUCCESS fills DealsAdapter, and ERROR
 * shows a toast. The loader and the adapter are created before the first callApi, because the
 * observer uses both.
 */
package com.app.life_good.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.networks.Status
import com.app.life_good.view.adapters.DealsAdapter
import com.app.life_good.viewmodel.HomeViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

class DealsFragment : BaseContainerFragment() {
    private val viewModel: HomeViewModel by instance()
    lateinit var adapter: DealsAdapter
    lateinit var loader: KProgressHUD

    override fun getLayoutResourceId(): Int = R.layout.layout_cat_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        view.findViewById<LinearLayout>(R.id.cardTask).hide()
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "Deals"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        adapter = DealsAdapter(requireActivity())
        view.findViewById<RecyclerView>(R.id.rvCategory).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Every change to the text is sent to the adapter's filter. The matching rules belong to
        // DealsAdapter.
        view.findViewById<EditText>(R.id.edtSearch).doOnTextChanged { s, _, _, _ -> adapter.filter.filter(s) }
        view.findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener { callApi() }
        viewModel.dealData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // A null data or a null category becomes an empty list, so the screen clears
                // instead of keeping old rows.
                Status.SUCCESS -> { stopLoading(); adapter.addList(it.data?.category ?: ArrayList()) }
                Status.ERROR -> { stopLoading(); CommonClass.showToast(it.message ?: "Error", requireActivity()) }
                Status.LOADING -> loader.show()
                else -> {}
            }
        })
        callApi()
    }

    fun callApi() {
        // The logged-in user is only needed by the two personal requests. The general deals
        // request is made without it.
        val user = CommonClass.getLoggedUser(requireActivity())
        when {
            // "myDeals" is checked before "featured_deals", so when both are true only the user's
            // own deals load. When neither is set, all deals load.
            arguments?.getBoolean("myDeals") == true -> viewModel.apiGetMyDeals(user)
            arguments?.getBoolean("featured_deals") == true -> viewModel.apiGetFeaturedDeals(user)
            else -> viewModel.apiGetDeals()
        }
    }

    private fun stopLoading() {
        loader.dismiss()
        // Stops the pull-to-refresh spinner as well as the dialog, so both end no matter which of
        // them started the load.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }
}
