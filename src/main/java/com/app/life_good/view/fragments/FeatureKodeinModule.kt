/*
 * Registers the fragments feature's Kodein module, named "fragmentsModule", which only imports
 * presentationModule.
 */
package com.app.life_good.view.fragments

import com.app.life_good.features.KodeinModuleProvider
import org.kodein.di.Kodein

object FeatureKodeinModule: KodeinModuleProvider{

    const val FEATURE_NAME = "fragments"

    override val kodeinModule: Kodein.Module = Kodein.Module("${FEATURE_NAME}Module") {
        import(presentationModule)
    }

}
