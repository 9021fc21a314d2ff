/*
 * Returns the most accurate last-known fix from the enabled location providers, and runs tasks off
 * the calling thread by wrapping each Runnable in an RxJava Observable subscribed on the io
 * scheduler. execute returns at once and the task runs later on an io worker.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import appbase.AppContext;

import java.util.List;
import java.util.concurrent.Executor;

public final class LocationExecutor implements Executor {
	public LocationExecutor(){
	}

	public static Location getLastKnownLocation() {
		Context context = AppContext.context;
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager == null) {
			return null;
		}
		Location bestLocation = null;
		List<String> providers = locationManager.getProviders(true);
		// The permission test sits inside the loop, so with no enabled providers null comes back
		// without any check; if neither fine nor coarse location is granted, the result is null.
		for (String provider : providers) {
			if (ContextCompat.checkSelfPermission(context,
					Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&&
					ContextCompat.checkSelfPermission(context,
					Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

			) {
				return null;
			}
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null) {
				// Accuracy is a radius in metres, so smaller wins: fixes of 20 m and 5 m leave the
				// 5 m one.
				if (bestLocation == null
						|| location.getAccuracy() < bestLocation.getAccuracy()) {
					bestLocation = location;
				}
			}
		}
		return bestLocation;
	}

	@Override
	public final void execute(Runnable runnable) {
		RunnableWrapper wrapper = new RunnableWrapper(runnable);
		io.reactivex.rxjava3.core.Observable.create(wrapper).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
	}
}
