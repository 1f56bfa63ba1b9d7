/*
 * Shows the user's tasks in three tabs (new, in progress and completed), built from account data
 * fetched through TaskViewModel. initiallize runs first because it sets the user, the loader and
 * the "from" argument that later steps read. The two requests are then sent, and observers on
 * three view-model streams route the SUCCESS, ERROR and LOADING states. Each account or task
 * success calls setData, which splits the account entries into per-tab lists, and then
 * setUpAccordingly, which selects and fills the tab named by the "from" argument. Tab clicks and
 * the adapter callbacks reuse the same list fields, so those fields are shared state between
 * network results and UI events.
 */
package com.app.life_good.view.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.common.openUrl
import com.app.life_good.common.visible
import com.app.life_good.intefaces.TasksCallbacks
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.TaskModel
import com.app.life_good.model.TaskModelData
import com.app.life_good.model.TaskOfferID
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.LoginActivity
import com.app.life_good.view.activities.MainActivity
import com.app.life_good.view.adapters.CompletedTasksAdapter
import com.app.life_good.view.adapters.TodayyTasksAdapter
import com.app.life_good.viewmodel.TaskViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance
import java.util.ArrayList
import java.util.HashMap

/**
 * Passes itself as TasksCallbacks to both adapters, so row and button taps come back to the
 * on...Clicked overrides at the end of the class.
 */
class TasksFragment : BaseContainerFragment(), TasksCallbacks {
    override fun getLayoutResourceId(): Int {
        return R.layout.layout_cat_frag
    }

    override fun onQueryClicked(query: String) {
    }

    /**
     * Supplied by the Kodein container; its streams are observed in observer() and its requests
     * are started by callApi and hitapi.
     */
    private val viewModel: TaskViewModel by instance()
    lateinit var adapter: TodayyTasksAdapter
    lateinit var completedAdapter: CompletedTasksAdapter
    lateinit var loader: KProgressHUD
    /**
     * Raw account response; setData derives every tab list from it, so all tab lists stay empty
     * until the account request succeeds.
     */
    private var myAccountData: ArrayList<MyAccountData>? = null

    fun getMyAccountData(): ArrayList<MyAccountData>? {
        return myAccountData
    }

    fun setMyAccountData(myAccountData: ArrayList<MyAccountData>?) {
        this.myAccountData = myAccountData
    }

    companion object {
        const val TAG = "TasksFragment"
    }

    /**
     * Progress entries from the account response; their offer_id values are matched against
     * today's task _id values in checkProgressTask.
     */
    private var ProgressTaskList: ArrayList<TaskModelData>? = null

    fun getProgressTaskList(): ArrayList<TaskModelData>? {
        return ProgressTaskList
    }

    fun setProgressTaskList(progressTaskList: ArrayList<TaskModelData>?) {
        ProgressTaskList = progressTaskList
    }


    private var TodayTaskList: ArrayList<TaskModelData>? = null

    fun getTodayTaskList(): ArrayList<TaskModelData>? {
        return TodayTaskList
    }

    fun setTodayTaskList(todayTaskList: ArrayList<TaskModelData>?) {
        TodayTaskList = todayTaskList
    }


    /**
     * Today's tasks whose offer is already in progress; checkProgressTask rebuilds it on every
     * setData, and the in-progress tab shows it.
     */
    private var progressList: ArrayList<TaskModelData>? = ArrayList()

    fun getProgressList(): ArrayList<TaskModelData>? {
        return progressList
    }

    fun setProgressList(progressList: ArrayList<TaskModelData>?) {
        this.progressList = progressList
    }


    /**
     * Filled from the "Completed_task" entry, but the completed tab shows todayCompleteTaskList
     * instead.
     */
    private var completedTaskList: ArrayList<TaskModelData>? = null

    fun getCompletedTaskList(): ArrayList<TaskModelData>? {
        return completedTaskList
    }

    fun setCompletedTaskList(completedTaskList: ArrayList<TaskModelData>?) {
        this.completedTaskList = completedTaskList
    }


    /**
     * Offer objects taken from the "Today_Activity" entries; this is the list that the completed
     * tab shows.
     */
    private var todayCompleteTaskList: ArrayList<TaskOfferID>? = null

    fun getTodayCompleteTaskList(): ArrayList<TaskOfferID>? {
        return todayCompleteTaskList
    }

    fun setTodayCompleteTaskList(todayCompleteTaskList: ArrayList<TaskOfferID>?) {
        this.todayCompleteTaskList = todayCompleteTaskList
    }


    /**
     * Read from Prefs in initiallize with "0" as the default, and shown in the points badge.
     */
    private var points: String = ""

    fun getPoints(): String {
        return points
    }

    fun setPoints(points: String) {
        this.points = points
    }

    private var taskList: ArrayList<TaskModelData>? = null

    fun getTaskList(): ArrayList<TaskModelData>? {
        return taskList
    }

    fun setTaskList(taskList: ArrayList<TaskModelData>?) {
        this.taskList = taskList
    }

    private var userData: UserData? = null

    fun getUserData(): UserData? {
        return userData
    }

    fun setUserData(userData: UserData?) {
        this.userData = userData
    }

    /**
     * Value of the "from" argument; setUpAccordingly compares it with the DataNames task constants
     * to pick the opening tab.
     */
    private var myTasks: String? = null

    fun getMyTasks(): String? {
        return myTasks
    }

    fun setMyTasks(myTasks: String?) {
        this.myTasks = myTasks
    }

    /**
     * The steps run in this order because callApi reads userData and the observers call loader,
     * and both of these are set in initiallize.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initiallize()
        // The fragment's onResume also calls callApi and hitapi, so on first display each request
        // is sent twice.
        callApi()
        hitapi()
        // Registered with viewLifecycleOwner, so the observers are removed when the view is
        // destroyed and do not touch a stale view.
        observer()
        setUpAdapter()
        clickViews()
    }

    /**
     * Each tab handler marks its own tab with bg_green and the other two with the stroke
     * background before loading that tab's list.
     */
    private fun clickViews() {
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setOnClickListener {
            // The setter it calls dismisses the loader at once, because the data is already in
            // memory and no request is made.
            loader.show()
            requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.completeddLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setBackgroundResource(R.drawable.bg_green)
            setNewTaskData()
        }

        requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setOnClickListener {
            loader.show()
            requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.completeddLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setBackgroundResource(R.drawable.bg_green)
            setInProgressData()
        }
        requireView().findViewById<LinearLayout>(R.id.completeddLayout).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.completeddLayout).setBackgroundResource(R.drawable.bg_green)
            loader.show()
            setCompletedData()
        }

        // With no logged-in user, the wallet button opens the login screen; otherwise it opens
        // MyAccountFragment inside MainActivity.
        requireView().findViewById<ImageView>(R.id.btn_wallett).setOnClickListener {
            if (CommonClass.getLoggedUser(requireActivity()) == null) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                (activity as MainActivity).replaceFragment(MyAccountFragment())
                val bottomNavigationView =
                    (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
                // Selecting action_none clears the highlighted bottom-navigation item, because the
                // account screen is not one of its tabs.
                bottomNavigationView!!.selectedItemId = R.id.action_none
            }
        }
    }

    /**
     * Rebuilds the completed adapter each time, so addList fills a fresh list and items do not
     * pile up across tab switches.
     */
    private fun setCompletedData() {
        loader.dismiss()
        setCompletedAdapter()
        Log.e("from", "completed->  ${Gson().toJson(todayCompleteTaskList)}")
        // A null or empty list hides the RecyclerView and shows the txtNoTask message in its
        // place.
        if (todayCompleteTaskList != null && todayCompleteTaskList!!.isNotEmpty()) {
            completedAdapter.addList(todayCompleteTaskList ?: arrayListOf())
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvCompletedTask).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txtNoTask).visibility = View.VISIBLE
        }
    }

    /**
     * setUpAdapter makes a new TodayyTasksAdapter and resets visibility, so entries from the
     * in-progress tab do not remain.
     */
    private fun setNewTaskData() {
        loader.dismiss()
        setUpAdapter()
        Log.e("from", "today->  ${Gson().toJson(TodayTaskList)}")
        if (TodayTaskList != null && TodayTaskList!!.isNotEmpty()) {
            adapter.addList(TodayTaskList ?: arrayListOf())
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvCategory).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txtNoTask).visibility = View.VISIBLE
        }
    }

    /**
     * Shares rvCategory and the adapter type with the new-task tab and shows only progressList,
     * which checkProgressTask fills.
     */
    private fun setInProgressData() {
        loader.dismiss()
        setUpAdapter()
        Log.e("from", "progress->  ${Gson().toJson(progressList)}")
        if (progressList != null && progressList!!.isNotEmpty()) {
            adapter.addList(progressList ?: arrayListOf())
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvCategory).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txtNoTask).visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when no user is logged in; for a logged-in user the token must be non-null, or
     * the !! throws.
     */
    private fun hitapi() {
        CommonClass.getLoggedUser(requireActivity())?.let {
            val params = HashMap<String, String>()
            params["token"] = it.token!!
            viewModel.getMyAccount(params)
        }
    }

    /**
     * Must run before callApi, setUpAdapter and the click handlers, because they use userData,
     * loader and the views set up here.
     */
    fun initiallize() {
        visible(requireView().findViewById<LinearLayout>(R.id.cardTask))
        requireView().findViewById<TextView>(R.id.tvBack).text = "Task"
        userData = CommonClass.getLoggedUser(requireActivity())
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        requireView().findViewById<EditText>(R.id.edtSearch).hint = "Search on Today's Task"
        // Null when the fragment was created without a "from" argument; setUpAccordingly needs it
        // to be non-null.
        myTasks = arguments?.getString("from")

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        // A pull-to-refresh sends both requests again; successTasksAction and errorAction stop the
        // refresh spinner.
        swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                callApi()
                hitapi()
            }
        })
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The !! throws if Prefs.with returns null.
        points = Prefs.with(requireContext())?.getString(DataNames.POINTS,"0")!!
        requireView().findViewById<TextView>(R.id.tvBtnTaskPoints).text=points

        requireView().findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
    }

    /**
     * Refreshes the data every time the fragment returns to the foreground, for example after
     * coming back from the browser that opened a task link.
     */
    override fun onResume() {
        super.onResume()
        callApi()
        hitapi()
    }

    /**
     * Rebuilds the lists, then opens the tab chosen by myTasks; any value other than the three
     * constants falls back to the new-task tab.
     */
    private fun setUpAccordingly() {
        setData()
        Log.e("from", "mytask-->${myTasks}")
        // The !! throws here if the "from" argument was missing, so every caller has to supply it.
        if (myTasks!! == DataNames.NEW_TASK) {
            Log.e("from", "new task-->")
            requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.completeddLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setBackgroundResource(R.drawable.bg_green)
            setNewTaskData()
        } else if (myTasks!! == DataNames.INPROGRESS_TASK) {
            Log.e("from", "in progress task-->")

            requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.completeddLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setBackgroundResource(R.drawable.bg_green)

            setInProgressData()
        } else if (myTasks!! == DataNames.COMPLETED_TASK) {
            Log.e("from", "completed task-->")
            requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.completeddLayout).setBackgroundResource(R.drawable.bg_green)
            setCompletedData()
        } else {
            requireView().findViewById<LinearLayout>(R.id.innProgressLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.completeddLayout).setBackgroundResource(R.drawable.bg_round_white_stroke_black)
            requireView().findViewById<LinearLayout>(R.id.newTaskkLayout).setBackgroundResource(R.drawable.bg_green)

            setNewTaskData()
        }
    }

    /**
     * Sets up the visibility for the list view: rvCategory is shown, and the completed list and
     * the empty message are hidden.
     */
    fun setUpAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvCategory).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvCompletedTask).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txtNoTask).visibility = View.GONE
        adapter = TodayyTasksAdapter(this, requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvCategory).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter = adapter
    }

    /**
     * The mirror image of setUpAdapter for the completed tab: only rvCompletedTask is shown, with
     * a new CompletedTasksAdapter.
     */
    fun setCompletedAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvCompletedTask).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvCategory).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txtNoTask).visibility = View.GONE
        completedAdapter = CompletedTasksAdapter(this, requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvCompletedTask).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCompletedTask).adapter = completedAdapter
    }

    fun callApi() {
        viewModel.apiGetTodayTasks(userData)
    }

    fun callMyTasksApi() {
        viewModel.apiGetMyTodayTasks(userData)
    }

    /**
     * Walks the account entries by their type string, rebuilds each tab list, then splits today's
     * tasks against the progress list; an unknown type is ignored.
     */
    fun setData() {
        if (myAccountData != null) {
            for (data in myAccountData!!) {
               // When two entries share a type, the later entry replaces the lists built from the
               // earlier one, because each branch starts a new ArrayList.
               when (data.type) {
                   "Today_task" ->{
                       // This sets the total before filtering; checkProgressTask later overwrites
                       // tvNewOffer with the count after the split.
                       requireView().findViewById<TextView>(R.id.tvNewOffer).text = (data.total_Task?.size ?: 0).toString()
                   TodayTaskList = ArrayList()
                   if (!data.total_Task.isNullOrEmpty()){
                       for (i in 0 until  data.total_Task!!.size){
                           // Only tasks with status "active" are kept; a null status throws
                           // because of the !!.
                           if (data.total_Task!![i].status!! == "active"){
                               TodayTaskList!!.add(data.total_Task!![i])
                           }
                       }
                   }
                }
                   "Today_Activity" ->{
                   // Requires today_Activity to be non-null and every offer_id to be non-null; the
                   // !! throws otherwise.
                   todayCompleteTaskList = ArrayList()
                   for (i in 0 until  data.today_Activity!!.size){
                       todayCompleteTaskList!!.add(data.today_Activity!![i].offer_id!!)
                   }
                }

                   "Completed_task" ->{
                       requireView().findViewById<TextView>(R.id.tvCompletedd).text = (data.completed_task?.size ?: 0).toString()
                       completedTaskList = ArrayList()
                       if (!data.completed_task.isNullOrEmpty()){
                           // Keeps the response's list object itself, not a copy.
                           completedTaskList = data.completed_task
                       }
                   }
                   "Progress_task" -> {
                       ProgressTaskList = ArrayList()
                       if (!data.progress_task.isNullOrEmpty()){
                          ProgressTaskList = data.progress_task
                        }
                    }
                }
            }
        }

        // A null TodayTaskList is replaced by an empty list, so checkProgressTask always runs and
        // the counters are always refreshed.
        if (TodayTaskList != null) {
            checkProgressTask(TodayTaskList!!)
        } else {
            TodayTaskList = ArrayList()
            checkProgressTask(TodayTaskList!!)
        }
    }

    // Splits today's tasks into new ones and ones whose offer is already in progress
    private fun checkProgressTask(list: ArrayList<TaskModelData>) {

        // progressList is reset on every call, so when either input is empty the in-progress count
        // becomes 0 and TodayTaskList stays as it is.
        progressList = ArrayList()
        if (!list.isNullOrEmpty() && !ProgressTaskList.isNullOrEmpty() ) {
            // A new list is assigned rather than the old one cleared, because `list` still refers
            // to the old TodayTaskList while the loop reads it.
            TodayTaskList = ArrayList()
            for (index in 0 until  list.size) {
                val item = list[index]
                val status = list[index].status!!
                val todayActiveofferId = item._id!!

                var todayTaskInProgress = false
                for (i in 0 until  ProgressTaskList!!.size) {
                    val progressOfferId = ProgressTaskList!![i].offer_id!!

                    // Example: today _id values A, B, C with progress offer_id B give
                    // TodayTaskList A, C and progressList B, so the badges show 2 and 1.
                    if (progressOfferId == todayActiveofferId) {  //today active but in-progress
                        todayTaskInProgress = true
                        break
                    }
                }

                if (!todayTaskInProgress) {
                    TodayTaskList!!.add(item)
                } else {
                    progressList!!.add(item)
                }

            }

        }

        // These counters reflect the split, so a task is counted either as new or as in progress,
        // never as both.
        requireView().findViewById<TextView>(R.id.tvNewOffer).text =
            (TodayTaskList?.size ?: 0).toString()
        requireView().findViewById<TextView>(R.id.tvProgress).text =
            (progressList?.size ?: 0).toString()
    }

    /**
     * All three streams treat states the same way: LOADING shows the loader, ERROR goes to
     * errorAction, and SUCCESS goes to that stream's own handler.
     */
    private fun observer() {
        // The safe call means no observer is registered if taskData is null.
        viewModel.taskData?.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.code) {
                Status.SUCCESS -> {
                    successTasksAction(resource)
                }
                Status.ERROR -> {
                    errorAction(resource.message)
                }
                Status.LOADING -> {
                    loader.show()
                }

            }

        })

        viewModel.taskInprogressData?.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.code) {
                Status.SUCCESS -> {
                    successInprogress(resource)
                }
                Status.ERROR -> {
                    errorAction(resource.message)
                }
                Status.LOADING -> {
                    loader.show()
                }

            }

        })
        viewModel.accountData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.code) {
                Status.SUCCESS -> {
                    successAccountAction(resource)
                }
                Status.ERROR -> {
                    errorAction(resource.message)
                }
                Status.LOADING -> {
                    loader.show()
                }

            }

        })
    }

    /**
     * The in-progress request sent by the task buttons only gets its result logged here; no list
     * is refreshed by it.
     */
    private fun successInprogress(it: Resource<TaskModel>) {
        loader.dismiss()
        if (it.data != null) {
            Log.e("abc", Gson().toJson(it.data))
        }

    }

    /**
     * Stops the swipe spinner, stores the category list, then rebuilds the tabs from myAccountData
     * rather than from the task response.
     */
    private fun successTasksAction(it: Resource<TaskModel>) {
        loader.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
        if (it.data != null) {
            // The !! throws if the response has data but its category is null.
            taskList = it.data?.category!!
            setData()
            setUpAccordingly()
        }

    }

    /**
     * Stores the account data, then rebuilds and redraws the current tab; setUpAccordingly runs
     * setData again as well.
     */
    private fun successAccountAction(it: Resource<ArrayList<MyAccountData>>) {
        loader.dismiss()
        if (it.data != null) {
            it.data?.let {
                myAccountData = it
                setData()
                setUpAccordingly()
            } ?: errorAction(it.message)
        }

    }

    /**
     * Called for ERROR from every stream; it dismisses the loader and stops the refresh spinner
     * before showing the message.
     */
    private fun errorAction(msg: String?) {
        loader.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
        // Requires a non-null message; the !! throws if the error has none.
        CommonClass.showToast(msg!!, requireActivity())
    }

    /**
     * Opens TaskDetailFragment with the task as a Parcelable and type "task", so the detail screen
     * can tell it apart from a completed offer ("cptask").
     */
    override fun onTasksClicked(task: TaskModelData) {
        val bundle = Bundle()
        val frag = TaskDetailFragment()
        bundle.putParcelable("taskData", task)
        bundle.putString("type", "task")

        frag.arguments = bundle
        (getActivity() as MainActivity).replaceFragment(frag)
    }

    /**
     * Sends the in-progress request first, then opens the offer link in a browser with the user id
     * and offer id added to the link.
     */
    override fun onTaskButtonClicked(postDetail: TaskModelData) {
        val params = HashMap<String, Any>()
        params["offer_id"] = postDetail._id.toString()
        viewModel.apiTaskInProgress(userData, params)
        val userid = Prefs.with(requireActivity())?.getString(DataNames.USER_ID, "").toString()

        // A link that starts with a space has every space removed, including inner ones; a link
        // without a leading space keeps all of its spaces.
        var link: String = postDetail.link!!
         if (link.startsWith(" ")){
             link = link.replace(" ","")
        }

        // Joined with "&", so the link is expected to carry a query string already; the values are
        // concatenated without URL-encoding. Example: "x?a=1" with user U and id 7 gives
        // "x?a=1&aff_sub1=U&aff_sub2=7".
        val encodeUrl =  link +
                "&aff_sub1=$userid&aff_sub2=${postDetail._id}"

        Log.e("taskDetail",Gson().toJson(encodeUrl))

        requireActivity().openUrl(encodeUrl)
    }

    /**
     * The same navigation as onTasksClicked, but it passes a TaskOfferID with type "cptask".
     */
    override fun onCompletedTasksClicked(task: TaskOfferID) {
        val bundle = Bundle()
        val frag = TaskDetailFragment()
        bundle.putParcelable("taskData", task)
        bundle.putString("type", "cptask")

        frag.arguments = bundle
        (getActivity() as MainActivity).replaceFragment(frag)
    }

    /**
     * Does the same as onTaskButtonClicked for a completed offer: it sends the in-progress request
     * and builds the link in the same way from the offer's _id and link.
     */
    override fun onCompletedTaskButtonClicked(postDetail: TaskOfferID) {
        val params = HashMap<String, Any>()
        params["offer_id"] = postDetail._id.toString()
        viewModel.apiTaskInProgress(userData, params)
        val userid = Prefs.with(requireActivity())?.getString(DataNames.USER_ID, "").toString()

        var link: String = postDetail.link!!
        if (link.startsWith(" ")){
            link = link.replace(" ","")
        }

        val encodeUrl =  link +
                "&aff_sub1=$userid&aff_sub2=${postDetail._id}"

        Log.e("taskDetail",Gson().toJson(encodeUrl))

        requireActivity().openUrl(encodeUrl)
    }
}
