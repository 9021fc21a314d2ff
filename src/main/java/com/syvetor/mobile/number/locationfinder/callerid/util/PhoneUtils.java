/*
 * Gathers phone-number helpers: each action that takes a number (add contact, call, SMS) first
 * passes checkNumberLength, then fires an Intent only if some app can handle it. Contact names and
 * photos come from the Contacts provider and are null without READ_CONTACTS; location, carrier and
 * number type come from libphonenumber, with parse failures mapped to an "unknown" string.
 * getNumberLocation and getNumberLocationEnglish prefix numbers lacking "+" with the ISD code from
 * CountryPrefs, constructing it first so its shared preferences exist. Background work goes
 * through CustomApp's executor or RxJava io threads, and showNotification caches the
 * NotificationManager in a static field.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ads.util.ActionGate;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import appbase.AppContext;

import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Locale;

public final class PhoneUtils {
    public static long lastRequestTime = -1L;
    /**
     * Evaluated once when the class loads; getDeviceCountry uses it to decide whether the
     * fine-location check applies.
     */
    public static final boolean isAtLeastMarshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

	/**
	 * Opens the system insert-contact screen with the number under the "phone" extra; a number
	 * failing checkNumberLength only shows a toast, and if no app resolves the intent nothing
	 * happens.
	 */
	public static void insertContact(AppCompatActivity activity, String number) {
		ActionGate.skipAds();
		if (checkNumberLength(activity, number)) {
			Intent sendIntent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
			sendIntent.setType("vnd.android.cursor.dir/person");
			sendIntent.setType("vnd.android.cursor.dir/contact");
			sendIntent.setType("vnd.android.cursor.dir/raw_contact");
			sendIntent.putExtra("phone", number);
			if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivity(sendIntent);
			}
		}
	}

	/**
	 * Like insertContact but started for a result: from is the request code handed back to the
	 * activity's onActivityResult, so the caller can tell which launch the result belongs to.
	 */
	public static void insertContactForResult(AppCompatActivity activity, String number, int from) {
		ActionGate.skipAds();
		if (checkNumberLength(activity, number)) {
			Intent sendIntent = new Intent(Intent.ACTION_INSERT,
					Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
			sendIntent.setType("vnd.android.cursor.dir/person");
			sendIntent.setType("vnd.android.cursor.dir/contact");
			sendIntent.setType("vnd.android.cursor.dir/raw_contact");
			sendIntent.putExtra("phone", number);
			if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivityForResult(sendIntent, from);
			}
		}
	}

	/**
	 * Hands an InsertContactTask to the app executor and returns at once; no result or error
	 * reaches the caller.
	 */
	public static void insertContactInBackground(BaseActivity activity, String number) {
		ActionGate.skipAds();
		if (checkNumberLength(activity, number)) {
			Runnable runnable = new InsertContactTask(activity, number);
			CustomApp.getExecutor().execute(runnable);
		}
	}

	/**
	 * Constructing CountryPrefs sets its static preferences, which must happen before any
	 * CountryPrefs getter or setter runs.
	 */
	public static void init(Context context) {
		new CountryPrefs(context);
	}

	/**
	 * NumberLookupTask runs on an io thread and each item it emits reaches callback on the main
	 * thread, so callback may touch views; no error consumer is passed.
	 */
	public static void loadInBackground(BaseActivity activity, String number, String district, final Consumer<Object> callback) {
		NumberLookupTask task = new NumberLookupTask(activity, number, district);
		Observable.create(task).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * Tells whether the app may draw over other apps. Below Marshmallow AppOpsManager is reached
	 * by reflection: it reads Context.APP_OPS_SERVICE, fetches that service and calls checkOp with
	 * op code 24, comparing the result with MODE_ALLOWED; any reflection failure yields false.
	 */
	public static boolean hasOverlayPermission(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			Object serviceName;
			try {
				Class<?> contextClass = Class.forName("android.content.Context");
				Field field = contextClass.getDeclaredField("APP_OPS_SERVICE");
				field.setAccessible(true);
				// APP_OPS_SERVICE is a static field, so the object passed to get is ignored.
				Object serviceNameValue = field.get(contextClass);
				if (!(serviceNameValue instanceof String)) {
					return false;
				}
				serviceName = (String) serviceNameValue;
				Object appOpsService = contextClass.getMethod("getSystemService", String.class)
						.invoke(context, serviceName);
				Class<?> manager = Class.forName("android.app.AppOpsManager");
				Field modeAllowedField = manager.getDeclaredField("MODE_ALLOWED");
				modeAllowedField.setAccessible(true);
				Integer integer = (Integer) manager.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class)
						.invoke(appOpsService, 24, Binder.getCallingUid(), context.getPackageName());
				return integer == (modeAllowedField.getInt(manager));
			} catch (Exception e) {
				return false;
			}
		} else {
			// From Oreo the op is checked by name with checkOpNoThrow for this process's uid;
			// Marshmallow to Nougat use Settings.canDrawOverlays.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
				if (appOpsManager == null) {
					return false;
				} else {
					return AppOpsManager.MODE_ALLOWED == appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
				}
			} else {
				return Settings.canDrawOverlays(context);
			}
		}
	}

    /**
     * Rejects null and anything under three characters with a toast: "12" returns false, "123"
     * returns true. Characters are not checked, so "abc" passes.
     */
    public static boolean checkNumberLength(Activity activity, String number) {
        if (number == null || number.length() < 3) {
            Toast.makeText(activity, R.string.util_number_not_long_enough, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

	/**
	 * Reads the photo of contact id, asking for the high-resolution version when one exists;
	 * returns null without READ_CONTACTS or when the contact has no photo, and an IOException from
	 * closing the stream is ignored.
	 */
	public static Bitmap loadContactPhoto(Context context, long id) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		InputStream inputStream;
		Bitmap photo = null;
		try {
			Uri uri2 = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
			inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri2, true);
			photo = BitmapFactory.decodeStream(inputStream);
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e) {}
		return photo;
	}

	/**
	 * Finds the first contact whose phone matches number through the phones filter path and
	 * decodes its default-size photo; without READ_CONTACTS it returns null at once, and any
	 * exception is swallowed, leaving whatever photo was set.
	 */
	public static Bitmap loadPhotoByNumber(Context context, String number) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		Uri uri = Uri.parse(ContactsContract.AUTHORITY_URI +
				"/data/phones/filter/" + number);
		InputStream inputStream = null;
		Bitmap photo = null;
		try {
			Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int contactIdColumn = cursor.getColumnIndex(ContactsContract.PhoneLookup.CONTACT_ID);
				// Each lookup row names a contact, so the first row's contact id picks whose photo
				// to open.
				Long id = cursor.getLong(contactIdColumn);
				Uri uri2 = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
				inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri2);
				photo = BitmapFactory.decodeStream(inputStream);
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
					}
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
		}
		return photo;
	}

    /**
     * Returns the display name of the first contact matching number through PhoneLookup, with the
     * number URI-encoded so characters such as "+" or "#" survive; null without permission, with
     * no match or on any exception, and the cursor is closed in every case.
     */
    public static String lookupContactName(Context context, String number) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Cursor cursor = null;
        String name = null;
        try {
            Uri uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
            Uri uri2 = Uri.withAppendedPath(uri, Uri.encode(number));
            cursor = context.getContentResolver().query(uri2, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return name;
    }

    /**
     * Works out an upper-case ISO country code by trying, in order, the network country (GSM
     * phones only), the stored "preference_current_country" value, the SIM country, the default
     * locale's country and finally "US". Example: a CDMA phone with no stored value and SIM
     * country "gb" gives "GB".
     */
    public static String getDeviceCountry(Context context) {
		TelephonyHelper telephonyHelper;
		// The TelephonyHelper singleton is built lazily under a lock on its class, so concurrent
		// first calls create only one; it is given the application context rather than the
		// caller's.
		synchronized (TelephonyHelper.class) {
			if (TelephonyHelper.instance == null) {
				TelephonyHelper.instance = new TelephonyHelper(context.getApplicationContext());
			}
			telephonyHelper = TelephonyHelper.instance;
		}
		TelephonyManager telephonyManager = telephonyHelper.telephonyManager;
        String country = null;
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            country = telephonyManager.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            if (Geocoder.isPresent()) {
				Context helperContext = telephonyHelper.context;
				// The stored value is read only when a Geocoder exists and, on Marshmallow and
				// later, fine location is granted.
				if (!isAtLeastMarshmallow || ContextCompat.checkSelfPermission(helperContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					country = PreferenceManager.getDefaultSharedPreferences(helperContext)
							.getString("preference_current_country", null);
				}
            }
        }
        if (TextUtils.isEmpty(country)) {
			country = telephonyManager.getSimCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
			Locale locale = Locale.getDefault();
			country = locale != null ? locale.getCountry() : null;
        }
        // Upper-casing with Locale.US keeps the result stable under locales with special case
        // rules such as Turkish.
        return (TextUtils.isEmpty(country) ? "US" : country).toUpperCase(Locale.US);
    }

    /**
     * Describes the area of number in the device's configured language; an empty or null number is
     * returned unchanged. Without a leading "+" the default ISD code is prepended: with code "1",
     * "2025550123" becomes "+12025550123", and libphonenumber then takes the region from that
     * leading code rather than from countryIso.
     */
    public static String getNumberLocation(Context context,
                                           String number, String countryIso) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        if (!number.startsWith("+")) {
			new CountryPrefs(context);
			number = "+" + CountryPrefs.getDefaultIsdCode() + number;
        }
        PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, countryIso);
            String description = geocoder.getDescriptionForNumber(phoneNumber, context.getResources().getConfiguration().locale);
            // A number that parses but has no geocoding data gives an empty description, shown as
            // the unknown string.
            if (description == null || "".equals(description)) {
                description = context.getString(R.string.common_unknown);
            }
            return description;
        } catch (NumberParseException e) {
            return context.getString(R.string.common_unknown);
        }
    }
    /**
     * Same lookup as getNumberLocation but always in English and without the empty check, so a
     * null number throws NullPointerException at startsWith.
     */
    public static String getNumberLocationEnglish(
            BaseActivity context, String number, String countryIso) {
        if (!number.startsWith("+")) {
            new CountryPrefs(context);
            number = "+" + CountryPrefs.getDefaultIsdCode() + number;
        }
        PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, countryIso);
            String description = geocoder.getDescriptionForNumber(phoneNumber, Locale.ENGLISH);
            if (description == null || "".equals(description)) {
                description = context.getString(R.string.common_unknown);
            }
            return description;
        } catch (NumberParseException e) {
            return context.getString(R.string.common_unknown);
        }
    }

    /**
     * Parses number against countryIso without adding an ISD code and returns the carrier name in
     * English; libphonenumber gives an empty string when no carrier is known, and only a parse
     * failure yields the unknown string.
     */
    public static String getCarrierName(Context context, String number, String countryIso) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phone = phoneUtil.parse(number, countryIso);
            PhoneNumberToCarrierMapper carrier = PhoneNumberToCarrierMapper.getInstance();
            return carrier.getNameForNumber(phone, Locale.US);
        } catch (NumberParseException e) {
            return context.getString(R.string.common_unknown);
        }
    }

    public static String getNumberType(Context context, String number, String countryIso) {
        String type = context.getString(R.string.common_number_type_unknown);
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phone = phoneUtil.parse(number, countryIso);
            // The cases follow libphonenumber's PhoneNumberType declaration order, ordinal 0
            // FIXED_LINE, 1 MOBILE, through 10 VOICEMAIL and 11 UNKNOWN, so a mobile number lands
            // on case 1; a parse failure returns the preset unknown label.
            switch (phoneUtil.getNumberType(phone).ordinal()) {
                case 0:
                    type = context.getString(R.string.common_number_type_fixed_line);
                    break;
                case 1:
                    type = context.getString(R.string.common_number_type_mobile);
                    break;
                case 2:
                    type = context.getString(R.string.common_number_type_fixed_line_or_mobile);
                    break;
                case 3:
                    type = context.getString(R.string.common_number_type_toll_free);
                    break;
                case 4:
                    type = context.getString(R.string.common_number_type_premium_rate);
                    break;
                case 5:
                    type = context.getString(R.string.common_number_type_shared_cost);
                    break;
                case 6:
                    type = context.getString(R.string.common_number_type_voip);
                    break;
                case 7:
                    type = context.getString(R.string.common_number_type_personal_number);
                    break;
                case 8:
                    type = context.getString(R.string.common_number_type_pager);
                    break;
                case 9:
                    type = context.getString(R.string.common_number_type_uan);
                    break;
                case 10:
                    type = context.getString(R.string.common_number_type_voice_mail);
                    break;
                case 11:
                    type = context.getString(R.string.common_number_type_unknown);
                    break;
                default:
                    type = context.getString(R.string.common_number_type_unknown);
                    break;
            }
            return type;
        } catch (NumberParseException e) {
            return type;
        }
    }

    /**
     * Hides the soft keyboard for the window holding view, only while the input method is active;
     * any exception from the call is ignored.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            try {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Places the call directly with ACTION_CALL after the length check. Without CALL_PHONE it
     * toasts, requests the permission with request code 101 and returns, so no call is made after
     * the grant unless the caller handles the result and calls again.
     */
    public static void callNumber(AppCompatActivity activity, String number) {
        if (checkNumberLength(activity, number)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, R.string.util_pls_give_permission, Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                return;
            }

            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            if (callIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(callIntent);
            }
        }
    }

    /**
     * For a GridLayoutManager, installs a PhoneSpanSizeLookup given the adapter and the previous
     * lookup; other layout managers are left as they are.
     */
    public static void setSpanSizeLookupFor(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            PhoneSpanSizeLookup newLookup = new PhoneSpanSizeLookup(adapter, gridLayoutManager, oldLookup);
            gridLayoutManager.setSpanSizeLookup(newLookup);
        }
    }

    /**
     * In a staggered grid view type 1 spans the full width; other types get setFullSpan(false)
     * explicitly because a recycled holder may still carry a full-span flag from an earlier bind.
     */
    public static void setFullSpanForHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            int type = adapter.getItemViewType(holder.getLayoutPosition());
            params.setFullSpan(type == 1);
        }
    }

    /**
     * Opens a messaging app on a smsto: address so the user writes the message; nothing is sent
     * automatically.
     */
    public static void sendSms(AppCompatActivity activity, String number) {
        if (checkNumberLength(activity, number)) {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + number));
            if (smsIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(smsIntent);
            }
        }
    }

    /**
     * Fetched on the first showNotification call and reused afterwards.
     */
    public static NotificationManager notificationManager;

    /**
     * Posts a high-importance notification that opens BlockNumActivity with TO_TAB_ITEM set to 1.
     * On Oreo and later a channel keyed by the package name is created on each call; creating it
     * again when it exists keeps the user's settings for it. The fixed id 4454 makes each new
     * notification replace the previous one instead of stacking.
     */
    public static void showNotification(String title, String content, String ticker) {
        Context appContext = AppContext.context;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        String id = appContext.getPackageName();
        String name = appContext.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, id);
        Intent notificationIntent = new Intent(appContext, BlockNumActivity.class);
        notificationIntent.putExtra("TO_TAB_ITEM", 1);
        // Request code 0 with an identical intent each time, so the same PendingIntent is reused
        // across notifications.
        PendingIntent pi = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);

        builder.setChannelId(id)
                .setContentIntent(pi)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setSmallIcon(R.mipmap.ic_state_name);

        Notification notification = builder.build();
        notificationManager.notify(4454, notification);
    }
}
