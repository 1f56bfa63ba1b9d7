/*
 * Shows one task read from the fragment's arguments and sends the user to that task's offer link.
 * After the view is created, initiallize fills the header, description, image, button label and
 * points from a parcelable. The parcelable's class depends on the "type" argument. Click listeners
 * and view-model observers are attached after that. Pressing the register button asks the view
 * model to mark the offer in progress, then opens the task link with the user id and task id
 * appended. Both observed streams share one progress loader, which is shown on LOADING and
 * dismissed on success or error.
 */
package com.app.life_good.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.common.openUrl
import com.app.life_good.databinding.LayoutFragmentDetailBinding
import com.app.life_good.intefaces.TasksCallbacks
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.TaskModel
import com.app.life_good.model.TaskModelData
import com.app.life_good.model.TaskOfferID
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.viewmodel.TaskViewModel
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

class TaskDetailFragment  : BaseContainerFragment(), TasksCallbacks, View.OnClickListener {
    /**
     * Created in initiallize, which runs before observer, so LOADING updates always find it set.
     */
    lateinit var loader: KProgressHUD
    var userData: UserData? = null
    /**
     * Set from the task argument in initiallize and read only when the register button is clicked;
     * it stays empty if no known type was passed.
     */
    var task_link: String =""
    var type: String?= null
    var task_id: String=""
    var binding : LayoutFragmentDetailBinding? = null
    private val viewModel: TaskViewModel by instance()
    var myAccountData: ArrayList<MyAccountData>? = null
    var userdata_id : String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutFragmentDetailBinding.inflate(inflater,container,false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initiallize creates the loader and sets task_id and task_link before
        // the click handler and the observers can use them.
        initiallize()
        listener()
        observer()
    }

    fun initiallize() {
        requireView().findViewById<TextView>(R.id.tv_header_app_name).text = "Task Details"
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        userData = CommonClass.getLoggedUser(requireActivity())

        if (userData != null) {
            binding?.userData = userData
            println("data=---->> $userData")
            var prefs: Prefs? = Prefs.with(requireActivity()!!)
            println("user0---->> ${prefs?.getString(DataNames.USER_DATA, "")}")
        }
        // type chooses which parcelable class is read under the "taskData" key. Any other value
        // leaves the views unfilled and task_id and task_link empty.
        type = arguments?.getString("type")

        if(type == "task"){
            val data = arguments?.getParcelable<TaskModelData>("taskData")
            binding?.taskData= data
            // If the "taskData" argument is missing, the !! throws here.
            task_id= data!!._id.toString()
            task_link = data.link.toString()
            // Html.fromHtml turns the HTML markup in the description into styled text.
            binding?.desc?.text = Html.fromHtml(data.description)
            // The image URL is the upload base path plus the task's image file name. The binding
            // variable and the direct image load both use it.
            binding?.imageUrl = "http://www.tasks-server.example/uploads/admin/task/"+data!!.image
            val img ="http://www.tasks-server.example/uploads/admin/task/"+data!!.image
            val profileImage = requireView().findViewById<ImageView>(R.id.task_img)
            CommonClass.loadPlaceImage(profileImage,img)
            binding?.executePendingBindings()
            requireView().findViewById<TextView>(R.id.tv_header_app_name).text = data.name
            requireView().findViewById<Button>(R.id.btnRegister).text= data.button_name
            requireView().findViewById<TextView>(R.id.created_at).text = data.created_at
            requireView().findViewById<TextView>(R.id.user_coin).text = data.point.toString()
            // advertiser_id must be non-null, or the !! throws.
            requireView().findViewById<TextView>(R.id.adv_name).text = data.advertiser_id!!.name
        }else if(type=="cptask"){
            // The cptask branch fills the same views from a TaskOfferID, but it sets no taskData
            // binding and no advertiser name.
            val data = arguments?.getParcelable<TaskOfferID>("taskData")
                task_id= data!!._id.toString()
                task_link = data.link.toString()
                requireView().findViewById<TextView>(R.id.user_coin).text = data.point.toString()
                requireView().findViewById<TextView>(R.id.created_at).text = data.created_at
                binding?.desc?.text = Html.fromHtml(data.description)
                binding?.imageUrl = "http://www.tasks-server.example/uploads/admin/task/"+data.image
                val img ="http://www.tasks-server.example/uploads/admin/task/"+data.image
                val profileImage = requireView().findViewById<ImageView>(R.id.task_img)
                CommonClass.loadPlaceImage(profileImage,img)
                binding?.executePendingBindings()
                requireView().findViewById<TextView>(R.id.tv_header_app_name).text = data.name
                requireView().findViewById<Button>(R.id.btnRegister).text= data.button_name
            }
        }


    fun listener() {
        requireView().findViewById<TextView>(R.id.tv_header_app_name).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListener(this)
    }
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_header_app_name -> {
                requireActivity().onBackPressed()
            }
            R.id.btnRegister -> {
                val map = HashMap<String, Any>()
                map["offer_id"] = task_id
                // The in-progress request is sent before the link opens. Its result arrives later
                // through taskInprogressData.
                viewModel.apiTaskInProgress(userData,map)
                var prefs: Prefs? = Prefs.with(requireActivity()!!)
                // If prefs is null, the safe call yields null and toString turns it into the text
                // "null".
                var user_id  :String = prefs?.getString(DataNames.USER_ID, "").toString()
                var apiLink: String = task_link

                // A link is changed only if it starts with a space, and then every space in it is
                // removed. For example, " a b?x=1" becomes "ab?x=1".
                apiLink = if (apiLink.startsWith(" ")) {
                    apiLink.replace(" ", "")
                } else {
                    apiLink
                }
                // The parameters are joined with &, so the link should already hold a query
                // string. For example, user u1 and task t9 add "&aff_sub1=u1&aff_sub2=t9".
                apiLink += "&aff_sub1="+user_id+"&aff_sub2="+task_id

                Log.e("taskDetail", Gson().toJson(apiLink))

                openUrl(requireActivity(),apiLink)

            }
        }
    }


    private fun observer(){
        // The observers are bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed. Any code other than the three listed is ignored.
        viewModel.taskData?.observe(viewLifecycleOwner, {
            when( it.code) {
                Status.SUCCESS ->{successTaskDetailAction(it)}
                Status.ERROR ->{errorAction(it.message )}
                Status.LOADING ->{   loader.show()  }
                else ->{}
            }

        })
        viewModel.taskInprogressData?.observe(viewLifecycleOwner, {
            when( it.code) {
                Status.SUCCESS ->{successInprogress(it)}
                Status.ERROR ->{errorAction(it.message )}
                Status.LOADING ->{   loader.show()  }
                else ->{}
            }

        })
    }


    /**
     * Ends both the loader and the pull-to-refresh spinner when the task stream succeeds.
     */
    private fun successTaskDetailAction(it: Resource<TaskModel>) {
        loader.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
        if (it.data != null) {
            val  data = it.data
        }

    }

    /**
     * Dismisses the loader and logs the returned in-progress data as JSON.
     */
    private fun successInprogress(it: Resource<TaskModel>){
        loader.dismiss()
        if (it.data!= null) {
            if (it.data != null) {
                Log.e("abc", Gson().toJson(it.data))

            }
        }
    }
    /**
     * Both streams share this error handler. Because msg is force-unwrapped, a null message throws
     * instead of showing a toast.
     */
    private fun errorAction(msg: String?) {
        loader.dismiss()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
        CommonClass.showToast(msg!!,requireActivity())
    }

    override fun onTasksClicked(task: TaskModelData) {
        TODO("Not yet implemented")
    }

    override fun onQueryClicked(query: String) {
        TODO("Not yet implemented")
    }

    override fun onTaskButtonClicked(postDetail: TaskModelData) {
        TODO("Not yet implemented")
    }

    override fun onCompletedTasksClicked(postDetail: TaskOfferID) {
        TODO("Not yet implemented")
    }

    override fun onCompletedTaskButtonClicked(postDetail: TaskOfferID) {
        TODO("Not yet implemented")
    }

    /**
     * Gives the base class the same layout that onCreateView inflates through data binding.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.layout_fragment_detail
    }
}
