/*
 * Background WorkManager job that only writes a debug log line and reports success, so scheduling
 * it has no effect beyond that log entry.
 */
package com.app.life_good.networks

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorkerClass(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }
    companion object {
        private const  val TAG = "MyWorker"    }
}
