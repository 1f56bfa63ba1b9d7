/*
 * Base activity that sets its content view from getLayoutResId in onCreate and lazily borrows the
 * Kodein container from the application context, which must implement KodeinAware or first access
 * fails on the cast.
 */
package com.app.life_good.baseFiles.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.generic.kcontext

abstract class BaseActivity : AppCompatActivity(), KodeinAware {
    override val kodein: Kodein by lazy { (applicationContext as KodeinAware).kodein }
    override val kodeinContext: KodeinContext<*> = kcontext<AppCompatActivity>(this)

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
    }
}
