/*
 * Base activity whose final onCreate runs initViews, initData and bindListeners in that order
 * after the superclass setup. It also offers a lazily built, lifecycle-aware message handler.
 */
package com.base.edgelightinglibrary.withoutbinding

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.handler.BaseActivityHandler

abstract class BaseActivityWithoutBinding : AppCompatActivity() {
    protected val handler by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeSaHandler(this, BaseActivityHandler(this))
    }

    abstract fun initViews()

    abstract fun initData()

    abstract fun bindListeners()

    open fun onClickView(view: View) {

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
        bindListeners()
    }

    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        // On Android 10 only, back finishes through finishAfterTransition instead of the default
        // handling.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

}
