package androidx.room

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.sqlite.db.SupportSQLiteQuery
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.i_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinUserService
import com.google.android.gms.common.util.BiConsumer
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.g6_2
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import app.dialog.FriendInfoDialog
import app.location.sharing.FriendAddedAction
import values.ValueBundle

class d_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int) :
    Runnable {
    override fun run() {
        when (a) {
            1 -> MaxAdViewImpl.k(
                b as MaxAdViewImpl?, c as com.applovin.impl.mediation.ads.a_2.a_3?,
                d as com.applovin.impl.mediation.d_2.b_2?
            )
            11 -> SdkProperties.a(
                b as IUnityAdsInitializationListener?, c as UnityAds.UnityAdsInitializationError?,
                d as String?
            )
            4 -> i_2.b(
                (b as i_2?), c as AppLovinUserService.OnConsentDialogDismissListener?, d as Activity?
            )
            7 -> {
                val function = b as BiConsumer<String?, ValueBundle?>
                val str = c as String?
                val `val` = d as ValueBundle?
                function.accept(str, `val`)
            }
            5 -> n_2.a(b as n_2?, c as com.applovin.impl.sdk.ad.b_2?, d as Context?)
            9 -> g6_2.d((b as g6_2?), c as String?, d as String?)
            2 -> com.applovin.impl.mediation.g_2.t(
                b as com.applovin.impl.mediation.g_2?, c as MaxAdapterResponseParameters?,
                d as Activity?
            )
            10 -> {
                val enterCodeActivity = b as EnterCodeActivity
                val accountBean = c as AccountBean
                val accountBean2 = d as AccountBean?
                val friendInfoDialog = FriendInfoDialog(
                    enterCodeActivity.activity, enterCodeActivity.getString(R.string.add_friend_successfully),
                    enterCodeActivity.getString(R.string.watch_friend_location_des),
                    enterCodeActivity.getString(R.string.have_a_look),
                    accountBean.data,
                    listener = FriendAddedAction(accountBean2, enterCodeActivity)
                )
                friendInfoDialog.show()
            }
            0 -> QueryInterceptorDatabase.a(
                b as QueryInterceptorDatabase?, c as SupportSQLiteQuery?,
                d as QueryInterceptorProgram?
            )
            8 -> com.inmobi.ads.controllers.e_2.v(
                (b as com.inmobi.ads.controllers.a_2?), c as com.inmobi.ads.controllers.e_2?,
                d as InMobiAdRequestStatus?
            )
            3 -> AppLovinAdServiceImpl.d(b as AppLovinAdServiceImpl?, d as AppLovinAd?, c as AppLovinAdLoadListener?)
            6 -> ImageViewUtils.d(b as j_2?, c as Bitmap?, d as ImageView?)
            else -> `DefaultAdLoader$fetchAdMetadata$1`.b(b as DefaultAdLoader?, c as Throwable?, d as Placement?)
        }
    }
}
