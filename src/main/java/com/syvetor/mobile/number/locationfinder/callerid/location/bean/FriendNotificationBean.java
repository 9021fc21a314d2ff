/*
 * Maps a server response that lists friend notifications, using the same code, message, success
 * and time envelope as the other beans around a list of DataDTO entries. Each entry carries user
 * ids, a numeric notifyType and the friend's display details such as name, nickname, avatar color
 * and FCM token. It also offers predicates that classify the entry by that type code.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson leaves data null when the key is absent, so it must be checked before iterating.
 */
public class FriendNotificationBean {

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

    public static class DataDTO {
        @SerializedName("notifyId")
        private Integer notifyId;
        @SerializedName("userId")
        private Integer userId;
        @SerializedName("notifyType")
        private Integer type;
        @SerializedName("friendUserId")
        private Integer friendUserId;
        @SerializedName("notifiedUserId")
        private Integer notifiedUserId;
        @SerializedName("friendAvatarColor")
        private String friendAvatarColor;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("friendFcmToken")
        private String friendFcmToken;
        @SerializedName("friendUserName")
        private String friendUserName;
        /**
         * Reads the JSON key friendNickName and is exposed through getFriendNickName and
         * setFriendNickName.
         */
        @SerializedName("friendNickName")
        private String friendNikName;

        public String getCreateTime() {
            return createTime;
        }

        public String getFriendAvatarColor() {
            return friendAvatarColor;
        }

        public String getFriendFcmToken() {
            return friendFcmToken;
        }

        public String getFriendNickName()
        {
            return friendNikName;
        }

        public Integer getFriendUserId() {
            return friendUserId;
        }

        public String getFriendUserName() {
            // Turns null into an empty string, so the name can be displayed or concatenated
            // directly; the other getters return raw values that may be null.
            return friendUserName==null?"":friendUserName;
        }

        public Integer getNotifiedUserId() {
            return notifiedUserId;
        }

        public Integer getNotifyId() {
            return notifyId;
        }

        public Integer getType() {
            return type;
        }

        public Integer getUserId() {
            return userId;
        }

        /**
         * True only for type code 2. The comparison unboxes type, so it expects notifyType to be
         * present in the JSON.
         */
        public boolean isAddFriend() {
            return getType()==2;
        }

        /**
         * True only for type code 4; codes other than 2 and 4 match neither predicate.
         */
        public boolean isDelete() {
            return getType()==4;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFriendAvatarColor(String friendAvatarColor) {
            this.friendAvatarColor = friendAvatarColor;
        }

        public void setFriendFcmToken(String friendFcmToken) {
            this.friendFcmToken = friendFcmToken;
        }

        public void setFriendNickName(String friendNikName) {
            this.friendNikName = friendNikName;
        }

        public void setFriendUserId(Integer friendUserId) {
            this.friendUserId = friendUserId;
        }

        public void setFriendUserName(String friendUserName) {
            this.friendUserName = friendUserName;
        }

        public void setNotifiedUserId(Integer notifiedUserId) {
            this.notifiedUserId = notifiedUserId;
        }

        public void setNotifyId(Integer notifyId) {
            this.notifyId = notifyId;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
