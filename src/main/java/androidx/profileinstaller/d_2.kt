package androidx.profileinstaller

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.base.edgelightinglibrary.db.ELDataBase
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import com.inmobi.media.sd
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.util.DefaultColorGroupInit
import app.dao.AllColorGroupsLoader
import app.dao.ColorGroupRepository
import edgelighting.ColorPalette
import app.dao.EdgeLightingRegistry
import app.dao.EmptyColorGroupListCallback

// Runs one of several context-based task bodies, selected by [kind].
class d_2 : Runnable {
    @JvmField val kind: Int
    @JvmField val context: Context

    /**
     * Kinds 0 and 1 delegate directly; any other value runs the edge-lighting setup.
     */
    override fun run() {
        when (kind) {
            0 -> ProfileInstallerInitializer.b(context)
            1 -> sd.e(context)
            else -> {
                val applicationContext = context.applicationContext
                // Built from the application context so the stored view does not hold a reference
                // to a shorter-lived activity context.
                EdgeLightingRegistry.marqueeView = MarqueeWithShapeView(applicationContext, null)
                val appContext = applicationContext.applicationContext
                // Main-thread queries are allowed and a schema change drops the stored color
                // groups instead of migrating them.
                val edgeLightingDao = Room
                    .databaseBuilder(
                        appContext,
                        ELDataBase::class.java,
                        "EdgeLightingColorGroup.db"
                    )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build().colorGroupDao()
                // The DAO must be published before subscribing below, since the repository reads
                // it when loading groups.
                ColorGroupRepository.dao = edgeLightingDao
                val defaultColors = intArrayOf(
                    ContextCompat.getColor(context, R.color.edge_lighting_custom_default_1),
                    ContextCompat.getColor(context, R.color.edge_lighting_custom_default_2),
                    ContextCompat.getColor(context, R.color.edge_lighting_custom_default_3)
                )
                // Three default colors, resolved with the caller's context rather than the
                // application context.
                ColorPalette.colors = defaultColors
                val loader = AllColorGroupsLoader
                val callBack = DefaultColorGroupInit
                // The empty-list callback wraps the same callback, so an empty result is handled
                // by the default-group initializer as well.
                ColorGroupRepository.subscribeAndObserve(
                    loader,
                    callBack,
                    EmptyColorGroupListCallback(callBack)
                )
            }
        }
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }
}
