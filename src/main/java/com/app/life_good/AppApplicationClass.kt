/*
 * Records itself as a static instance, sets up scroll options and a shared Picasso at startup, and
 * lazily assembles the Kodein container; logoutMe clears any logged user and reopens login.
 */
package com.app.life_good

import android.app.Application
import android.content.Intent
import com.app.life_good.common.CommonClass
import com.app.life_good.discreteScrollView.DiscreteScrollViewOptions
import com.app.life_good.features.FeatureManager
import com.app.life_good.view.activities.LoginActivity
import com.squareup.picasso.Picasso
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule

class AppApplicationClass : Application(),KodeinAware {

    override fun onCreate() {
        super.onCreate()
         instance = this
          DiscreteScrollViewOptions.init(this)
          // Setting the Picasso singleton throws if one is already set; the spare instance is then
          // shut down.
          Picasso.Builder(this).build().let { p -> runCatching { Picasso.setSingletonInstance(p) }.onFailure { p.shutdown() } }
    }

    companion object {

        private var instance: AppApplicationClass? = null

        fun getInstance(): AppApplicationClass? = instance
    }


    override val kodein = Kodein.lazy {
        import(androidXModule(this@AppApplicationClass))
        import(appModule)
        importAll(FeatureManager.getKodeinModules())

    }

    fun logoutMe(){
        if (CommonClass.getLoggedUser(this) != null) {
            CommonClass.logout(this)
        }
        // NEW_TASK is required when launching from this non-Activity context; CLEAR_TASK drops
        // existing activities so back cannot return to them.
        val intent: Intent = Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


}
