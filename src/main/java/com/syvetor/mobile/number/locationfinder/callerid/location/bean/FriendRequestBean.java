/*
 * Maps a server response that lists friend requests, using the shared code, message, success and
 * time envelope around a list of DataDTO entries. Entries order themselves by createTime, parsed
 * to the minute. Equality and hashing use only friendFcmToken. Sorting therefore puts older
 * requests first, while hash-based collections keep one entry per token.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FriendRequestBean {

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

    /**
     * Implements raw Comparable, so compareTo receives Object and has to check the type itself.
     */
    public static class DataDTO implements Comparable {
        @SerializedName("requestId")
        private Integer requestId;
        @SerializedName("userId")
        private Integer userId;
        @SerializedName("friendUserId")
        private Integer friendUserId;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("status")
        private Integer status;
        @SerializedName("friendFcmToken")
        private String friendFcmToken;
        @SerializedName("friendNickName")
        private String friendNickName;
        /**
         * Reads the JSON key isPop; hasPopped treats only 1 as popped.
         */
        @SerializedName("isPop")
        private Integer isPopped;
        @SerializedName("friendFriendCount")
        private Integer friendFriendCount;

        /**
         * Each entry owns its own SimpleDateFormat, which is not thread-safe, so no formatter is
         * shared between entries.
         */
        private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        /**
         * A non-DataDTO argument compares as greater (1). Otherwise both createTime strings are
         * parsed with the pattern and the Dates are compared, so an earlier time gives a negative
         * result. Parsing reads from the start of the string and ignores trailing text, so seconds
         * after HH:mm are dropped and two requests in the same minute compare as 0. A null or
         * unparseable time prints the exception and returns 1.
         */
        @Override
        public int compareTo(Object o) {
            if (!(o instanceof DataDTO)) {
                return 1;
            }

            try {
                return dateFormat.parse(createTime).compareTo(dateFormat.parse(((DataDTO) o).createTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return 1;
        }

        @Override
        public int hashCode() {
            // Hashes only the token, matching equals; Objects.hash accepts a null token.
            return Objects.hash(friendFcmToken);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // Two entries are equal when their tokens match, whatever their request ids or times.
            // The other entry's token must be non-null, because equals is called on it.
            return o instanceof DataDTO && ((DataDTO) o).friendFcmToken.equals(this.friendFcmToken);
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFriendFcmToken() {
            return friendFcmToken;
        }

        public String getFriendNickName() {
            return friendNickName;
        }

        public Integer getFriendUserId() {
            return friendUserId;
        }

        public Integer getIsPopped() {
            return isPopped;
        }

        public boolean hasPopped() {
            // Unboxes isPopped, so it expects the JSON to carry isPop; only the value 1 counts as
            // popped.
            return isPopped == 1;
        }

        public Integer getRequestId() {
            return requestId;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFriendFcmToken(String friendFcmToken) {
            this.friendFcmToken = friendFcmToken;
        }

        public void setFriendNickName(String friendNickName) {
            this.friendNickName = friendNickName;
        }

        public void setFriendUserId(Integer friendUserId) {
            this.friendUserId = friendUserId;
        }

        public void setIsPopped(Integer isPopped) {
            this.isPopped = isPopped;
        }

        public void setRequestId(Integer requestId) {
            this.requestId = requestId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
