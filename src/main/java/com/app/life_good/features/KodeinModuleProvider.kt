/*
 * Contract for classes that expose a Kodein dependency-injection module.
 */
package com.app.life_good.features

import org.kodein.di.Kodein

interface KodeinModuleProvider {

    val kodeinModule: Kodein.Module
}
