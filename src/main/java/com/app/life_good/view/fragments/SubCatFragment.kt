/*
 * Builds its title and its request from the "type" argument. callApi sends that type and the
 * logged-in user to TaskViewModel.apiGetSubCat. The categoryData observer shows the loader, fills
 * a three-column SubCatAdapter, or shows a toast. The task card and the search box are hidden, so
 * the list cannot be filtered here. A tap on a sub-category replaces this screen with
 * CatDetailFragment through the host activity.
 */
package com.app.life_good.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.CategoryType
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.MainActivity
import com.app.life_good.view.adapters.SubCatAdapter
import com.app.life_good.viewmodel.TaskViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

/**
 * Sub-categories of the category named by the "type" argument; one opens CatDetailFragment.
 */
class SubCatFragment : BaseContainerFragment(), SubCatAdapter.CategoryClick {
    private val viewModel: TaskViewModel by instance()
    lateinit var adapter: SubCatAdapter
    lateinit var loader: KProgressHUD

    override fun getLayoutResourceId(): Int = R.layout.layout_cat_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        view.findViewById<LinearLayout>(R.id.cardTask).hide()
        view.findViewById<EditText>(R.id.edtSearch).hide()
        view.findViewById<TextView>(R.id.tvBack).apply {
            // If there is no "type" argument, the title is blank, and the same null type is sent
            // in the request.
            text = arguments?.getString("type")
            setOnClickListener { requireActivity().onBackPressed() }
        }
        // The fragment is passed in as CategoryClick, so taps reach onSubCatClick.
        adapter = SubCatAdapter(this, true, "category/")
        view.findViewById<RecyclerView>(R.id.rvCategory).let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        view.findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener { callApi() }
        viewModel.categoryData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // If the data is null, or has no category, the grid is cleared.
                Status.SUCCESS -> { stopLoading(); adapter.addList(it.data?.category ?: ArrayList()) }
                Status.ERROR -> { stopLoading(); CommonClass.showToast(it.message ?: "Error", requireActivity()) }
                Status.LOADING -> loader.show()
                else -> {}
            }
        })
        callApi()
    }

    /**
     * Re-run on pull to refresh. The user is read again on each call, so a login made meanwhile is
     * picked up.
     */
    fun callApi() = viewModel.apiGetSubCat(CommonClass.getLoggedUser(requireActivity()), CategoryType(type = arguments?.getString("type")))

    private fun stopLoading() {
        loader.dismiss()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }

    override fun onSubCatClick(category: CategoriesModel) {
        (activity as MainActivity).replaceFragment(CatDetailFragment().also {
            it.arguments = Bundle().apply {
                // A missing _id is sent as catId 0.
                putInt("catId", category._id ?: 0)
                // Uses name when it is present, otherwise cat_name. If both are null, the title is
                // null.
                putString("title", category.name ?: category.cat_name)
            }
        })
    }
}
