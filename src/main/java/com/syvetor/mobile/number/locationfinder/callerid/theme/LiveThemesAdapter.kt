/*
 * Feeds a RecyclerView of caller themes, optionally led by a placeholder entry at position 0. Each
 * entry is drawn either as an animated edge-lighting ring or as a downloaded theme with a video or
 * SVGA preview. Callers push data through setData and playback state through updateState, and both
 * refresh every row. getItemViewType picks one of four layouts from hasAddItem and useMainStyle,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder branches on the binding
 * type to learn which views exist. A row shows its check mark and animates only when it is the
 * selected id, overlay drawing is allowed and isPlaying is true.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.base.edgelightinglibrary.db.bean.ThemeObj
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGAImageView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemLiveThemeAddSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemLiveThemeSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemMainThemeSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.AvatarUtils
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.view.FullScreenVideoView
import common.IndexedClickListener
import app.device.DisplayUtil
import app.listener.OnItemClickListener
import model.AvatarItem
import model.CallerThemesEntity
import app.preview.PlayerErrorListener
import app.preview.PlayerPreparedListener
import app.preview.updateViewParams
import com.opensource.svgaplayer.SVGAParser
import app.dao.ThemeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream

class LiveThemesAdapter(
    val context: Context,
    dataList: ArrayList<CallerThemesEntity> = arrayListOf(),
    val hasAddItem: Boolean = true,
    val useMainStyle: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the very list passed to the constructor, so the init block's insertion of the
     * placeholder also changes the caller's list; setData later replaces it with a new copy.
     */
    var themes: ArrayList<CallerThemesEntity> = dataList
    var clickHandler: OnItemClickListener? = null
    /**
     * These four values change only through updateState; until then selectedThemeId is -1L, which
     * is compared against theme ids like any other value.
     */
    private var isPlaying = false
    private var selectedThemeId: Long = -1L
    /**
     * Applied only to the selected ring theme; every other ring gets speed 0.
     */
    private var borderSpeed = 0f
    private var clockwise = false

    /**
     * Built on first access rather than at construction.
     */
    val lazyLoader by lazy {
        CountryPrefs(context)
    }

    /**
     * Avatar list filled in init and setData and handed to each ViewHolder.
     */
    private val shapeIcons: ArrayList<AvatarItem> = arrayListOf()

    /**
     * Single placeholder instance with null contents, inserted at index 0 when hasAddItem is true;
     * its row gets view type 0.
     */
    private val addItem = CallerThemesEntity(null, null)

    /**
     * Handle of the latest startThemeLoading coroutine, kept so the next call can cancel it.
     */
    private var loadJob: Job? = null

    init {
        if (hasAddItem) {
            themes.add(0, addItem)
        }

        shapeIcons.clear()
        // The last eight indices take avatars 0 to 7 in order and earlier ones take a random
        // avatar. Example: with 10 entries, indices 0 and 1 are random and 2 to 9 map to avatars 0
        // to 7; with 3 entries the indices map to 5, 6 and 7.
        themes.indices.forEach {
            shapeIcons.add(
                if (it < themes.size - 8) {
                    // Math.random() lies in [0,1), so rounding value*7 gives an index from 0 to 7,
                    // with 0 and 7 half as likely as the others.
                    AvatarUtils.avatars[Math.round(Math.random() * 7.0).toInt()]
                } else {
                    AvatarUtils.avatars[it - themes.size + 8]
                }
            )
        }
    }

    /**
     * Returns at once when neither host is given. Otherwise it cancels an earlier job that is
     * still active, so only the newest job is left running, and launches updateViewParams on the
     * IO dispatcher in the given scope.
     */
    fun startThemeLoading(
        scope: LifecycleCoroutineScope,
        activity: BaseActivity? = null,
        fragment: Fragment? = null
    ) {
        if (activity == null && fragment == null) return
        // 先取消之前的任务（如果存在）
        loadJob?.let {
            if (it.isActive) it.cancel()
        }
        loadJob = scope.launch(Dispatchers.IO) { updateViewParams(fragment, activity) }
    }


    /**
     * Copies the incoming list, so later changes to dataList do not reach the adapter, then
     * re-adds the placeholder and rebuilds the avatars.
     */
    fun setData(dataList: List<CallerThemesEntity>) {
        themes = ArrayList(dataList)
        if (hasAddItem) {
            themes.add(0, addItem)
        }

        shapeIcons.clear()
        dataList.indices.forEach {
            shapeIcons.add(
                if (it < dataList.size - 8) {
                    //>8 的时候，随机不同的头像
                    AvatarUtils.avatars[Math.round(Math.random() * 7.0).toInt()]
                } else {
                    //最后 8 个按顺序取头像
                    AvatarUtils.avatars[it - dataList.size + 8]
                }
            )
        }
        // Full refresh, since both the list contents and its size may differ.
        notifyDataSetChanged()
    }


    /**
     * Compares each of the four values with the stored one and refreshes all rows only if at least
     * one differs. Calling twice with the same arguments refreshes once.
     */
    fun updateState(isPlaying: Boolean, selectedThemeId: Long, borderSpeed: Float, clockwise: Boolean) {
        var needNotify = false

        if (this.isPlaying != isPlaying) {
            this.isPlaying = isPlaying
            needNotify = true
        }

        if (this.selectedThemeId != selectedThemeId) {
            this.selectedThemeId = selectedThemeId
            needNotify = true
        }

        if (this.borderSpeed != borderSpeed) {
            this.borderSpeed = borderSpeed
            needNotify = true
        }

        if (this.clockwise != clockwise) {
            this.clockwise = clockwise
            needNotify = true
        }

        if (needNotify) {
            notifyDataSetChanged() // 只有变化时才刷新
        }
    }


    /**
     * Position 0 is the placeholder when hasAddItem is true; for the other rows useMainStyle is
     * checked before hasAddItem. Example: hasAddItem=false with useMainStyle=true gives 3 for
     * every row, and hasAddItem=true with useMainStyle=false gives 0 then 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            hasAddItem && position == 0 -> ViewHolder.defaultType
            useMainStyle -> 3
            !hasAddItem -> 2
            else -> 1
        }
    }

    /**
     * Carries the binding and the adapter's theme list; onBindViewHolder inspects the binding's
     * concrete type to decide which views to fill.
     */
    class ViewHolder(
        val binding: ViewBinding, val callerThemes: ArrayList<CallerThemesEntity>,
        contacts: ArrayList<AvatarItem>
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Margin set on all four sides of a ring view that has a shape icon.
         */
        val margin = DisplayUtil.dpToPx(0f)

        companion object {
            // Matches the view type returned for the placeholder row.
            const val defaultType = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        holder as ViewHolder
        // Fields are copied into locals so the whole bind works from one consistent set of values.
        val clickHandler = clickHandler
        val isPlaying = isPlaying
        val selectedThemeId = selectedThemeId
        val borderSpeed = borderSpeed
        val clockwise = clockwise

        // getOrNull keeps an out-of-range position from throwing; a null item falls through every
        // branch with the defaults.
        val item = themes.getOrNull(position)
        val binding = holder.binding
        val shapeView: MarqueeWithShapeView?
        val ivCheck: ImageView?
        val tvName: TextView?
        val profile: ImageView?
        val ivNetTheme: AppCompatImageView?
        val ivTheme: ImageView?
        val svgaIv: SVGAImageView?
        val videoView: FullScreenVideoView?
        val dial: AppCompatImageView?
        val refuse: AppCompatImageView?
        val touch: AppCompatImageView?
        val borderWidth: Float

        // The placeholder binding matches neither item layout, so all its views stay null and the
        // safe calls below skip them. The two item layouts differ only in border width.
        when (binding) {
            is ItemLiveThemeSaBinding -> {
                shapeView = binding.shapeView
                ivCheck = binding.ivCheck
                tvName = binding.tvName
                profile = binding.profile
                ivNetTheme = binding.ivNetTheme
                ivTheme = binding.ivTheme
                svgaIv = binding.svgaIv
                videoView = binding.videoView
                dial = binding.dial
                refuse = binding.refuse
                touch = binding.touch
                borderWidth = 24f
            }
            is ItemMainThemeSaBinding -> {
                shapeView = binding.shapeView
                ivCheck = binding.ivCheck
                tvName = binding.tvName
                profile = binding.profile
                ivNetTheme = binding.ivNetTheme
                ivTheme = binding.ivTheme
                svgaIv = binding.svgaIv
                videoView = binding.videoView
                dial = binding.dial
                refuse = binding.refuse
                touch = binding.touch
                borderWidth = 17f
            }
            else -> {
                borderWidth = 15f
                shapeView = null
                ivCheck = null
                tvName = null
                profile = null
                ivNetTheme = null
                ivTheme = null
                svgaIv = null
                videoView = null
                dial = null
                refuse = null
                touch = null
            }
        }

        // A preview id of 0 selects the default mask, any other id is used as the mask resource,
        // and a null item also falls back to the default.
        val maskState = if (item!=null && item.previewImageId == 0) {
            R.mipmap.icon_theme_pv_mask
        } else {
            item?.previewImageId
        }
        if (maskState != null) {
            touch?.setImageResource(maskState)
        } else {
            touch?.setImageResource(R.mipmap.icon_theme_pv_mask)
        }

        shapeView?.let { view ->
            val theme: ELColorGroup? = item?.edgeLightingColorGroup
            // A non-null colour group makes this a ring theme. The ring and static image are
            // shown, and any running video or SVGA is stopped and hidden so a recycled row does
            // not keep playing.
            if (theme != null) {
                // 1. 圆环主题
                view.visibility = View.VISIBLE
                ivTheme?.visibility = View.VISIBLE
                ivNetTheme?.visibility = View.GONE
                videoView?.apply { visibility = View.GONE; stopPlayback() }
                svgaIv?.apply { visibility = View.GONE; stopAnimation() }

                val ctx = binding.root.context
                val shapeDrawable: Drawable? =
                    if (theme.shapeIndex == 0) null else ContextCompat.getDrawable(ctx, ELAdapter.selectedIconRes[theme.shapeIndex])

                // With a shape icon the border uses the layout's width (24 for the live layout, 17
                // for the main one) and holder.margin. Without one it uses a fixed 12 and zero
                // margins, so both paths reset every value a recycled row may carry.
                if (shapeDrawable != null) {
                    view.setShapeIcon(shapeDrawable)
                    view.setBorderWidth(borderWidth)
                    view.setScreenTopRadius(10f)
                    view.setScreenBottomRadius(10f)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = holder.margin
                    params.topMargin = holder.margin
                    params.leftMargin = holder.margin
                    params.rightMargin = holder.margin
                    view.layoutParams = params
                } else {
                    view.setShapeIcon(null as Bitmap?)
                    view.setBorderWidth(12f)
                    view.setScreenTopRadius(10f)
                    view.setScreenBottomRadius(10f)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = 0
                    params.topMargin = 0
                    params.leftMargin = 0
                    params.rightMargin = 0
                    view.layoutParams = params
                }

                view.setBorderColors(theme.colorGroupTransition)
                // Only the selected ring animates, and only when overlay drawing is allowed; below
                // API 23 the permission is taken as granted.
                if (selectedThemeId == theme.id) {
                    val canDraw = if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(binding.root.context) else true
                    if (canDraw) {
                        ivCheck?.visibility = View.VISIBLE
                        // The selected row always shows the default mask, replacing any
                        // item-specific preview set above.
                        touch?.setImageResource(R.mipmap.icon_theme_pv_mask)
                        view.setBorderSpeed(borderSpeed)
                    } else {
                        ivCheck?.visibility = View.GONE
                        view.setBorderSpeed(0f)
                    }
                } else {
                    ivCheck?.visibility = View.GONE
                    view.setBorderSpeed(0f)
                }

                dial?.setImageResource(R.mipmap.icon_dial)
                refuse?.setImageResource(R.mipmap.icon_refuse)
                view.setClockwise(clockwise)
                // Both the name and the avatar come from headShot.
                tvName?.text = theme.headShot
                profile?.setImageResource(AvatarUtils.getAvatarIcon(theme.headShot))
            } else {
                // 2. 非圆环主题
                view.visibility = View.GONE
                // Without a colour group the row is a downloaded theme drawn through ivNetTheme.
                ivNetTheme?.visibility = View.VISIBLE

                item?.themeEntity?.let { theme: ThemeObj ->
                    val ctx = binding.root.context
                    val fullPath = theme.path

                    // Playback starts only for the selected theme with overlay permission while
                    // isPlaying is true. A selected theme that is paused just stops both players,
                    // and every other case stops and hides them.
                    if (selectedThemeId == theme.themeId) {
                        val canDraw = if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(ctx) else true
                        if (canDraw) {
                            ivCheck?.visibility = View.VISIBLE
                            touch?.setImageResource(R.mipmap.icon_theme_pv_mask)

                            if (!isPlaying) {
                                videoView?.stopPlayback()
                                svgaIv?.stopAnimation()
                            } else {
                                val file = ThemeStore.themeDirOf(fullPath)
                                // A null directory leaves both players as they were.
                                if (file != null) {
                                    // A file name containing mp4 goes to the video view; anything
                                    // else is decoded as SVGA from a stream, with the absolute
                                    // path passed as the parser's cache key.
                                    if (file.name.contains("mp4")) {
                                        videoView?.apply {
                                            visibility = View.VISIBLE
                                            svgaIv?.visibility = View.GONE
                                            setVideoURI(Uri.parse(file.toString()))
                                            setOnErrorListener(PlayerErrorListener(0))
                                            setOnPreparedListener(PlayerPreparedListener(0))
                                        }
                                    } else {
                                        svgaIv?.visibility = View.VISIBLE
                                        videoView?.visibility = View.GONE
                                        val input = FileInputStream(file)
                                        SVGAParser.shareParser().decodeFromInputStream(input, file.absolutePath, SvgaLoadCallback(svgaIv!!), false)
                                    }
                                }
                            }
                        } else {
                            ivNetTheme?.setPadding(0, 0, 0, 0)
                            ivCheck?.visibility = View.GONE
                            videoView?.stopPlayback()
                            svgaIv?.stopAnimation()
                            videoView?.visibility = View.GONE
                            svgaIv?.visibility = View.GONE
                        }
                    } else {
                        ivNetTheme?.setPadding(0, 0, 0, 0)
                        ivCheck?.visibility = View.GONE
                        videoView?.stopPlayback()
                        svgaIv?.stopAnimation()
                        videoView?.visibility = View.GONE
                        svgaIv?.visibility = View.GONE
                    }

                    // Style names are matched by substring in the order love, travel, neon. Each
                    // of these gets its own accept and reject icons and no padding, and any other
                    // style gets the default icons and 1-pixel padding. A null style leaves icons
                    // and padding unchanged.
                    val style = ThemeStore.styleOf(fullPath)
                    style?.let {
                        when {
                            it.contains("love") -> {
                                dial?.setImageResource(R.mipmap.icon_love_accept_small)
                                refuse?.setImageResource(R.mipmap.icon_love_reject_small)
                                ivNetTheme?.setPadding(0, 0, 0, 0)
                            }
                            it.contains("travel") -> {
                                dial?.setImageResource(R.mipmap.icon_night_accept_small)
                                refuse?.setImageResource(R.mipmap.icon_night_reject_small)
                                ivNetTheme?.setPadding(0, 0, 0, 0)
                            }
                            it.contains("neon") -> {
                                dial?.setImageResource(R.mipmap.icon_neon_accept_small)
                                refuse?.setImageResource(R.mipmap.icon_neon_reject_small)
                                ivNetTheme?.setPadding(0, 0, 0, 0)
                            }
                            else -> {
                                dial?.setImageResource(R.mipmap.icon_dial)
                                refuse?.setImageResource(R.mipmap.icon_refuse)
                                ivNetTheme?.setPadding(1, 1, 1, 1)
                            }
                        }
                    }

                    tvName?.text = theme.headShot
                    profile?.setImageResource(AvatarUtils.getAvatarIcon(theme.headShot))

                    // The preview image is read as image.png directly under the theme path and
                    // shown with 6 dp rounded corners.
                    Glide.with(binding.root.context)
                        .load(File("${theme.path}/image.png"))
                        .apply(RequestOptions().transform(RoundedCorners(DisplayUtil.dpToPx(6f))))
                        .into(ivNetTheme!!)
                }
            }
        }
        // Runs after both branches and overrides them: while not playing, no row shows a check
        // mark or animates, not even the selected one.
        if (!isPlaying) {
            ivCheck?.visibility = View.GONE
            videoView?.stopPlayback()
            svgaIv?.stopAnimation()
            shapeView?.setBorderSpeed(0f)
        }
        // The listener captures the position and holder as they are at bind time.
        binding.root.setOnClickListener(IndexedClickListener(position, holder, clickHandler))
    }



    /**
     * Item widths are fractions of the screen width: type 2 uses 25% and type 3 uses 30.6%, for
     * example 270 and 330 pixels on a 1080-pixel-wide screen. Types 0 and 1 keep their inflated
     * size.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewBinding = when (viewType) {
            2 -> ItemMainThemeSaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    val widthRatio = 0.25f
                    root.layoutParams = root.layoutParams.apply {
                        width =
                            (DisplayUtil.getScreenWidth() * widthRatio).toInt()
                    }
                }
            3 -> ItemMainThemeSaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    val widthRatio = 0.306f
                    root.layoutParams = root.layoutParams.apply {
                        width =
                            (DisplayUtil.getScreenWidth() * widthRatio).toInt()
                    }
                }
            0 -> ItemLiveThemeAddSaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ItemLiveThemeSaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // Each holder keeps the list reference current at creation; a later setData swaps in a new
        // list that existing holders do not hold.
        return ViewHolder(binding, themes, shapeIcons)
    }

    /**
     * Includes the placeholder when present.
     */
    override fun getItemCount() = themes.size

}
