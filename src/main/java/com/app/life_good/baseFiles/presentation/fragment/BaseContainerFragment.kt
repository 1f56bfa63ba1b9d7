/*
 * Base fragment that inflates the view named by getLayoutResourceId and lazily borrows the Kodein
 * container from the application context, scoping lookups to this fragment.
 */
package com.app.life_good.baseFiles.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.generic.kcontext

abstract class BaseContainerFragment : Fragment(), KodeinAware {
    /**
     * Lazy, so requireContext runs on first use; reading kodein before the fragment is attached
     * throws.
     */
    override val kodein: Kodein by lazy { (requireContext().applicationContext as KodeinAware).kodein }
    override val kodeinContext: KodeinContext<*> = kcontext<Fragment>(this)

    abstract fun getLayoutResourceId(): Int

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResourceId(), container, false)
}
