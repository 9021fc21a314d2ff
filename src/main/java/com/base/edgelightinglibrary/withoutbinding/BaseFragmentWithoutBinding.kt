/*
 * Base fragment that calls loadData once it has both resumed and created a view, and caches its
 * root view so later view creations reuse it. Three flags track whether data was loaded, whether
 * the fragment sits between onResume and onPause, and whether it has ever resumed. Every loading
 * path sets isDataLoaded, so the first-load branches run only once.
 */
package com.base.edgelightinglibrary.withoutbinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.handler.BaseFragmentHandler

abstract class BaseFragmentWithoutBinding<A : AppCompatActivity> : Fragment() {
    protected lateinit var mActivity: A

    private var rootView: View? = null

    private var isDataLoaded = false
    private var isVisibleToUser = false
    private var hasResumed = false

    protected val handler by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeSaHandler(mActivity, BaseFragmentHandler(this))
    }

    /**
     * Returns the attached activity; calling it before onAttach throws, because mActivity is
     * lateinit.
     */
    final override fun getContext(): Context {
        return mActivity
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If onResume has already run, data loads regardless of visibility; otherwise it loads
        // only while visible.
        if (hasResumed) {
            if (!isDataLoaded) {
                isDataLoaded = true
                loadData()
            }
        } else {
            if (isVisibleToUser && !isDataLoaded) {
                isDataLoaded = true
                loadData()
            }
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mActivity = context as A
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = createView()
        }
        // A reused root view must be detached from its previous parent
        rootView?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }

        }
        initView()
        // Once data has been loaded, each later onCreateView calls loadData again.
        if (isDataLoaded) {
            loadData()
        }
        return rootView
    }

    protected abstract fun createView(): View

    protected abstract fun initView()

    protected abstract fun loadData()

    final override fun onResume() {
        super.onResume()
        this.hasResumed = true
        this.isVisibleToUser = true

        // The first resume with a view present triggers the initial load.
        if (rootView != null && !isDataLoaded) {
            isDataLoaded = true
            loadData()
        }
    }

    final override fun onPause() {
        super.onPause()
        this.isVisibleToUser = false
    }

}
