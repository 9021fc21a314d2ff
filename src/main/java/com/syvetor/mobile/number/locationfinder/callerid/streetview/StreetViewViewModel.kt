/*
 * Holds the street-view screen state as LiveData: the start point, the point selected on the map,
 * the zoom value and the full-screen flag. Each *Data property refers to the same object as its
 * plain counterpart.
 */
package com.syvetor.mobile.number.locationfinder.callerid.streetview

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.google.android.gms.maps.model.LatLng

class StreetViewViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    val startLocation = MutableLiveData<LatLng>()

    val selectedLocation = MutableLiveData<LatLng>()

    val zoomLevel = MutableLiveData(0f)
    val zoomLevelData: MutableLiveData<Float> = zoomLevel

    val fullScreenEnabled = MutableLiveData(true)
    val fullScreenEnabledData: MutableLiveData<Boolean> = fullScreenEnabled

    fun toggleFullScreen() {
        // The flag starts as true, so the !! holds unless null is stored; setting value requires
        // the main thread.
        fullScreenEnabled.value = !fullScreenEnabledData.value!!
    }

}
