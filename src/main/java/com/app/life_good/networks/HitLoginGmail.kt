/*
 * Forwards the post data to api.logInGmail as a suspending call and returns its result.
 */
package com.app.life_good.networks

import com.app.life_good.model.PostData

suspend fun hitLoginGmail(api: Api,userData: PostData) = api.logInGmail(userData)
