/*
 * Loads tasks, categories, home data and account data through the repository and publishes each
 * result to observers as a Resource on a MediatorLiveData. Each request method first creates a
 * fresh MutableLiveData holding Loading and adds it as a source of the matching mediator. It then
 * launches a coroutine in viewModelScope and adds the LiveData returned by the repository as a
 * further source. If the repository call throws NoInternetException, a new MutableLiveData holding
 * an Error with the exception message is added instead. The job field keeps only the most recently
 * launched coroutine, and onCleared cancels it.
 */
package com.app.life_good.viewmodel

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.life_good.common.NoInternetException
import com.app.life_good.model.CategoryPost
import com.app.life_good.model.CategoryType
import com.app.life_good.model.HomeData
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.TaskModel
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Respository
import com.app.life_good.networks.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TaskViewModel(val repository: Respository) : ViewModel() {

    /**
     * Local LiveData for apiGetCatDetail; it is replaced on every call, first to hold Loading and
     * then, on NoInternetException, to hold the Error.
     */
    var combine: MutableLiveData<Resource<ArrayList<HomeData>>>? = null
    /**
     * Shared by apiGetTodayTasks, apiGetMyTodayTasks, apiStoresData and apiTaskInProgress, so each
     * call overwrites the reference left by whichever of them ran last.
     */
    var task: MutableLiveData<Resource<TaskModel>>? = null
    var account: MutableLiveData<Resource<ArrayList<MyAccountData>>>? = null
    var category: MutableLiveData<Resource<CategoryPost>>? = null

    /**
     * Each request method overwrites this, so it refers only to the latest launched coroutine.
     */
    var job: Job? = null


    /**
     * Observed result for apiGetTodayTasks, apiGetMyTodayTasks and apiStoresData, so whichever of
     * these ran last decides the value observers see.
     */
    var taskData = MediatorLiveData<Resource<TaskModel>>()


    /**
     * Fed only by apiTaskInProgress, which keeps its result apart from taskData even though it
     * reuses the task field.
     */
    var taskInprogressData = MediatorLiveData<Resource<TaskModel>>()

    var categoryData = MediatorLiveData<Resource<CategoryPost>>()

    /**
     * Carries the home list built by apiGetCatDetail.
     */
    var combineData = MediatorLiveData<Resource<ArrayList<HomeData>>>()

    /**
     * Fed only by getMyAccount.
     */
    var accountData = MediatorLiveData<Resource<ArrayList<MyAccountData>>>()


    /**
     * Publishes Loading at once, then either the repository's LiveData for the category detail or
     * an Error when there is no connection.
     */
    fun apiGetCatDetail(userData: UserData?, catPost: CategoryType) {
        val header = HashMap<String, String>()


        // Falls back to an empty string when userData or its token is null, so the "token" key is
        // always present in the header.
        header["token"] = userData?.token ?: ""
        combine = MutableLiveData<Resource<ArrayList<HomeData>>>()
        // Setting value directly means this must run on the main thread; the Loading state is in
        // place before the source is attached.
        combine?.value = Resource.Loading(Status.LOADING)
        // When a source that already holds a value is added to an active mediator, its observer
        // fires right away, so observers see Loading before any network result.
        combineData.addSource(combine!!, object :
            Observer<Resource<ArrayList<HomeData>>> {

            override fun onChanged(response: Resource<ArrayList<HomeData>>?) {

                combineData.value = response

            }
        })


        // viewModelScope runs on the main dispatcher, so addSource and value assignments inside
        // the coroutine are allowed.
        job = viewModelScope.launch {
            try {

                // The repository call runs before addSource; if it throws NoInternetException, no
                // source is added here and control passes to the catch.
                combineData.addSource(repository.apiGetCatDetail(header, catPost), object :
                    Observer<Resource<ArrayList<HomeData>>> {

                    override fun onChanged(response: Resource<ArrayList<HomeData>>?) {

                        combineData.value = response

                    }

                })
            } catch (e: NoInternetException) {

                // A new LiveData is created rather than reusing the Loading one, and it is added
                // as its own source below.
                combine = MutableLiveData<Resource<ArrayList<HomeData>>>()
                if (combine != null) {
                    combine!!.value = Resource.Error(e.message!!, Status.ERROR)

                }
                combineData.addSource(combine!!, object :
                    Observer<Resource<ArrayList<HomeData>>> {

                    override fun onChanged(response: Resource<ArrayList<HomeData>>?) {

                        combineData.value = response

                    }

                })
            } //end catch

        }


    }

    /**
     * Same Loading, repository, Error-on-no-internet sequence as apiGetCatDetail, but the result
     * is a CategoryPost delivered through categoryData.
     */
    fun apiGetSubCat(userData: UserData?, catPost: CategoryType) {
        val header = HashMap<String, String>()


        header["token"] = userData?.token ?: ""
        category = MutableLiveData<Resource<CategoryPost>>()
        category?.value = Resource.Loading(Status.LOADING)
        categoryData.addSource(category!!, object : Observer<Resource<CategoryPost>> {

            override fun onChanged(response: Resource<CategoryPost>?) {

                categoryData.value = response

            }
        })


        job = viewModelScope.launch {
            try {

                // The repository's returned LiveData becomes a second source, so later emissions
                // from it replace the Loading value in categoryData.
                categoryData.addSource(repository.apiGetSubCat(header, catPost), object :
                    Observer<Resource<CategoryPost>> {

                    override fun onChanged(response: Resource<CategoryPost>?) {

                        categoryData.value = response

                    }

                })
            } catch (e: NoInternetException) {

                // Only NoInternetException is caught; any other exception escapes the coroutine.
                category = MutableLiveData<Resource<CategoryPost>>()
                if (category != null) {
                    category!!.value = Resource.Error(e.message!!, Status.ERROR)

                }
                categoryData.addSource(category!!, object : Observer<Resource<CategoryPost>> {

                    override fun onChanged(response: Resource<CategoryPost>?) {

                        categoryData.value = response

                    }

                })
            } //end catch

        }


    }


    /**
     * Builds the token header the same way and routes the repository's task list into taskData.
     */
    fun apiGetTodayTasks(userData: UserData?) {
        val header = HashMap<String, String>()


        header["token"] = userData?.token ?: ""
        task = MutableLiveData<Resource<TaskModel>>()
        task?.value = Resource.Loading(Status.LOADING)
        taskData.addSource(task!!, object : Observer<Resource<TaskModel>> {

            override fun onChanged(response: Resource<TaskModel>?) {

                taskData.value = response

            }
        })


        job = viewModelScope.launch {
            try {

                // Any value emitted by this repository LiveData overwrites whatever taskData held,
                // including a result from another method that also feeds taskData.
                taskData.addSource(repository.apiGetTasksData(header), object :
                    Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskData.value = response

                    }

                })
            } catch (e: NoInternetException) {

                task = MutableLiveData<Resource<TaskModel>>()
                if (task != null) {
                    task!!.value = Resource.Error(e.message!!, Status.ERROR)

                }
                taskData.addSource(task!!, object : Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskData.value = response

                    }
                })
            } //end catch

        }


    }

    /**
     * Unlike the other request methods, the caller supplies the full header map and no token is
     * read here.
     */
    fun getMyAccount(header: HashMap<String, String>) {
        account = MutableLiveData<Resource<ArrayList<MyAccountData>>>()
        account?.value = Resource.Loading(Status.LOADING)
        accountData.addSource(account!!, object : Observer<Resource<ArrayList<MyAccountData>>> {

            override fun onChanged(response: Resource<ArrayList<MyAccountData>>?) {

                accountData.value = response

            }
        })

        job = viewModelScope.launch {
            try {

                // The first matching catch handles the failure, so NoInternetException goes to the
                // next block and every other Exception goes to the last one.
                accountData.addSource(repository.getMyAccount(header), object :
                    Observer<Resource<ArrayList<MyAccountData>>> {

                    override fun onChanged(response: Resource<ArrayList<MyAccountData>>?) {

                        accountData.value = response

                    }

                })
            } catch (e: NoInternetException) {
                // For a missing connection the Error text is the exception message, taken with !!
                // so it must be non-null.
                account = MutableLiveData<Resource<ArrayList<MyAccountData>>>()

                if (account != null) {
                    account!!.value = Resource.Error(e.message!!, Status.ERROR)

                }
                accountData.addSource(
                    account!!,
                    object : Observer<Resource<ArrayList<MyAccountData>>> {

                        override fun onChanged(response: Resource<ArrayList<MyAccountData>>?) {

                            accountData.value = response

                        }

                    })
            } //end catch

            catch (e: Exception) {
                // Exceptions other than NoInternetException reach accountData as an Error too, so
                // it does not stay at Loading.
                Log.e("ex", "" + e.message)
                account = MutableLiveData<Resource<ArrayList<MyAccountData>>>()
                // message.toString() turns a null message into the text "null" instead of
                // throwing.
                account!!.value = Resource.Error(e.message.toString(), Status.ERROR)
                // Same forwarding as the other sources, written as a lambda observer.
                accountData.addSource(account!!) { accountData.value = it }
            }
        }
    }


    /**
     * Sends the map as the request data; the result goes to taskInprogressData even though the
     * Loading holder is stored in the shared task field.
     */
    fun apiTaskInProgress(userData: UserData?, map: HashMap<String, Any>) {
        val header = HashMap<String, String>()

        header["token"] = userData?.token ?: ""
        // Overwrites task, so a later error path in another method replaces this reference too;
        // the Loading source already added stays attached to taskInprogressData.
        task = MutableLiveData<Resource<TaskModel>>()
        task?.value = Resource.Loading(Status.LOADING)
        taskInprogressData.addSource(task!!, object : Observer<Resource<TaskModel>> {

            override fun onChanged(response: Resource<TaskModel>?) {

                taskInprogressData.value = response

            }
        })


        job = viewModelScope.launch {
            try {

                // Both header and map are passed to the repository, which returns the LiveData
                // that drives taskInprogressData.
                taskInprogressData.addSource(repository.apiTaskInProgress(header, map), object :
                    Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskInprogressData.value = response

                    }

                })
            } catch (e: NoInternetException) {

                task = MutableLiveData<Resource<TaskModel>>()
                if (task != null) {
                    task!!.value = Resource.Error(e.message!!, Status.ERROR)

                }
                taskInprogressData.addSource(task!!, object : Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskInprogressData.value = response

                    }
                })
            } //end catch

        }


    }

    /**
     * Like apiGetTodayTasks but calls apiGetMyTodayTasks on the repository; both publish into
     * taskData.
     */
    fun apiGetMyTodayTasks(userData: UserData?) {
        val header = HashMap<String, String>()


        header["token"] = userData?.token ?: ""
        task = MutableLiveData<Resource<TaskModel>>()
        task?.value = Resource.Loading(Status.LOADING)
        taskData.addSource(task!!, object : Observer<Resource<TaskModel>> {

            override fun onChanged(response: Resource<TaskModel>?) {

                taskData.value = response

            }
        })


        job = viewModelScope.launch {
            try {

                // A repository call that throws NoInternetException leaves taskData at Loading
                // until the catch adds the Error source.
                taskData.addSource(repository.apiGetMyTodayTasks(header), object :
                    Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskData.value = response

                    }

                })
            } catch (e: NoInternetException) {

                task = MutableLiveData<Resource<TaskModel>>()
                if (task != null) {
                    task!!.value = Resource.Error(e.message!!, Status.ERROR)

                }
                taskData.addSource(task!!, object : Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskData.value = response

                    }
                })
            } //end catch

        }


    }


    /**
     * No token header is built; the CategoryPost is passed to the repository as is, and the
     * TaskModel response is published through taskData.
     */
    fun apiStoresData(data: CategoryPost) {
        task = MutableLiveData<Resource<TaskModel>>()
        task?.value = Resource.Loading(Status.LOADING)
        taskData.addSource(task!!, object : Observer<Resource<TaskModel>> {

            override fun onChanged(response: Resource<TaskModel>?) {

                taskData.value = response

            }
        })


        job = viewModelScope.launch {
            try {

                // The returned LiveData joins the other taskData sources, so its emissions compete
                // with those of the two today-task methods.
                taskData.addSource(repository.apiStoresData(data), object :
                    Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskData.value = response

                    }

                })
            } catch (e: NoInternetException) {

                // The Error holder replaces the task reference set at the start of this call.
                task = MutableLiveData<Resource<TaskModel>>()
                if (task != null) {
                    task!!.value = Resource.Error(e.message!!, Status.ERROR)

                }
                taskData.addSource(task!!, object : Observer<Resource<TaskModel>> {

                    override fun onChanged(response: Resource<TaskModel>?) {

                        taskData.value = response

                    }
                })
            } //end catch

        }
    }


    /**
     * viewModelScope is cancelled by the framework when the ViewModel is cleared; this explicit
     * cancel reaches only the latest job.
     */
    override fun onCleared() {
        super.onCleared()
        if (job != null) {
            job?.cancel()

        }
    }
}
