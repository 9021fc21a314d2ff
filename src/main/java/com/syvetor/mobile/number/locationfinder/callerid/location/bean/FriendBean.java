/*
 * Holds the server's friend-list response as Gson-mapped fields: an envelope of code, message,
 * success flag and time around a list of DataDTO entries. Each DataDTO is both a JSON record and a
 * Room entity stored in the friend_list table and keyed by friendUserId. Its @Ignore fields carry
 * in-memory UI state such as selection, connection status and a display-time override. Several
 * getters turn missing server values into defaults, and the helper predicates read those defaults,
 * so a null status or coordinate counts as sharing on or as zero rather than failing.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel;

import java.io.Serializable;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Top-level response wrapper. Gson leaves fields that are absent from the JSON at their initial
 * value, so data stays null when the response has no data key.
 */
public class FriendBean {
    private static final String TAG = "FriendBean";
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private List<DataDTO> data;
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("time")
    private String time;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Entity(tableName = "friend_list")
    public static class DataDTO implements Serializable {

        @SerializedName("friendAddress")
        private String friendAddress;
        @SerializedName("friendAvatarColor")
        private String friendAvatarColor;
        @SerializedName("friendCreateTime")
        private String friendCreateTime;
        @SerializedName("friendDeletionStatus")
        private Integer friendDeletionStatus;
        @SerializedName("friendFcmToken")
        private String friendFcmToken;
        @SerializedName("friendLocationExist")
        private Integer friendLocationExist;
        @SerializedName("friendLocationStatus")
        private Integer friendLocationStatus;
        @SerializedName("friendLocationSubmitTime")
        private String friendLocationSubmitTime;
        @SerializedName("friendUniqueCode")
        private String friendUniqueCode;
        /**
         * Primary key, so the table holds at most one row per friendUserId.
         */
        @PrimaryKey
        @NonNull
        @SerializedName("friendUserId")
        private Integer friendUserId;
        @SerializedName("friendUserName")
        private String friendUserName;
        @SerializedName("locationSharingStatus")
        private Integer locationSharingStatus;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("userId")
        private Integer userId;
        @SerializedName("friendFriendCount")
        private String friendFriendCount;
        @SerializedName("friendElectricity")
        private Double friendElectricity;
        /**
         * Transient UI flags that are not persisted; they start as GPS on and not disconnected.
         */
        @Ignore
        public boolean gpsOpen = true;
        public boolean locationPermissionGranted = true;
        @Ignore
        public boolean isDisconnected = false;

        @Ignore
        public boolean enabled = false;
        @Ignore
        public boolean isSelected = false;

        /**
         * Optional override for getDisplayTime; null or empty means the time is computed from
         * friendLocationSubmitTime.
         */
        @Ignore
        private String displayTime = null;

        @Ignore
        private String avatarBgColor;
        /**
         * Stored columns. A null value reads as 0 through getLatitude and getLongitude, and
         * lastLocationExist relies on that.
         */
        @SerializedName("friendLatitude")
        private Double latitude;
        @SerializedName("friendLongitude")
        private Double longitude;

        /**
         * Every new instance starts as DISCONNECTED and the field is not stored, so rows read back
         * from Room also begin as DISCONNECTED.
         */
        @Ignore
        public Status status = Status.DISCONNECTED;

        /**
         * Small holder pairing a URL with an avatar background color, both mapped by Gson.
         */
        public static class FilePath {
            @SerializedName("avatarBgColor")
            private String avatarBgColor;
            @SerializedName("url")
            private String url;

            public FilePath(String url, String avatarBgColor) {
                this.url = url;
                this.avatarBgColor = avatarBgColor;
            }

            public String getAvatarBgColor() {
                return avatarBgColor;
            }

            public String getUrl() {
                return url;
            }

            public void setAvatarBgColor(String avatarBgColor) {
                this.avatarBgColor = avatarBgColor;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Returns the user name when it is non-empty. When it is empty the same field is returned,
         * and a null name becomes a single space, so the result is never null.
         */
        public String getDisplayName() {
            if (TextUtils.isEmpty(getFriendUserName())) {
                String name = this.friendUserName;
                return name == null ? " " : name;
            }
            return getFriendUserName();
        }

        /**
         * Returns the override set through setDisplayTime when it is non-empty. Otherwise it
         * parses friendLocationSubmitTime with LocationMapViewModel.dateTimeFormat and passes the
         * epoch milliseconds to formatRelativeTime. That result is not stored, so each call parses
         * again. A null time, a null parse result or any parse exception yields an empty string.
         */
        public String getDisplayTime() {
            if (TextUtils.isEmpty(this.displayTime)) {
                SimpleDateFormat simpleDateFormat = LocationMapViewModel.dateFormat;
                String str = this.friendLocationSubmitTime;
                Date date = null;
                if (str == null) {
                    return "";
                }
                try {
                    date = LocationMapViewModel.dateTimeFormat.parse(str);
                    if (date == null) {
                        return "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
                return LocationMapViewModel.formatRelativeTime(date.getTime());
            }
            return this.displayTime;
        }

        /**
         * Because getFriendLocationStatus maps null to 1, a friend whose status was never sent
         * counts as sharing; only an explicit non-1 value such as 0 returns false.
         */
        public boolean friendLocationSharingOpened() {
            return getFriendLocationStatus() == 1;
        }

        public String getFriendAddress() {
            // Null or empty addresses come back unchanged. Others are URL-decoded with the
            // platform default charset, so "Main%20St" and "Main+St" both read "Main St". A
            // malformed percent sequence makes decode throw IllegalArgumentException.
            return TextUtils.isEmpty(friendAddress) ? friendAddress : URLDecoder.decode(friendAddress);
        }

        public String getFriendAvatarColor() {
            return friendAvatarColor;
        }

        public String getFriendCreateTime() {
            return friendCreateTime;
        }

        public Integer getFriendDeletionStatus() {
            return friendDeletionStatus;
        }

        public Double getFriendElectricity() {
            return friendElectricity;
        }

        public String getFriendFcmToken() {
            return friendFcmToken;
        }

        public String getFriendFriendCount() {
            return friendFriendCount;
        }

        public Integer getFriendLocationExist() {
            return friendLocationExist;
        }

        public Integer getFriendLocationStatus() {
            return friendLocationStatus == null ? 1 : friendLocationStatus;
        }

        public String getFriendLocationSubmitTime() {
            return friendLocationSubmitTime;
        }

        public String getFriendUniqueCode() {
            return friendUniqueCode;
        }

        public Integer getFriendUserId() {
            return friendUserId;
        }

        public String getFriendUserName() {
            return friendUserName;
        }

        public Double getLatitude() {
            return latitude == null ? 0d : latitude;
        }

        public Integer getLocationSharingStatus() {
            return locationSharingStatus == null ? 1 : locationSharingStatus;
        }

        public Double getLongitude() {
            return longitude == null ? 0d : longitude;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getUserId() {
            return userId;
        }

        /**
         * A null or 0 deletion status means the person is still a friend, and any other value,
         * such as 1, means removed. The null check runs first, so the == 0 comparison never
         * unboxes null.
         */
        public boolean isFriend() {
            return getFriendDeletionStatus() == null || getFriendDeletionStatus() == 0;
        }

        public boolean lastLocationExist() {
            // Reports a last location when the server flag is exactly 1 or when either coordinate
            // is non-zero. With the flag null and both coordinates null (read as 0) it returns
            // false. A point at exactly 0,0 without the flag also counts as no location.
            boolean state = friendLocationExist != null && friendLocationExist == 1;
            return state || getLatitude() != 0d || getLongitude() != 0d;
        }

        /**
         * Uses the same null-as-1 default as friendLocationSharingOpened, but reads
         * locationSharingStatus instead.
         */
        public boolean locationSharingOpened() {
            return getLocationSharingStatus() == 1;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public void setFriendAddress(String friendAddress) {
            this.friendAddress = friendAddress;
        }

        public void setFriendAvatarColor(String friendAvatarColor) {
            this.friendAvatarColor = friendAvatarColor;
        }

        public void setFriendCreateTime(String friendCreateTime) {
            this.friendCreateTime = friendCreateTime;
        }

        public void setFriendDeletionStatus(Integer friendDeletionStatus) {
            this.friendDeletionStatus = friendDeletionStatus;
        }

        public void setFriendElectricity(Double friendElectricity) {
            this.friendElectricity = friendElectricity;
        }

        public void setFriendFcmToken(String friendFcmToken) {
            this.friendFcmToken = friendFcmToken;
        }

        public void setFriendFriendCount(String friendFriendCount) {
            this.friendFriendCount = friendFriendCount;
        }

        public void setFriendLocationExist(Integer friendLocationExist) {
            this.friendLocationExist = friendLocationExist;
        }

        public void setFriendLocationStatus(Integer friendLocationStatus) {
            this.friendLocationStatus = friendLocationStatus;
        }

        public void setFriendLocationSubmitTime(String friendLocationSubmitTime) {
            this.friendLocationSubmitTime = friendLocationSubmitTime;
        }

        public void setFriendUniqueCode(String friendUniqueCode) {
            this.friendUniqueCode = friendUniqueCode;
        }

        public void setFriendUserId(Integer friendUserId) {
            this.friendUserId = friendUserId;
        }

        public void setFriendUserName(String friendUserName) {
            this.friendUserName = friendUserName;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLocationSharingStatus(Integer locationSharingStatus) {
            this.locationSharingStatus = locationSharingStatus;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        /**
         * Possible values of the in-memory status field, which defaults to DISCONNECTED.
         */
        public enum Status {
            DISCONNECTED,
            NO_LOCATION,
            NO_GPS,
            CONNECTED
        }
    }
}
