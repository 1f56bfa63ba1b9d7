/*
 * Lists the day's activity entries that are passed in through the fragment's arguments. After the
 * view is created, initiallize sets the header text, reads the logged-in user and the
 * "activityData" list, and then the back and refresh listeners are attached. Finally, a new
 * adapter is bound to the RecyclerView and given that list.
 */
package com.app.life_good.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.model.TodayActivityModel
import com.app.life_good.model.UserData
import com.app.life_good.view.adapters.TodayActivityHistoryAdapter

class TodayActivityHistoryFragment : BaseContainerFragment(), View.OnClickListener {
    var activityData: ArrayList<TodayActivityModel>? = null
    var userData: UserData? = null
    var adapter: TodayActivityHistoryAdapter? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_history_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initiallize()
        listener()
        setAdapter()
    }

    fun initiallize() {
        view?.findViewById<TextView>(R.id.tvBack)?.text = "Today's Activity"
        userData = CommonClass.getLoggedUser(requireActivity())
        activityData = arguments?.getParcelableArrayList<TodayActivityModel>("activityData")


    }

    fun setAdapter() {
        adapter = TodayActivityHistoryAdapter()
        view?.findViewById<RecyclerView>(R.id.rvAccounts)?.adapter = adapter
        // A missing argument list falls back to an empty one, so addList always gets a non-null
        // list.
        adapter?.addList(activityData?: ArrayList())
    }

    fun listener() {
        // The !! throws if the view is gone or the layout has no tvBack.
        view?.findViewById<TextView>(R.id.tvBack)!!.setOnClickListener(this)
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener (object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is turned off at once, because the list comes only from the
                // arguments and nothing is reloaded.
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
            }
        })
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvBack -> {
                requireActivity().onBackPressed()
            }
        }
    }

}
