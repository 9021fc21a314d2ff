/*
 * Hosts a two-tab device information screen: a status tab and a hardware tab, shown in one
 * container under a MagicIndicator tab strip. onCreate builds the fragment list and the navigator,
 * then shows the first fragment. Fragments are added once, tagged by class name, and later
 * switched by hiding and showing rather than replacing. The hardware fragment asks for the camera
 * permission through this activity, and onActivityResult makes it reload its camera details once
 * that permission has been granted.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActDeviceInfoBinding
import app.deviceinfo.TabClickListener
import app.device.DisplayUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.ui.setOnClickAction
import app.ui2.TabIndicatorView
import app.ui2.TypefaceTextView

class DeviceInfoActivity : BaseActivity() {

    companion object {
        /**
         * Index into both fragments and titles; 0 selects the status tab at startup.
         */
        const val INITIAL_INDEX = 0
    }

    val binding by lazy { ActDeviceInfoBinding.inflate(layoutInflater) }
    var currentIndex = INITIAL_INDEX
    /**
     * The fragment shown last, which showFragment hides before showing the next one; null until
     * the first call.
     */
    private var currentFragment: Fragment? = null
    /**
     * Kept in the same order as titles, so tab index 0 is status and 1 is hardware.
     */
    val fragments = arrayListOf<Fragment>()
    private val titles by lazy {
        arrayListOf(getString(R.string.status_info), getString(R.string.hardware_info))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the camera details once the camera permission is granted
        if (requestCode == 1124 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            hardwareFragment.loadCameraInfo()
        }
    }

    /**
     * Reuses a fragment restored under its class-name tag, the same tag showFragment adds it with,
     * so onActivityResult and the visible tab act on one instance; a new fragment is made only
     * when none is found.
     */
    val hardwareFragment by lazy {
        supportFragmentManager.findFragmentByTag(HardwareInfoFragment::class.java.name) as? HardwareInfoFragment
            ?: HardwareInfoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickAction {
            onBackPressed()
        }
        fragments.clear()
        fragments.add(StatusInfoFragment())
        fragments.add(hardwareFragment)

        val indicator = binding.indicator
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tab widths come from each title view, and a minWidth of half the
        // screen makes the two titles span it.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // Returns null when the context is null, leaving the strip without an indicator
                // line.
                val view = context?.let {
                    TabIndicatorView(it).apply {
                        setColors(Color.parseColor("#3B6BE8"))
                        // MODE_EXACTLY with a fixed lineWidth of 168dp keeps the line at that
                        // width instead of following the title text.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = DisplayUtil.dpToPx(1.33f).toFloat()
                        lineWidth = DisplayUtil.dpToPx(168f).toFloat()
                    }
                }
                return view
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TypefaceTextView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.minWidth = DisplayUtil.getScreenWidth() / 2
                val typeface = ResourcesCompat.getFont(context, R.font.outfit_regular)
                simplePagerTitleView.selectTypeFace = typeface
                // Both states use the same font, so only the color change marks the selected tab.
                simplePagerTitleView.normalTypeFace = simplePagerTitleView.selectTypeFace
                val normalColor = Color.parseColor("#091521")
                simplePagerTitleView.normalColor = normalColor
                val selectedColor = Color.parseColor("#3B6BE8")
                simplePagerTitleView.selectedColor = selectedColor
                // Each title gets a TabClickListener built with its own index and this activity.
                simplePagerTitleView.setOnClickListener(TabClickListener(index, this@DeviceInfoActivity))
                return simplePagerTitleView
            }
            override fun getTitleWeight(): Float {
                return 0.5f
            }
        }
        indicator.navigator = commonNavigator

        showFragment(fragments[INITIAL_INDEX])
    }

    /**
     * Hides the current fragment, then looks the target up by its class name, so at most one
     * fragment per class is added. A fragment already added is shown again; otherwise the given
     * instance is added under that tag.
     */
    fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        var mFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(fragment.javaClass.name)
        if (mFragment != null) {
            ft.show(mFragment)
            currentFragment = mFragment
        }
        if (mFragment == null) {
            mFragment = fragment
            ft.add(R.id.fl, mFragment, mFragment.javaClass.name)
            currentFragment = mFragment
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost of the change being lost if the activity is restored.
        ft.commitAllowingStateLoss()
    }



}
