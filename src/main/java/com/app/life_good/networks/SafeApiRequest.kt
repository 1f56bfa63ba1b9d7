/*
 * Runs a suspending Retrofit call and turns its outcome into a Resource, which it sets on the
 * given LiveData and returns. A successful HTTP response becomes an error when the body says
 * success is false, and otherwise a success carrying the body's data and message. A failed
 * response takes its error text from the "message" field of the JSON error body. It falls back to
 * an unauthorized marker for 401, or to the HTTP reason phrase otherwise. The caller must be on
 * the main thread, because LiveData.setValue throws on other threads.
 */
package com.app.life_good.networks

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.DataNames
import com.app.life_good.model.ApiResponse

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

abstract class SafeApiRequest {

    suspend fun <T> apiRequest(data: MutableLiveData<Resource<T>>, call: suspend () -> Response<ApiResponse<T>>): MutableLiveData<Resource<T>> {

        val response = call()
        if (response.isSuccessful) {
            // A null body is not false, so it falls through to the success branch.
            if (response.body()?.success == false) {
                data.value = Resource.Error(response.body()?.message.toString(), Status.ERROR)
            } else {

                // With a null body, let yields null, so the LiveData value becomes null rather
                // than a Success.
                data.value = response.body()?.let { Resource.Success(it.data, it.message, Status.SUCCESS) }
            }
        }
        else {
            val error = response.errorBody()?.string()
            val message = StringBuilder()
            // When there is no error body, data keeps its previous value and is returned
            // unchanged.
            error?.let {
                try {
                    message.append(JSONObject(it).getString("message"))

                    data.value = Resource.Error(message.toString(), Status.ERROR)
                } catch (e: JSONException) {
                    message.append(it)
                    when (response.code()) {
                        401 -> {
                            data.value = Resource.Error(DataNames.UNAUTHORIZED, Status.ERROR)
                        }
                        else -> {
                            data.value = Resource.Error(response.message(), Status.ERROR)
                        }
                    }
                }

            }
        }
        return data
    }

}
