/*
 * Gathers the kodeinModule of each listed provider, activities first and then fragments, into one
 * list of Kodein modules.
 */
package com.app.life_good.features

import org.kodein.di.Kodein
import com.app.life_good.view.activities.FeatureKodeinModule as ActivitiesFeature
import com.app.life_good.view.fragments.FeatureKodeinModule as FragmentsFeature

object FeatureManager {
    private val providers: List<KodeinModuleProvider> = listOf(ActivitiesFeature, FragmentsFeature)

    fun getKodeinModules(): List<Kodein.Module> = providers.map { it.kodeinModule }
}
