/*
 * Response shape for account requests, mapped by Gson through the @SerializedName keys: an
 * envelope of code, success, message and time around one DataDTO of user, friend and location
 * fields. Every field is a boxed type or a String, so a key missing from the JSON stays null
 * instead of taking 0 or false. For example {"code":200,"success":true,"data":{"userId":7}} gives
 * getCode() 200, getData().getUserId() 7 and getData().getLatitude() null.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import com.google.gson.annotations.SerializedName;

public class AccountBean {

    /**
     * Boxed Integer: unboxing it into an int throws NullPointerException when the response left
     * the key out.
     */
    @SerializedName("code")
    private Integer code;

    /**
     * Null when the JSON has no data object or sends it as null, so check it before reading nested
     * fields.
     */
    @SerializedName("data")
    private DataDTO data;

    @SerializedName("message")
    private String message;

    /**
     * Boolean, not boolean: if (getSuccess()) throws when the key is absent, while
     * Boolean.TRUE.equals(getSuccess()) treats absent as false.
     */
    @SerializedName("success")
    private Boolean success;

    /**
     * Kept as the raw string from the server; nothing here parses it into a date.
     */
    @SerializedName("time")
    private String time;

    /**
     * Nested payload that Gson fills from the "data" object; its setters only assign and do no
     * checking or conversion.
     */
    public static class DataDTO {

        @SerializedName("address")
        private String address;

        @SerializedName("avatarColor")
        private String avatarColor;

        @SerializedName("createTime")
        private String createTime;

        @SerializedName("fcmToken")
        private String fcmToken;

        /**
         * "fiendFcmToken" is a separate JSON key from "friendFcmToken"; Gson fills each only from
         * its own key, so a value sent under one never shows up through the other's getter.
         */
        @SerializedName("fiendFcmToken")
        private String fiendFcmToken;

        @SerializedName("friendCount")
        private Integer friendCount;

        @SerializedName("friendDeletionStatus")
        private Integer friendDeletionStatus;

        @SerializedName("friendFcmToken")
        private String friendFcmToken;

        @SerializedName("friendLocationStatus")
        private Integer friendLocationStatus;

        @SerializedName("friendRemark")
        private String friendRemark;

        @SerializedName("friendUserId")
        private Integer friendUserId;

        @SerializedName("friendUserName")
        private String friendUserName;

        @SerializedName("lastLocationExist")
        private Integer lastLocationExist;

        /**
         * Double, so a missing coordinate is null rather than 0.0; treating null as 0 would put
         * the point at latitude 0, longitude 0.
         */
        @SerializedName("latitude")
        private Double latitude;

        @SerializedName("locationSharingStatus")
        private Integer locationSharingStatus;

        @SerializedName("longitude")
        private Double longitude;

        @SerializedName("salt")
        private String salt;

        @SerializedName("shareCode")
        private String shareCode;

        /**
         * Like the other time fields, stored as the unparsed server string.
         */
        @SerializedName("submitTime")
        private String submitTime;

        @SerializedName("uniqueCode")
        private String uniqueCode;

        @SerializedName("updateTime")
        private String updateTime;

        /**
         * userId and friendUserId come from separate keys; filling one never sets the other.
         */
        @SerializedName("userId")
        private Integer userId;

        @SerializedName("userName")
        private String userName;

        public String getAddress() {
            return this.address;
        }

        public String getAvatarColor() {
            return this.avatarColor;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getFcmToken() {
            return this.fcmToken;
        }

        public String getFiendFcmToken() {
            return this.fiendFcmToken;
        }

        /**
         * Returns null when the count was not sent, and int n = getFriendCount() would then throw,
         * so default or compare first.
         */
        public Integer getFriendCount() {
            return this.friendCount;
        }

        public Integer getFriendDeletionStatus() {
            return this.friendDeletionStatus;
        }

        public String getFriendFcmToken() {
            return this.friendFcmToken;
        }

        public Integer getFriendLocationStatus() {
            return this.friendLocationStatus;
        }

        public String getFriendRemark() {
            return this.friendRemark;
        }

        public Integer getFriendUserId() {
            return this.friendUserId;
        }

        public String getFriendUserName() {
            return this.friendUserName;
        }

        public Integer getLastLocationExist() {
            return this.lastLocationExist;
        }

        public Double getLatitude() {
            return this.latitude;
        }

        public Integer getLocationSharingStatus() {
            return this.locationSharingStatus;
        }

        public Double getLongitude() {
            return this.longitude;
        }

        public String getSalt() {
            return this.salt;
        }

        public String getShareCode() {
            return this.shareCode;
        }

        public String getSubmitTime() {
            return this.submitTime;
        }

        public String getUniqueCode() {
            return this.uniqueCode;
        }

        public String getUpdateTime() {
            return this.updateTime;
        }

        public Integer getUserId() {
            return this.userId;
        }

        public String getUserName() {
            return this.userName;
        }

        /**
         * The setters only assign, so a bean built in code can hold any mix of null and set
         * fields.
         */
        public void setAddress(String str) {
            this.address = str;
        }

        public void setAvatarColor(String str) {
            this.avatarColor = str;
        }

        public void setCreateTime(String str) {
            this.createTime = str;
        }

        public void setFcmToken(String str) {
            this.fcmToken = str;
        }

        public void setFiendFcmToken(String str) {
            this.fiendFcmToken = str;
        }

        public void setFriendCount(Integer num) {
            this.friendCount = num;
        }

        public void setFriendDeletionStatus(Integer num) {
            this.friendDeletionStatus = num;
        }

        public void setFriendFcmToken(String str) {
            this.friendFcmToken = str;
        }

        public void setFriendLocationStatus(Integer num) {
            this.friendLocationStatus = num;
        }

        public void setFriendRemark(String str) {
            this.friendRemark = str;
        }

        public void setFriendUserId(Integer num) {
            this.friendUserId = num;
        }

        public void setFriendUserName(String str) {
            this.friendUserName = str;
        }

        public void setLastLocationExist(Integer num) {
            this.lastLocationExist = num;
        }

        public void setLatitude(Double d) {
            this.latitude = d;
        }

        public void setLocationSharingStatus(Integer num) {
            this.locationSharingStatus = num;
        }

        public void setLongitude(Double d) {
            this.longitude = d;
        }

        public void setSalt(String str) {
            this.salt = str;
        }

        public void setShareCode(String str) {
            this.shareCode = str;
        }

        public void setSubmitTime(String str) {
            this.submitTime = str;
        }

        public void setUniqueCode(String str) {
            this.uniqueCode = str;
        }

        public void setUpdateTime(String str) {
            this.updateTime = str;
        }

        public void setUserId(Integer num) {
            this.userId = num;
        }

        public void setUserName(String str) {
            this.userName = str;
        }
    }

    /**
     * The envelope getters return the stored reference as it is; null means the key was absent or
     * sent as JSON null.
     */
    public Integer getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public String getTime() {
        return this.time;
    }

    public void setCode(Integer num) {
        this.code = num;
    }

    public void setData(DataDTO dataDTO) {
        this.data = dataDTO;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setSuccess(Boolean bool) {
        this.success = bool;
    }

    public void setTime(String str) {
        this.time = str;
    }
}
