/*
 * Holds a nullable list of TaskModelData entries under category, which is null by default.
 */
package com.app.life_good.model

data class TaskModel(

    var category: ArrayList<TaskModelData>? = null

)
