/*
 * A KodeinModuleProvider whose module, named activitiesModule, gets all its bindings by importing
 * presentationModule; FEATURE_NAME labels the feature.
 */
package com.app.life_good.view.activities

import com.app.life_good.features.KodeinModuleProvider

import org.kodein.di.Kodein

object FeatureKodeinModule : KodeinModuleProvider {
    const val FEATURE_NAME = "activities"

    override val kodeinModule = Kodein.Module("activitiesModule") {
        import(presentationModule)
    }
}
