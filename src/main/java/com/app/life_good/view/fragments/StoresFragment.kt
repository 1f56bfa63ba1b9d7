/*
 * Shows stores in a three-column, searchable grid that can be refreshed by a pull. callApi asks
 * TaskViewModel for stores with an empty CategoriesModel. The taskData observer shows the loader,
 * fills StoresAdapter, or shows a toast. As the adapter's TasksCallbacks, the fragment only
 * handles onTasksClicked, which opens the store's link.
 */
package com.app.life_good.view.fragments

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
import com.app.life_good.common.openUrl
import com.app.life_good.intefaces.TasksCallbacks
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.CategoryPost
import com.app.life_good.model.TaskModelData
import com.app.life_good.model.TaskOfferID
import com.app.life_good.networks.Status
import com.app.life_good.view.adapters.StoresAdapter
import com.app.life_good.viewmodel.TaskViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

class StoresFragment : BaseContainerFragment(), TasksCallbacks {
    private val viewModel: TaskViewModel by instance()
    lateinit var adapter: StoresAdapter
    lateinit var loader: KProgressHUD

    override fun getLayoutResourceId(): Int = R.layout.layout_cat_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        view.findViewById<LinearLayout>(R.id.cardTask).hide()
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "Stores"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        // The fragment is passed in as TasksCallbacks, so taps on stores reach onTasksClicked.
        adapter = StoresAdapter(this, true, "stores/")
        view.findViewById<RecyclerView>(R.id.rvCategory).let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        view.findViewById<EditText>(R.id.edtSearch).doOnTextChanged { s, _, _, _ -> adapter.filter.filter(s) }
        view.findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener { callApi() }
        viewModel.taskData.observe(viewLifecycleOwner, Observer {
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
     * The same request is made on the first load and on every pull to refresh, with no filter
     * fields set.
     */
    fun callApi() = viewModel.apiStoresData(CategoryPost(data = CategoriesModel()))

    private fun stopLoading() {
        loader.dismiss()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }

    override fun onTasksClicked(task: TaskModelData) {
        // A store with no link ignores the tap.
        task.link?.let { requireActivity().openUrl(it) }
    }

    /**
     * The other TasksCallbacks members do nothing, because this screen only opens store links.
     */
    override fun onTaskButtonClicked(postDetail: TaskModelData) {}
    override fun onCompletedTasksClicked(postDetail: TaskOfferID) {}
    override fun onCompletedTaskButtonClicked(postDetail: TaskOfferID) {}
    override fun onQueryClicked(query: String) {}
}
