/*
 * Shows task rows through data binding: each row gets the task's name, points, date, HTML
 * description and an image loaded from the task's image name, and its button label is replaced by
 * the status of any completed entry for that task. Taps on the row and on the button go to the
 * callback with the task. categoryList is what is drawn and searchableList is the full set.
 * getFilter narrows categoryList to tasks whose name contains the query, and addList puts the full
 * list back before refilling it. Filtering reads searchableList, so tasks must be added through
 * addList before a query can match anything.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.common.CommonClass
import com.app.life_good.databinding.AdapterTaskLayoutBinding
import com.app.life_good.intefaces.TasksCallbacks
import com.app.life_good.model.TaskModelData

class TodayyTasksAdapter(var callback: TasksCallbacks, var context: Context) : RecyclerView.Adapter<TodayyTasksAdapter.ViewHolder?>(),
    Filterable {
    /**
     * The list the rows are drawn from: getItemCount and onBindViewHolder read it, and it is
     * either the same object as searchableList or a filtered copy set by publishResults.
     */
    private var categoryList: ArrayList<TaskModelData> = ArrayList()
    /**
     * Starts as the same list object as categoryList; addList shows it again and changes it in
     * place, so its changes always show through it.
     */
    var  searchableList = categoryList
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder  =
        ViewHolder(AdapterTaskLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))



    /**
     * Counts only the rows now shown, so after a filter it is the number of matches, not the
     * number of all tasks.
     */
    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]

       holder.binding?.taskData = postDetail
        // Sets the default label first; since holders are reused, a row with no matching completed
        // entry would otherwise keep the status of the task it showed before.
        holder.binding?.buttonName?.text = postDetail.button_name
        holder.binding?.imageUrl = "http://www.appsite.example/uploads/admin/task/"+postDetail.image
        // Built by appending the task's image name to the fixed upload path, so an image named
        // a.png gives a URL ending in /task/a.png.
        val imageUrl = "http://www.appsite.example/uploads/admin/task/"+postDetail.image
        holder.binding?.desc?.text  = Html.fromHtml(postDetail.description)
        holder.binding?.taskName!!.text = postDetail.name.toString()
        holder.binding?.taskPoint!!.text = postDetail.point.toString()
        holder.binding?.createdAt!!.text = postDetail.created_at.toString()

        CommonClass.loadImage(holder.binding?.ivImg!!, imageUrl)

        // a completed entry for this task replaces the button label with its status
        postDetail.completedtask.let {
            if (it != null) {

               if (it.isNotEmpty()){
                   // The loop does not stop at the first match, so the last matching entry wins:
                   // two matching entries with statuses pending and then done leave the label as
                   // done.
                   for (i in it.indices){
                       val offerId = it[i].offer_id
                       val status = it[i].status
                       if (offerId!! == postDetail._id){
                           holder.binding?.buttonName?.text = status
                       }
                   }
               }
            }
        }


        // Applies the bound variables now rather than on the next frame, so the reused row shows
        // this task at once.
        holder.binding?.executePendingBindings()

        // Listeners are set again on each bind so that a reused holder reports the task it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            callback.onTasksClicked(postDetail)
        }

        holder.binding?.buttonName?.setOnClickListener {
            callback.onTaskButtonClicked(postDetail)
       }



    }



    class ViewHolder(binding: AdapterTaskLayoutBinding?)  :
        RecyclerView.ViewHolder(binding!!.root) {
        var binding: AdapterTaskLayoutBinding? = binding

    }

    /**
     * Shows the full list again and replaces its contents in place rather than assigning a new
     * list.
     */
    fun addList(list: ArrayList<TaskModelData>) {
        // Dropping any filtered copy first means that if a filter showed 2 of 10 tasks, adding 5
        // leaves both lists holding those same 5.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this on a worker thread and passes its result to
             * publishResults on the main thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<TaskModelData>
                // A null or blank query returns the full list object itself, not a copy, so
                // publishing it makes categoryList and searchableList one object again.
                if(constraint== null || constraint.isBlank()){
                    shownList =  searchableList

                }  else{
                    val filtered = ArrayList<TaskModelData>()
                    // Lowercased and stripped of leading and trailing characters up to the space
                    // code, so a query of " Run " matches a name containing "run".
                    val queryStr = constraint.toString().toLowerCase().trim { it <= ' ' }

                    var i = 0
                    // Each non-blank query filters the full searchableList, so a broader query
                    // brings back what a narrower one hid.
                    while (i < searchableList.size) {
                        
                        // A task with a null name never matches.
                        if(searchableList[i].name?.toLowerCase()?.contains(queryStr) == true)
                            filtered.add(searchableList[i])
                        i++ }

                    shownList = filtered
                }
                val results = FilterResults()

                results.values = shownList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Whatever performFiltering returned becomes the shown list; a filtered copy stays
                // shown until addList runs or a blank query is filtered.
                categoryList = results?.values as ArrayList<TaskModelData>
                notifyDataSetChanged()
            }

        }
    }
}
