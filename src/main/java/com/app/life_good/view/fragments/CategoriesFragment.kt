/*
 * Shows a searchable three-column grid of categories and opens SubCatFragment for the one tapped.
 * onViewCreated first runs initiallize, which sets the header texts, the refresh handler and the
 * search watcher. It then runs setUpAdapter, which builds the CategorisAdapter and loads it from
 * CommonClass.getCategories. Typed search text goes to the adapter's filter, and a category click
 * passes that category's name on as the "type" argument.
 */
package com.app.life_good.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.HomeData
import com.app.life_good.model.Plans
import com.app.life_good.model.Recharge
import com.app.life_good.view.activities.MainActivity
import com.app.life_good.view.adapters.CategorisAdapter

class CategoriesFragment : BaseContainerFragment(),HomeCallbacks, CategorisAdapter.CategoryClick {
    companion object {
        const val TAG = "CategoriesFragment"
    }

    /**
     * Assigned in setUpAdapter, yet read by the search watcher set up earlier; this works because
     * text changes can only arrive after onViewCreated has finished both setup steps.
     */
    lateinit var adapter: CategorisAdapter
    override fun getLayoutResourceId(): Int {
        return R.layout.layout_cat_frag
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initiallize()
        setUpAdapter()
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun initiallize() {
        requireView().findViewById<TextView>(R.id.tvBack).text = "Categories"
        requireView().findViewById<TextView>(R.id.tittletxt).text = "Popular Categories"
        requireView().findViewById<LinearLayout>(R.id.cardTask).hide()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.let { swipe->
            swipe.setOnRefreshListener {
                // Only clears the refresh spinner; the category list is not reloaded.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
            }
        }
        val search = requireView().findViewById<EditText>(R.id.edtSearch)
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change passes the whole current text to the adapter's filter; when the
                // adapter returns no filter, the safe call does nothing.
                adapter.filter?.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
    fun setUpAdapter(){
        // This fragment is passed as the click target that receives onCategoryClicked, and the
        // string "cat" is handed to the adapter as given.
        adapter = CategorisAdapter(this,requireContext(),"cat")
        requireView().findViewById<RecyclerView>(R.id.rvCategory).layoutManager = GridLayoutManager(requireContext(),3)
        requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter = adapter
        // The grid is filled from CommonClass.getCategories, not from this fragment's own
        // getCategories below.
        adapter.addList(CommonClass.getCategories(requireContext()))
    }
    override fun onItemClicked(homeData: HomeData, type: String) {
        TODO("Not yet implemented")
    }
    override fun onCategoryClicked(category: CategoriesModel) {
        val subCatFragment = SubCatFragment()
        val bundle = Bundle()
        // The category name becomes the "type" argument, so tapping Travel passes "Travel". The
        // switch uses replaceFragment, whereas the account overview opens its screens with
        // addFragment.
        bundle.putString("type",category.name)
        subCatFragment.arguments = bundle
        (activity as MainActivity).replaceFragment(subCatFragment)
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
    override fun onLevelClicked(levelnum: String) {
        TODO("Not yet implemented")
    }
    override fun onCouponClicked(postDetail: HomeData) {
        TODO("Not yet implemented")
    }
    /**
     * Builds ten categories in fixed order. Food, Electronics, Fashions and Others reuse the
     * trending drawable rather than having their own.
     */
    fun getCategories():ArrayList<CategoriesModel>{
        val categories = ArrayList<CategoriesModel>()
        categories.add(CategoriesModel(name="Latest",drawable = R.drawable.latest))
        categories.add(CategoriesModel(name="Trending",drawable = R.drawable.trending))
        categories.add(CategoriesModel(name="Featured",drawable = R.drawable.featured))
        categories.add(CategoriesModel(name="Popular",drawable = R.drawable.popular))
        categories.add(CategoriesModel(name="Travel",drawable = R.drawable.travel))
        categories.add(CategoriesModel(name="Recharge",drawable = R.drawable.recharge_active_home))
        categories.add(CategoriesModel(name="Food",drawable = R.drawable.trending))
        categories.add(CategoriesModel(name="Electronics",drawable = R.drawable.trending))
        categories.add(CategoriesModel(name="Fashions",drawable = R.drawable.trending))
        categories.add(CategoriesModel(name="Others",drawable = R.drawable.trending))
        return categories
    }

}
