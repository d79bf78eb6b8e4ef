/*
 * Base activity that inflates the layout from getLayoutRes during onCreate through the initBaseUI
 * extension, and keeps any data binding until onDestroy unbinds it. Back presses go through the
 * dispatchBackPressEvent extension to onBackPressEvent, which subclasses override.
 * fragmentDelegate stays null until a subclass calls buildFragmentation. attachBaseContext swaps a
 * non-default system font scale for a default configuration.
 */
package com.sj.arch.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.sj.arch.app.fragmentation.AddTransactions
import com.sj.arch.app.fragmentation.FragmentAnimation
import com.sj.arch.app.fragmentation.FragmentDelegate
import com.sj.arch.app.fragmentation.FragmentDelegateImplV1
import com.sj.arch.app.fragmentation.FragmentTransactions

/**
 * Activity基类
 */
abstract class ActivityBase : AppCompatActivity() {

    abstract fun getLayoutRes(): Int

    /**
     * dataBinding
     */
    private var mViewDataBinding: ViewDataBinding? = null

    private var mFragmentDelegate: FragmentDelegate? = null

    var viewDataBinding: ViewDataBinding?
        get() = mViewDataBinding
        set(value) {
            mViewDataBinding = value
        }

    /**
     * Read by the status bar extensions; a subclass overrides this to return false to turn
     * immersive mode off.
     */
    open fun withImmersive(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    protected fun buildFragmentation(
        container: Int,
        fragmentTransactions: FragmentTransactions? = null,
        fragmentAnimation: FragmentAnimation? = null
    ) {
        // When no transactions are given, fragments go into the container view id through
        // AddTransactions.
        val transactions = if (fragmentTransactions == null) {
            AddTransactions(container)
        } else {
            fragmentTransactions
        }
        mFragmentDelegate = FragmentDelegateImplV1(transactions, fragmentAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        executeTransactions()
    }

    private fun executeTransactions() {
        initBaseUI(getLayoutRes())
    }

    /**
     * The AppCompatActivity back handling is not run here, so whatever onBackPressEvent does is
     * all that happens.
     */
    override fun onBackPressed() {
        dispatchBackPressEvent()
    }

    open fun onBackPressEvent() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mViewDataBinding?.unbind()
    }

    val fragmentDelegate: FragmentDelegate? get() = mFragmentDelegate

    override fun attachBaseContext(newBase: Context?) {
        val fontScaleConfiguration = newBase?.resources?.configuration
        // 当字体缩放比例有变化的时候，恢复默认字体缩放比例
        if (fontScaleConfiguration?.fontScale == 1.0f) {
            super.attachBaseContext(newBase)
        } else {
            val newConfiguration = Configuration()
            newConfiguration.setToDefaults()
            val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                newBase?.createConfigurationContext(newConfiguration)
            } else {
                newBase?.resources?.updateConfiguration(newConfiguration, newBase.resources?.displayMetrics)
                newBase
            }
            super.attachBaseContext(context)
        }
    }
}
