/*
 * Runs the screen where the user edits an edge-lighting theme on a live MarqueeCircleView preview.
 * The screen covers border style, border colors, direction, speed and width, the screen outline
 * (full, water drop, notch, circular or capsule hole) and the hole position. Seek-bar moves only
 * restyle the preview in onProgressChanged, and onSelectEnd writes the view's resulting value to
 * EdgeSettingsWriter when the drag ends. Radio, icon and joystick handlers do the same: they
 * update the view and then persist. The confirm button runs save, which checks overlay and phone
 * permissions before storing an ELColorGroup either as a new group or over the one named by the
 * "CustomizeColorGroupId" intent extra.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import app.dao.ColorGroupToMarqueeConfig
import app.dao.SaveOrUpdateColorGroup
import app.dao.ColorGroupNullableCallback
import app.dao.ColorGroupRepository
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import app.dao.EdgeSettingKey
import app.dao.EdgeSettings
import app.dao.EdgeSettingsWriter
import app.device.DisplayUtil
import app.dialog.ElPreviewDialog
import app.dialog.ReadCallLogPermissionDialog
import app.preview.ColorGroupSaveCallback
import app.preview.EdgeShapeRadioListener
import app.preview.FinishActivityOnError
import app.preview.EditEdgeLightingCheckListener
import app.preview.OverlayPermissionRequest
import app.preview.SaveColorGroupAction
import app.ui.setOnClickAction
import app.ui.setVisible
import joystick.OnMovingListener
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleView
import com.gyf.immersionbar.ImmersionBar
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActEdgeLightingEditBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.OverlayPermissionUtil
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import com.syvetor.mobile.number.locationfinder.callerid.view.MySeekBarView
import kotlin.jvm.internal.Ref
import analytics.EventTracker
import app.dialog.ColorPickerDialog
import app.ui.ActivityViewBinding

class EditEdgeLightingActi : BaseActivity(), MySeekBarView.OnProgressSelectListener {

    /**
     * View binding for the layout; every handler below reads and writes the preview through
     * binding.edgeLighting.
     */
    val binding: ActEdgeLightingEditBinding by ActivityViewBinding(ActEdgeLightingEditBinding::class.java)
    /**
     * The maxima are lazy because an Activity's resources cannot be read from property
     * initializers that run during construction; each one is read on first use. Each is the value
     * a seek bar reaches at progress 100.
     */
    private val borderSpeedMax by lazy { resources.getInteger(R.integer.EL_borderSpeedMax) }
    private val borderWidthMax by lazy { resources.getDimension(R.dimen.EL_borderWidthMax) }
    private val widthOffset = DisplayUtil.dpToPx(2f)
    private val screenTopRadiusMax by lazy { resources.getDimension(R.dimen.EL_ScreenTopRadiusMax) }
    private val screenBottomRadiusMax by lazy { resources.getDimension(R.dimen.EL_screenBottomRadiusMax) }

    /**
     * Reads the same dimension as topWidthMax, so the water-drop and notch width sliders share one
     * scale.
     */
    val waterTopWidthMax by lazy { resources.getDimension(R.dimen.EL_widthNotchMax) }

    val topWidthMax by lazy { resources.getDimension(R.dimen.EL_widthNotchMax) }

    private val heightWaterDropAndNotchMax by lazy { resources.getDimension(R.dimen.EL_heightWaterDropAndNotchMax) }
    private val topRadiusWaterDropAndNotchMax by lazy { resources.getDimension(R.dimen.EL_topRadiusWaterDropAndNotchMax) }
    private val bottomRadiusWaterDropAndNotchMax by lazy { resources.getDimension(R.dimen.EL_bottomRadiusWaterDropAndNotchMax) }
    val notchBottomWidthMax by lazy { resources.getDimension(R.dimen.EL_notchBottomWidthMax) }
    private val holeHeightMax by lazy { resources.getDimension(R.dimen.EL_holeHeightMax) }
    private val holeWidthMax by lazy { resources.getDimension(R.dimen.EL_holeWidthMax) }

    /**
     * Stays at -1 until the load chain in onCreate copies the intent extra in. saveWithPermissions
     * takes any negative value to mean "create a new group" and any other value to mean "edit that
     * stored group".
     */
    private var customizeColorGroupId = -1L
    /**
     * Factor applied to the border width while a shape icon is drawn instead of a plain line. For
     * example, a line width of 14 px becomes 23.8 px with an icon, and dividing by the factor
     * restores 14.
     */
    private val shapeIconScale = 1.7f

    /**
     * 边框在线条和图案之间切换
     */
    private var shapeIconChanged = false
    /**
     * Index of the chosen border style, where 0 is the plain line and 1..11 are icons. It is
     * copied into the saved ELColorGroup.
     */
    var shapeIndex: Int = 0

    lateinit var colorAdapter: ColorsAdapter
    private lateinit var borderStyleAdapter: ELAdapter
    private var permissionDialog: ReadCallLogPermissionDialog? = null
    private var screenHeight: Float = 0f

    // The seek bars run 0..100, so one step is a hundredth of each maximum.
    val speedStep get() = borderSpeedMax / 100f
    /**
     * The width slider's real value starts at widthOffset, not 0, so progress 0 still draws a
     * visible border.
     */
    val widthStep get() = borderWidthMax / 100f
    val widthProgressStart get() = widthOffset.toFloat()
    val bottomRadiusStep get() = screenBottomRadiusMax / 100f
    val topRadiusStep get() = screenTopRadiusMax / 100f
    val holeWidthStep get() = holeWidthMax / 100f
    /**
     * Uses the same hole-height maximum as holeHeightValue, which serves both the circle size and
     * the capsule height sliders.
     */
    fun holeStep() = holeHeightValue() / 100f

    /** Brings the border-style list's selection to the edited group's shape. */
    fun showDialog() {
        // lastSelectedPosition is reset as well, so the next style tap compares against the
        // group's real shape when deciding whether to rescale the width.
        borderStyleAdapter.lastSelectedPosition = shapeIndex
        borderStyleAdapter.selectedPosition = shapeIndex
        borderStyleAdapter.notifyDataSetChanged()
    }
    /**
     * Full display width in pixels, set in onCreate; the joystick divides its pixel steps by it.
     */
    private var screenWidth: Float = 0f

    /**
     * Order matters here: the radio listeners are attached before the stored shape is checked, so
     * RadioGroup.check fires them and the preview takes the saved shape during setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()

        // Runs on every border-style tap with the tapped index. It logs the choice, swaps the
        // preview's icon and persists the width under the key for line or icon mode.
        borderStyleAdapter = ELAdapter(shapeIndex) { index ->
            EventTracker.logEvent("theme_operate_page_click", "border_change")
            when (index) {
                0 -> EventTracker.logEvent("theme_border_style_click", "line")
                1 -> EventTracker.logEvent("theme_border_style_click", "love")
                2 -> EventTracker.logEvent("theme_border_style_click", "face_love")
                3 -> EventTracker.logEvent("theme_border_style_click", "face_smile")
                4 -> EventTracker.logEvent("theme_border_style_click", "cat")
                5 -> EventTracker.logEvent("theme_border_style_click", "dog")
                6 -> EventTracker.logEvent("theme_border_style_click", "butterfly")
                7 -> EventTracker.logEvent("theme_border_style_click", "star")
                8 -> EventTracker.logEvent("theme_border_style_click", "moon")
                9 -> EventTracker.logEvent("theme_border_style_click", "lightning")
                10 -> EventTracker.logEvent("theme_border_style_click", "X")
                11 -> EventTracker.logEvent("theme_border_style_click", "KISS")
            }

            // True only when the tap crosses between the line (0) and any icon. Going from style 3
            // to style 5 leaves the width alone, so the 1.7 factor is applied or removed exactly
            // once per crossing.
            shapeIconChanged = (index != 0 && borderStyleAdapter.lastSelectedPosition == 0)
                            || (index == 0 && borderStyleAdapter.lastSelectedPosition != 0)
            /**
             * 预防意外的结果
             */
            if (index > -1 && index < 12) {
                // Indexes outside 0..11 are filtered above, because selectedIconRes is indexed
                // directly. If the drawable resolves to null, nothing changes, not even
                // shapeIndex.
                ContextCompat.getDrawable(
                    applicationContext, ELAdapter.selectedIconRes[index]
                )?.let { drawable ->
                    shapeIndex = index
                    if (index == 0) {
                        // The explicit Bitmap? cast selects the bitmap overload of setShapeIcon so
                        // null can clear the icon.
                        binding.edgeLighting.setShapeIcon(null as Bitmap?)
                        if (shapeIconChanged) {
                            // Leaving icon mode divides the scale back out, for example 23.8 / 1.7
                            // = 14.
                            binding.edgeLighting.borderWidth /= shapeIconScale
                        }
                        // Line and icon widths go to separate keys, BorderWidth and
                        // ShapeBorderWidth, so each mode keeps its own width.
                        EdgeSettingsWriter.putPreference(
                            EdgeSettingKey.BorderWidth,
                            binding.edgeLighting.borderWidth,
                        )
                    } else {
                        binding.edgeLighting.setShapeIcon(drawable)
                        if (shapeIconChanged) {
                            binding.edgeLighting.borderWidth *= shapeIconScale
                        }
                        EdgeSettingsWriter.putPreference(
                            EdgeSettingKey.ShapeBorderWidth,
                            binding.edgeLighting.borderWidth,
                        )
                    }
                }
            }
        }
        binding.rvBorderStyle.adapter = borderStyleAdapter

        colorAdapter = ColorsAdapter()
        // Two loads are chained. The first load takes the currently applied group
        // (EdgeSettings.borderColorGroupId), and ColorGroupToMarqueeConfig turns it into a view
        // configuration. Only then is the customize id read from the intent, and that group is
        // loaded into ColorGroupApplier with the configuration and the color adapter.
        ColorGroupRepository.loadColorGroup(
            EdgeSettings.borderColorGroupId,
            ColorGroupNullableCallback(
                ColorGroupToMarqueeConfig { config: MarqueeCircleView.MarqueeCircleViewConfiguration ->
                    customizeColorGroupId = intent.getLongExtra("CustomizeColorGroupId", -1L)
                    ColorGroupRepository.loadColorGroup(
                        customizeColorGroupId,
                        ColorGroupApplier(config, this, colorAdapter),
                    )
                },
            ),
        )

        // Attaches the TouchHelpCallback gesture handling to the color list, working against the
        // same colorAdapter.
        ItemTouchHelper(TouchHelpCallback(colorAdapter)).also {
            it.attachToRecyclerView(binding.rvColor)
        }

        // Tapping the add slot opens the picker at a fixed starting color; ColorAddListener
        // receives the picked color along with the adapter and this screen.
        colorAdapter.onAddClick = {
            EventTracker.logEvent("theme_operate_page_click", "color_add")
            val colorPickerDialog = ColorPickerDialog(this, Color.parseColor("#0000CC"))
            colorPickerDialog.onColorSelected = ColorAddListener(colorAdapter, this)
            colorPickerDialog.show()
        }

        // Opens the picker preset to the tapped color, and ColorChangeListener is given its
        // position so that the entry is the one edited.
        colorAdapter.onColorAdded = { color, pos ->
            val colorPickerDialog = ColorPickerDialog(this, color)
            colorPickerDialog.onColorSelected = ColorChangeListener(colorAdapter, pos, this)
            colorPickerDialog.show()
        }

        // This callback removes the color at pos. It does nothing while the adapter holds 2 or
        // fewer items, which keeps a minimum set in the list.
        colorAdapter.onColorChanged = { _, pos ->
            if (colorAdapter.itemCount > 2) {
                EventTracker.logEvent("theme_operate_page_click", "color_delete")
                if (pos >= 0 && pos < colorAdapter.colors.size) {
                    colorAdapter.colors.removeAt(pos)
                    colorAdapter.notifyItemRemoved(pos)
                    // After a removal, the placeholder entry is put back at index 0 if it is no
                    // longer first, so the list always starts with it.
                    if (colorAdapter.colors[0] != colorAdapter.placeholderColor) {
                        colorAdapter.colors.add(0, colorAdapter.placeholderColor)
                        colorAdapter.notifyDataSetChanged()
                    }
                }
                // Pushes the adapter's colors to the preview once the deletion is done.
                applyBorderColors(this@EditEdgeLightingActi)
            }
        }
        binding.rvColor.adapter = colorAdapter


        binding.rgBorderSettings.setOnCheckedChangeListener(EdgeShapeRadioListener(this))
        binding.rgHoleSettings.setOnCheckedChangeListener(EditEdgeLightingCheckListener(this))
        // Each stored shape maps to one radio button. Both hole shapes check rb_hole, and they
        // first pick the circle or capsule button inside the hole group so the right hole variant
        // is already chosen.
        when (EdgeSettings.screenShape) {
            MarqueeCircleView.ScreenShape.Full -> binding.rgBorderSettings.check(R.id.rb_full)
            MarqueeCircleView.ScreenShape.WaterDrop -> binding.rgBorderSettings.check(R.id.rb_water)
            MarqueeCircleView.ScreenShape.HoleCircle -> {
                binding.rbCircle.isChecked = true
                binding.rgBorderSettings.check(R.id.rb_hole)
            }

            MarqueeCircleView.ScreenShape.HoleCapsule -> {
                binding.rbCapsule.isChecked = true
                binding.rgBorderSettings.check(R.id.rb_hole)
            }

            MarqueeCircleView.ScreenShape.Notch -> binding.rgBorderSettings.check(R.id.rb_notch)
        }

        // The two direction icons are kept as opposites, and the preview follows the clockwise
        // icon.
        binding.ivClockwise.isSelected = EdgeSettings.isClockwise
        binding.ivAntiClockwise.isSelected = !EdgeSettings.isClockwise
        binding.edgeLighting.setClockwise(binding.ivClockwise.isSelected)

        // The logged event names the direction being switched to. If the clockwise icon is
        // selected now, the tap turns it off and logs "anticlockwise".
        binding.ivClockwise.setOnClickAction {
            if (binding.ivClockwise.isSelected) {
                EventTracker.logEvent("theme_operate_page_click", "anticlockwise")
            } else {
                EventTracker.logEvent("theme_operate_page_click", "clockwise")
            }
            binding.ivClockwise.isSelected = !binding.ivClockwise.isSelected
            binding.ivAntiClockwise.isSelected = !binding.ivClockwise.isSelected
            binding.edgeLighting.setClockwise(binding.ivClockwise.isSelected)
            EdgeSettingsWriter.putPreference(EdgeSettingKey.IsClockwise, binding.ivClockwise.isSelected)
        }
        // Mirror of the clockwise handler, kept in sync the same way; this tap logs no event.
        binding.ivAntiClockwise.setOnClickAction {
            binding.ivAntiClockwise.isSelected = !binding.ivAntiClockwise.isSelected
            binding.ivClockwise.isSelected = !binding.ivAntiClockwise.isSelected
            binding.edgeLighting.setClockwise(binding.ivClockwise.isSelected)
            EdgeSettingsWriter.putPreference(EdgeSettingKey.IsClockwise, binding.ivClockwise.isSelected)
        }
        // Physical display size from the system resources, used to turn joystick pixel steps into
        // screen-relative fractions.
        screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
        screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        // Starts from the circle-hole center; onHoleSettingChecked later switches to the capsule
        // center if that variant is checked.
        binding.edgeLighting.setHoleCenterX(EdgeSettings.holeCenterX)
        binding.edgeLighting.setHoleCenterY(EdgeSettings.holeCenterY)
        binding.joystick.setOnMovingListener(object : OnMovingListener {
            // Each pixel step is divided by the screen size and added to the current center. For
            // example, dx = 10 on a 1080 px wide screen moves the center by about 0.0093 of the
            // width. A zero axis is skipped.
            override fun onMoving(dx: Int, dy: Int) {
                if (dx != 0) {
                    binding.edgeLighting.setHoleCenterX(
                        dx / screenWidth + binding.edgeLighting.getHoleCenterX()
                    )
                }
                if (dy != 0) {
                    binding.edgeLighting.setHoleCenterY(
                        dy / screenHeight + binding.edgeLighting.getHoleCenterY()
                    )
                }
            }

            // Saves only when the drag ends. A circular hole uses HoleCenterX/Y, and any other
            // shape uses the X2/Y2 keys that the capsule variant reads back in
            // onHoleSettingChecked.
            override fun onMovingEnd() {
                if (binding.edgeLighting.getScreenShape() == MarqueeCircleView.ScreenShape.HoleCircle) {
                    EdgeSettingsWriter.putPreference(
                        EdgeSettingKey.HoleCenterX,
                        binding.edgeLighting.getHoleCenterX(),
                    )
                    EdgeSettingsWriter.putPreference(
                        EdgeSettingKey.HoleCenterY,
                        binding.edgeLighting.getHoleCenterY(),
                    )
                } else {
                    EdgeSettingsWriter.putPreference(
                        EdgeSettingKey.HoleCenterX2,
                        binding.edgeLighting.getHoleCenterX(),
                    )
                    EdgeSettingsWriter.putPreference(
                        EdgeSettingKey.HoleCenterY2,
                        binding.edgeLighting.getHoleCenterY(),
                    )
                }
            }
        })
        binding.ibBack.setOnClickListener { finish() }
        binding.ibEnsure.setOnClickListener { save() }
    }

    /**
     * Returns the maximum, not a current value; the water-drop and notch bottom-radius sliders
     * both scale against it.
     */
    fun bottomRadiusValue(): Float {
        return bottomRadiusWaterDropAndNotchMax
    }

    private fun holeHeightValue(): Float {
        return holeHeightMax
    }

    fun heightValue(): Float {
        return heightWaterDropAndNotchMax
    }

    fun topRadiusValue(): Float {
        return topRadiusWaterDropAndNotchMax
    }

    /**
     * Called when a slider is released. It persists the value the preview now holds instead of
     * recomputing it from progress, so the width already scaled for an icon is stored as drawn.
     */
    override fun onSelectEnd(seekBar: MySeekBarView) {
        if (seekBar == binding.sbSpeed) {
            EventTracker.logEvent("theme_operate_page_click", "speed")
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.BorderSpeed,
                binding.edgeLighting.borderSpeed,
            )
        } else if (seekBar == binding.sbWidth) {
            EventTracker.logEvent("theme_operate_page_click", "width")
            if (binding.edgeLighting.hasShapeIcon) {
                EdgeSettingsWriter.putPreference(
                    EdgeSettingKey.ShapeBorderWidth,
                    binding.edgeLighting.borderWidth,
                )
            } else {
                EdgeSettingsWriter.putPreference(
                    EdgeSettingKey.BorderWidth,
                    binding.edgeLighting.borderWidth,
                )
            }
        } else if (seekBar == binding.sbBottomScreen) {
            EventTracker.logEvent("theme_operate_page_click", "bottom_screen")
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.ScreenBottomRadius,
                binding.edgeLighting.getScreenBottomRadius(),
            )
        } else if (seekBar == binding.sbTopScreen) {
            EventTracker.logEvent("theme_operate_page_click", "top_screen")
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.ScreenTopRadius,
                binding.edgeLighting.getScreenTopRadius(),
            )
        } else if (seekBar == binding.sbWaterTopWidth) {
            // The water-drop sliders and the notch sliders drive the same view properties but save
            // under different keys, so each shape keeps its own dimensions.
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.WidthWaterDrop,
                binding.edgeLighting.getWidthWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbWaterHeight) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.HeightWaterDrop,
                binding.edgeLighting.getHeightWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbWaterTopRadius) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.TopRadiusWaterDrop,
                binding.edgeLighting.getTopRadiusWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbWaterBottomRadius) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.BottomRadiusWaterDrop,
                binding.edgeLighting.getBottomRadiusWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbTopWidth) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.WidthWaterDropAndNotch,
                binding.edgeLighting.getWidthWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbHeight) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.HeightWaterDropAndNotch,
                binding.edgeLighting.getHeightWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbTopRadius) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.TopRadiusWaterDropAndNotch,
                binding.edgeLighting.getTopRadiusWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbBottomRadius) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.BottomRadiusWaterDropAndNotch,
                binding.edgeLighting.getBottomRadiusWaterDropAndNotch(),
            )
        } else if (seekBar == binding.sbBottomWidth) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.NotchBottomWidth,
                binding.edgeLighting.getNotchBottomWidth(),
            )
        } else if (seekBar == binding.sbHoleHeight) {
            // The capsule height and the circle size both set the view's hole height. The circle
            // slider stores it under HoleSize, and that key is read back as EdgeSettings.holeSize.
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.HoleHeight,
                binding.edgeLighting.getHoleHeight(),
            )
        } else if (seekBar == binding.sbHoleWidth) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.HoleWidth,
                binding.edgeLighting.getHoleWidth(),
            )
        } else if (seekBar == binding.sbSize) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.HoleSize,
                binding.edgeLighting.getHoleHeight(),
            )
        }
    }

    /**
     * Live preview only, with nothing persisted here. Progress 0..100 becomes a fraction p. For
     * example, progress 25 with a 40 px top-radius maximum sets a 10 px radius.
     */
    override fun onProgressChanged(seekBar: MySeekBarView, progress: Int) {
        val p: Float = progress / 100f
        if (seekBar == binding.sbSpeed) {
            binding.edgeLighting.setBorderSpeed(borderSpeedMax * p)
        } else if (seekBar == binding.sbWidth) {
            // The width is scaled from the offset upward. For example, a 20 px max at progress 50
            // with a 4 px offset gives 14 px, or 23.8 px when an icon is shown.
            val value = borderWidthMax * p + widthOffset
            binding.edgeLighting.setBorderWidth(
                if (binding.edgeLighting.hasShapeIcon) {
                    value * shapeIconScale
                } else {
                    value
                },
            )
        } else if (seekBar == binding.sbBottomScreen) {
            binding.edgeLighting.setScreenBottomRadius(screenBottomRadiusMax * p)
        } else if (seekBar == binding.sbTopScreen) {
            binding.edgeLighting.setScreenTopRadius(screenTopRadiusMax * p)
        } else if (seekBar == binding.sbWaterTopWidth) {
            binding.edgeLighting.setWidthWaterDropAndNotch(waterTopWidthMax * p)
        } else if (seekBar == binding.sbWaterHeight) {
            binding.edgeLighting.setHeightWaterDropAndNotch(heightValue() * p)
        } else if (seekBar == binding.sbWaterTopRadius) {
            binding.edgeLighting.setTopRadiusWaterDropAndNotch(topRadiusValue() * p)
        } else if (seekBar == binding.sbWaterBottomRadius) {
            binding.edgeLighting.setBottomRadiusWaterDropAndNotch(bottomRadiusValue() * p)
        } else if (seekBar == binding.sbTopWidth) {
            binding.edgeLighting.setWidthWaterDropAndNotch(topWidthMax * p)
        } else if (seekBar == binding.sbHeight) {
            binding.edgeLighting.setHeightWaterDropAndNotch(heightValue() * p)
        } else if (seekBar == binding.sbTopRadius) {
            binding.edgeLighting.setTopRadiusWaterDropAndNotch(topRadiusValue() * p)
        } else if (seekBar == binding.sbBottomRadius) {
            binding.edgeLighting.setBottomRadiusWaterDropAndNotch(bottomRadiusValue() * p)
        } else if (seekBar == binding.sbBottomWidth) {
            binding.edgeLighting.setNotchBottomWidth(notchBottomWidthMax * p)
        } else if (seekBar == binding.sbHoleHeight) {
            binding.edgeLighting.setHoleHeight(holeHeightValue() * p)
        } else if (seekBar == binding.sbHoleWidth) {
            binding.edgeLighting.setHoleWidth(holeWidthMax * p)
        } else if (seekBar == binding.sbSize) {
            binding.edgeLighting.setHoleHeight(holeHeightValue() * p)
        }
    }

    /**
     * On devices whose manufacturer is reported as samsung, the app's own overlay check runs
     * first. Without that permission it only requests it and does not go on to save in this call.
     */
    private fun save() {
        if ("samsung".equals(Build.MANUFACTURER, ignoreCase = true)) {
            if (!OverlayPermissionUtil.hasPermission(this)) {
                OverlayPermissionUtil.requestPermission(this)
            } else {
                saveWithPermissions()
            }
        } else {
            saveWithPermissions()
        }
    }

    private fun saveWithPermissions() {
        // From API 23 on, a missing overlay permission shows the preview dialog instead of saving;
        // OverlayPermissionRequest runs when that dialog is dismissed. A failure in show() is
        // printed rather than thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            ElPreviewDialog(this).apply {
                onDismiss = OverlayPermissionRequest(this@EditEdgeLightingActi, this@EditEdgeLightingActi)
                try {
                    show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Phone permissions are requested through the base activity, and only the granted
            // branch stores anything.
            requestPermission(
                RequiredPermissions.permissions(),
                false,
                object : PermissionHelper.PermissionCallback {
                    override fun onPermissionGranted() {
                        runWithNotificationPermission { }
                        // Shared holder for the group being saved. The create path fills it here,
                        // and the edit path passes it to SaveColorGroupAction.
                        val modelHolder = Ref.ObjectRef<ELColorGroup?>()
                        if (customizeColorGroupId < 0) {
                            EventTracker.logEvent("save_theme_success", "create")
                            // A new group is built with id 0 from the adapter's current colors and
                            // the chosen border style.
                            modelHolder.element = ELColorGroup(0).apply {
                                colorGroup = colorAdapter.getColors()
                                shapeIndex = this@EditEdgeLightingActi.shapeIndex
                            }

                            ColorGroupRepository.subscribeAndObserve(
                                SaveOrUpdateColorGroup(modelHolder.element!!),
                                ColorGroupSaveCallback(this@EditEdgeLightingActi),
                                FinishActivityOnError(this@EditEdgeLightingActi),
                            )
                        } else {
                            EventTracker.logEvent("save_theme_success", "edit")
                            // Editing reloads the stored group by id; SaveColorGroupAction then
                            // works on it with this screen and the holder.
                            ColorGroupRepository.loadColorGroup(
                                customizeColorGroupId,
                                SaveColorGroupAction(this@EditEdgeLightingActi, modelHolder),
                            )
                        }
                    }

                    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
                        // The dialog is kept in a field so onActivityResult can close it once the
                        // permission has been granted.
                        permissionDialog = ReadCallLogPermissionDialog(
                            this@EditEdgeLightingActi,
                            getString(R.string.permission_phone),
                            false
                        ).apply { show() }
                    }

                    override fun onPermissionDenied(permissions: Array<String>) {}
                },
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On the result for request code 1124, the permission dialog is closed if READ_PHONE_STATE
        // is now granted.
        if (requestCode == 1124) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (permissionDialog?.isShowing == true) {
                    permissionDialog?.dismiss()
                }
            }
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_CALL_LOG
            )
        }
    }

    /**
     * Back goes through the back button's click handler, so both paths end in finish().
     */
    override fun onBackPressed() {
        binding.ibBack.performClick()
    }

    companion object RequiredPermissions {
        @JvmStatic
        fun permissions(): Array<String> {
            // From API 26 the save flow also asks for ANSWER_PHONE_CALLS and CALL_PHONE; older
            // versions ask only for READ_PHONE_STATE.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ANSWER_PHONE_CALLS,
                    Manifest.permission.CALL_PHONE,
                )
            } else {
                arrayOf(Manifest.permission.READ_PHONE_STATE)
            }
        }

        /**
         * Sends the adapter's colors to the preview with the first color appended at the end so
         * the gradient closes the loop. For example, [A, B, C] becomes [A, B, C, A]. An empty list
         * is passed as an empty array.
         */
        fun applyBorderColors(acti: EditEdgeLightingActi) {
            acti.binding.edgeLighting.setBorderColors(
                with(acti.colorAdapter.getColors()) {
                    if (size < 1) {
                        intArrayOf()
                    } else {
                        IntArray(size + 1)
                            .also {
                                copyInto(it, 0, 0, size)
                                it[it.lastIndex] = first()
                            }
                    }
                },
            )
        }

        /**
         * Makes the group the applied border colors, logs the color count and the preview's
         * current screen shape, and then closes the screen.
         */
        fun applyColorGroup(acti: EditEdgeLightingActi, group: ELColorGroup) {
            EdgeSettingsWriter.setBorderColorGroupId(group.id)
            EventTracker.logEvent(
                "theme_border_color_num",
                group.colorGroup.size.toString(),
            )
            when (acti.binding.edgeLighting.getScreenShape()) {
                MarqueeCircleView.ScreenShape.Full -> EventTracker.logEvent(
                    "theme_operate_page_click",
                    "screen_shape_full",
                )

                MarqueeCircleView.ScreenShape.WaterDrop -> EventTracker.logEvent(
                    "theme_operate_page_click",
                    "screen_shape_waterdrop",
                )

                MarqueeCircleView.ScreenShape.HoleCircle -> EventTracker.logEvent(
                    "theme_operate_page_click",
                    "screen_shape_hole_circle",
                )

                MarqueeCircleView.ScreenShape.HoleCapsule -> EventTracker.logEvent(
                    "theme_operate_page_click",
                    "screen_shape_hole_capsule",
                )

                MarqueeCircleView.ScreenShape.Notch -> EventTracker.logEvent(
                    "theme_operate_page_click",
                    "screen_shape_notch",
                )
            }
            acti.finish()
        }
    }


    /**
     * Persists the shape code and updates the preview. Hole variants are also written to
     * ScreenShapeHole, which records which hole kind was chosen last.
     */
    fun applyScreenShape(shape: MarqueeCircleView.ScreenShape) {
        EdgeSettingsWriter.putPreference(
            EdgeSettingKey.ScreenShape,
            shape.code
        )
        if (shape == MarqueeCircleView.ScreenShape.HoleCapsule ||
            shape == MarqueeCircleView.ScreenShape.HoleCircle) {
            EdgeSettingsWriter.putPreference(
                EdgeSettingKey.ScreenShapeHole,
                shape.code
            )
        }
        binding.edgeLighting.setScreenShape(shape)
    }

    /**
     * Switches between the circle and capsule hole. It shows the matching slider group and
     * restores that variant's saved center. The sliders are set from the saved value as a fraction
     * of its maximum, for example a size of 30 against a 60 maximum gives 0.5.
     */
    fun onHoleSettingChecked(@IdRes checkedId: Int) {
        val shape = if (checkedId == R.id.rb_circle) {
            MarqueeCircleView.ScreenShape.HoleCircle.also {
                binding.groupHoleSize.setVisible(true)
                binding.groupHoleWH.setVisible(false)
                binding.edgeLighting.setHoleCenterX(EdgeSettings.holeCenterX)
                binding.edgeLighting.setHoleCenterY(EdgeSettings.holeCenterY)
                binding.edgeLighting.setHoleHeight(EdgeSettings.holeSize)
                binding.sbSize.setProgress(EdgeSettings.holeSize / holeHeightValue())
            }
        } else {
            MarqueeCircleView.ScreenShape.HoleCapsule.also {
                binding.groupHoleSize.setVisible(false)
                binding.groupHoleWH.setVisible(true)
                // The capsule center is read with the ColorPalette defaults for when nothing has
                // been stored yet, and each value is cast to Float.
                binding.edgeLighting.setHoleCenterX(EdgeSettings.getPreference(EdgeSettingKey.HoleCenterX2, ColorPalette.defaultHoleCenterX2) as Float)
                binding.edgeLighting.setHoleCenterY(EdgeSettings.getPreference(EdgeSettingKey.HoleCenterY2, ColorPalette.defaultHoleCenterY2) as Float)
                binding.sbHoleWidth.setProgress(EdgeSettings.holeWidth / holeWidthMax)
                binding.sbHoleHeight.setProgress(EdgeSettings.holeHeight / holeHeightValue())
            }
        }
        applyScreenShape(shape)
    }
}
