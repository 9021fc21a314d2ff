package upload

import app.api.ApiClient
import app.api.HttpClient
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.BaseResponse
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService

/** Answer to a history upload: the rows the backend took are marked uploaded; the upload ends. */
class UploadResultCallback(
    private val service: LocationHistoryService,
    private val rows: List<LocationHistoryDB>
) : ApiClient.ResultListener {
    override fun onSuccess(result: Any?) {
        try {
            val answer = HttpClient.gson.fromJson(result as String, BaseResponse::class.java)
            if (answer?.code == 1) {
                val dao = ApplicationDatabase.getInstance().locationHistoryDao()
                for (row in rows) dao.markUploaded(row.id)
            }
        } finally {
            service.running = false
        }
    }

    override fun onError() {
        service.running = false
    }
}
