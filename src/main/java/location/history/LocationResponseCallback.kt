/*
 * Turns an ApiClient result into LocationHistoryVO rows for the callback. A null response, a
 * JsonParseException, success being false, or onError each deliver an empty list, so the callback
 * fires once per result.
 */
package location.history

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.BaseResponse
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationUploadEntity
import app.api.ApiClient
import app.api.HttpClient

class LocationResponseCallback(private val callback: (List<LocationHistoryVO>) -> Unit) :
    ApiClient.ResultListener {

    /**
     * The subclass keeps the generic type BaseResponse<List<LocationUploadEntity>> available at
     * runtime, so Gson can build the nested list.
     */
    class ResponseTypeToken : TypeToken<BaseResponse<List<LocationUploadEntity>>>()

    override fun onSuccess(response: Any?) {
        if (response == null) {
            callback.invoke(ArrayList())
            return
        }
        // 解析json
        val gson = HttpClient.gson
        /**
         * The response is parsed from its toString text.
         */
        val data: BaseResponse<List<LocationUploadEntity>>? = try {
            gson.fromJson(
                response.toString(), ResponseTypeToken().type
            )
        } catch (e: JsonParseException) {
            null
        }
        if (data == null || !data.success) {
            callback.invoke(ArrayList())
            return
        }
        val result = ArrayList<LocationHistoryVO>()
        /**
         * A successful response with null data yields an empty list. Otherwise each entry's fields
         * are copied across one to one.
         */
        val points = data.data ?: emptyList()
        val size = points.size
        for (j in 0 until size) {
            val obj = points[j]
            result.add(
                LocationHistoryVO(
                    obj.userId,
                    obj.longitude,
                    obj.latitude,
                    obj.startTime,
                    obj.endTime,
                    obj.batteryLevel,
                    obj.address,
                    obj.createTime
                )
            )
        }
        callback.invoke(result)
    }

    override fun onError() {
        val list = ArrayList<LocationHistoryVO>()
        callback.invoke(list)
    }
}
