/*
 * Sets up edge lighting when run. It creates a shared marquee view, opens the Room colour-group
 * database and hands its DAO to ColorGroupRepository, stores three default colours in
 * ColorPalette, and then subscribes the repository with a loader and a callback. The DAO and the
 * palette are assigned first, so both are already set when subscribeAndObserve is called.
 */
package androidx.profileinstaller

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.base.edgelightinglibrary.db.ELDataBase
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.util.DefaultColorGroupInit
import app.dao.AllColorGroupsLoader
import app.dao.ColorGroupRepository
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import app.dao.EdgeLightingRegistry
import app.dao.EmptyColorGroupListCallback

// Runs one of several context-based task bodies, selected by [kind].
class d_2 : Runnable {
    @JvmField val kind: Int
    @JvmField val context: Context

    /**
     * Runs the edge-lighting setup (kind 2, built by CustomApp). The library kinds (0
     * ProfileInstaller, 1 InMobi) are cut: no app code builds them.
     */
    override fun run() {
        // Every kind value reaches this body, not only 2.
        when (kind) {
            else -> {
                val applicationContext = context.applicationContext
                EdgeLightingRegistry.instance = MarqueeWithShapeView(applicationContext, null)
                val appContext = applicationContext.applicationContext
                // Queries are allowed on the main thread, and when Room finds no migration path
                // for the stored schema it drops and recreates the database, losing any saved
                // colour groups.
                val edgeLightingDao = Room
                    .databaseBuilder(
                        appContext,
                        ELDataBase::class.java,
                        "EdgeLightingColorGroup.db"
                    )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build().colorGroupDao()
                ColorGroupRepository.colorDao = edgeLightingDao
                // Colours are read through the given context, not the application context, and are
                // stored in this fixed order.
                val defaultColors = intArrayOf(
                    ContextCompat.getColor(context, R.color.edge_lighting_custom_default_1),
                    ContextCompat.getColor(context, R.color.edge_lighting_custom_default_2),
                    ContextCompat.getColor(context, R.color.edge_lighting_custom_default_3)
                )
                ColorPalette.colors = defaultColors
                val loader = AllColorGroupsLoader
                val callBack = DefaultColorGroupInit
                // The same DefaultColorGroupInit object is passed directly and also wrapped in
                // EmptyColorGroupListCallback.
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
