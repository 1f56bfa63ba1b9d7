/*
 * Listener contract for taps on tasks, on completed-task entries and their buttons, and on
 * queries, passing the matching model or query string.
 */
package com.app.life_good.intefaces

import com.app.life_good.model.TaskModelData
import com.app.life_good.model.TaskOfferID

interface TasksCallbacks {
    fun onTasksClicked(task: TaskModelData)
    fun onTaskButtonClicked(postDetail: TaskModelData)
    fun onCompletedTasksClicked(postDetail: TaskOfferID)
    fun onCompletedTaskButtonClicked(postDetail: TaskOfferID)
    fun onQueryClicked(query: String)

}
