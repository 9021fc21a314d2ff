/*
 * Serializable object tree shaped like a Firebase Cloud Messaging HTTP v1 send request: one
 * message with a token or topic target, an Android block, an APNs block, a data block and a
 * notification block. Every nested class also implements Serializable, because Java serialization
 * of the outer object fails with NotSerializableException on any reachable field whose class does
 * not. Without @SerializedName annotations, a reflection-based JSON mapper would write field names
 * verbatim, such as DeviceUUID, Latitude and collapse_key, so renaming a field changes its key.
 * Accessors only read and assign, with no validation or copying.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import java.io.Serializable;

public class FcmMessageBean implements Serializable {

    /**
     * Root of the tree and null until set, so a caller building a request must create a
     * MessageBean first.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * A single message to send; its blocks are independent of each other and any of them may stay
     * null.
     */
    public static class MessageBean implements Serializable {

        /**
         * Registration token of a single recipient device; FCM v1 accepts one target per message,
         * so set either this or topic, not both.
         */
        private String token;

        /**
         * Topic name for a fan-out send, the alternative to token.
         */
        private String topic;
        private AndroidBean android;
        private ApnsBean apns;
        /**
         * Custom key-value payload; every DataBean field is a String, which matches FCM's rule
         * that data values are strings.
         */
        private DataBean data;
        /**
         * Cross-platform title and body; the android block can carry its own notification settings
         * beside it.
         */
        private NotificationBean notification;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }


        public ApnsBean getApns() {
            return apns;
        }

        public void setApns(ApnsBean apns) {
            this.apns = apns;
        }


        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }


        public NotificationBean getNotification() {
            return notification;
        }

        public void setNotification(NotificationBean notification) {
            this.notification = notification;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        /**
         * iOS delivery settings: headers and an aps payload, both holding plain strings.
         */
        public static class ApnsBean implements Serializable {

            private HeadersBean headers;
            private PayloadBean payload;

            public HeadersBean getHeaders() {
                return headers;
            }

            public void setHeaders(HeadersBean headers) {
                this.headers = headers;
            }

            public PayloadBean getPayload() {
                return payload;
            }

            public void setPayload(PayloadBean payload) {
                this.payload = payload;
            }

            /**
             * Header values for the APNs request, held as text.
             */
            public static class HeadersBean implements Serializable {

                /**
                 * Stored as a plain string; nothing here checks it against the push types APNs
                 * accepts.
                 */
                private String apnspushtype;

                public String getApnspushtype() {
                    return apnspushtype;
                }

                public void setApnspushtype(String apnspushtype) {
                    this.apnspushtype = apnspushtype;
                }
            }

            public static class PayloadBean implements Serializable {

                private ApsBean aps;

                public ApsBean getAps() {
                    return aps;
                }

                public void setAps(ApsBean aps) {
                    this.aps = aps;
                }

                /**
                 * Inner aps dictionary of the APNs payload.
                 */
                public static class ApsBean implements Serializable {

                    /**
                     * All three aps values are Strings, contentavailable included, so whatever
                     * text is set is what gets serialized.
                     */
                    private String apnspriority;
                    private String contentavailable;
                    private String sound;

                    public String getApnspriority() {
                        return apnspriority;
                    }

                    public void setApnspriority(String apnspriority) {
                        this.apnspriority = apnspriority;
                    }

                    public String getContentavailable() {
                        return contentavailable;
                    }

                    public void setContentavailable(String contentavailable) {
                        this.contentavailable = contentavailable;
                    }

                    public String getSound() {
                        return sound;
                    }

                    public void setSound(String sound) {
                        this.sound = sound;
                    }
                }
            }
        }

        /**
         * Payload fields sent inside data. Location, battery, network and time values are all
         * strings, so a sender must format numbers and flags as text and a receiver must parse
         * them back.
         */
        public static class DataBean implements Serializable {
            private String DeviceUUID;
            private String userId;
            private String userName;
            private String Age;
            private String SosTime;
            private String Code;
            private String address;
            /**
             * Latitude and Longitude are text here, unlike the Double coordinates in AccountBean;
             * for example "37.42" needs Double.parseDouble before use, which throws
             * NumberFormatException on text that is not a number.
             */
            private String Latitude;
            private String Longitude;
            private String ringMode;
            private String battery;
            private String DeviceName;
            private String NetworkStatus;
            private String isGPSOpened;
            private String uploadTime;
            /**
             * Carries structured content as one string, since data values cannot nest objects.
             */
            private String contentMessageJson;
            private String UninstallStatus;
            private String SerialNumber;

            /**
             * Token, OldToken and NewToken travel inside the payload and are distinct from
             * MessageBean.token, which addresses the recipient.
             */
            private String Token;
            private String OldToken;
            private String NewToken;

            public String getDeviceUUID() {
                return DeviceUUID;
            }

            public void setDeviceUUID(String deviceUUID) {
                DeviceUUID = deviceUUID;
            }

            public String getUninstallStatus() {
                return UninstallStatus;
            }

            public void setUninstallStatus(String uninstallStatus) {
                UninstallStatus = uninstallStatus;
            }

            public String getSerialNumber() {
                return SerialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                SerialNumber = serialNumber;
            }

            public String getOldToken() {
                return OldToken;
            }

            public void setOldToken(String oldToken) {
                OldToken = oldToken;
            }

            public String getNewToken() {
                return NewToken;
            }

            public void setNewToken(String newToken) {
                NewToken = newToken;
            }

            public String getToken() {
                return Token;
            }

            public void setToken(String token) {
                Token = token;
            }

            public String getContentMessageJson() {
                return contentMessageJson;
            }

            public void setContentMessageJson(String contentMessageJson) {
                this.contentMessageJson = contentMessageJson;
            }

            public String getUploadTime() {
                return uploadTime;
            }

            public void setUploadTime(String uploadTime) {
                this.uploadTime = uploadTime;
            }

            /**
             * Returns the String as stored, not a boolean; compare its text rather than testing it
             * as a flag.
             */
            public String isGPSOpened() {
                return isGPSOpened;
            }

            public void setGPSOpened(String GPSOpened) {
                isGPSOpened = GPSOpened;
            }

            public String getNetworkStatus() {
                return NetworkStatus;
            }

            public void setNetworkStatus(String networkStatus) {
                NetworkStatus = networkStatus;
            }

            public String getDeviceName() {
                return DeviceName;
            }

            public void setDeviceName(String deviceName) {
                DeviceName = deviceName;
            }

            public String getBattery() {
                return battery;
            }

            public void setBattery(String battery) {
                this.battery = battery;
            }

            public String getRingMode() {
                return ringMode;
            }

            public void setRingMode(String ringMode) {
                this.ringMode = ringMode;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String longitude) {
                Longitude = longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String latitude) {
                Latitude = latitude;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getSosTime() {
                return SosTime;
            }

            public void setSosTime(String sosTime) {
                SosTime = sosTime;
            }

            public String getAge() {
                return Age;
            }

            public void setAge(String age) {
                Age = age;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

        }

        /**
         * Android delivery options for the message; the String fields pass through unchanged, so
         * getting their format right is up to the caller.
         */
        public static class AndroidBean implements Serializable {

            /**
             * Messages that share a collapse key can replace each other while waiting for
             * delivery, so only the latest may arrive.
             */
            private String collapse_key;
            /**
             * Primitive boolean: an unset value is false and is written as false rather than left
             * out.
             */
            private boolean direct_boot_ok;
            private String priority;
            private String restricted_package_name;
            /**
             * Kept as a string; FCM v1 takes a duration in seconds with an "s" suffix, such as
             * "3600s" for one hour.
             */
            private String ttl;
            private AndroidNotificationBean notification;

            public String getCollapse_key() {
                return collapse_key;
            }

            public void setCollapse_key(String collapse_key) {
                this.collapse_key = collapse_key;
            }

            public boolean isDirect_boot_ok() {
                return direct_boot_ok;
            }

            public void setDirect_boot_ok(boolean direct_boot_ok) {
                this.direct_boot_ok = direct_boot_ok;
            }

            public String getPriority() {
                return priority;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }

            public String getRestricted_package_name() {
                return restricted_package_name;
            }

            public void setRestricted_package_name(String restricted_package_name) {
                this.restricted_package_name = restricted_package_name;
            }

            public String getTtl() {
                return ttl;
            }

            public void setTtl(String ttl) {
                this.ttl = ttl;
            }

            public AndroidNotificationBean getNotification() {
                return notification;
            }

            public void setNotification(AndroidNotificationBean notification) {
                this.notification = notification;
            }


            /**
             * Display settings for the notification on Android, nested under the android block
             * rather than the top-level notification.
             */
            public static class AndroidNotificationBean implements Serializable {

                private String title;
                private String body;
                /**
                 * Names the Android notification channel on the receiving device.
                 */
                private String channel_id;
                /**
                 * These three flags are primitive booleans as well, so each one defaults to false
                 * when never set.
                 */
                private boolean default_vibrate_timings;
                private boolean default_sound;
                private boolean default_light_settings;
                private String notification_priority;
                /**
                 * Action the receiving device matches when the notification is tapped, stored as
                 * plain text.
                 */
                private String click_action;
                /**
                 * Vibration pattern given as duration strings, such as "0.5s".
                 */
                private String[] vibrate_timings;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getBody() {
                    return body;
                }

                public void setBody(String body) {
                    this.body = body;
                }

                public String getChannel_id() {
                    return channel_id;
                }

                public void setChannel_id(String channel_id) {
                    this.channel_id = channel_id;
                }

                public boolean isDefault_vibrate_timings() {
                    return default_vibrate_timings;
                }

                public void setDefault_vibrate_timings(boolean default_vibrate_timings) {
                    this.default_vibrate_timings = default_vibrate_timings;
                }

                public boolean isDefault_sound() {
                    return default_sound;
                }

                public void setDefault_sound(boolean default_sound) {
                    this.default_sound = default_sound;
                }

                public boolean isDefault_light_settings() {
                    return default_light_settings;
                }

                public void setDefault_light_settings(boolean default_light_settings) {
                    this.default_light_settings = default_light_settings;
                }

                public String getNotification_priority() {
                    return notification_priority;
                }

                public void setNotification_priority(String notification_priority) {
                    this.notification_priority = notification_priority;
                }

                public String getClick_action() {
                    return click_action;
                }

                public void setClick_action(String click_action) {
                    this.click_action = click_action;
                }

                /**
                 * Returns the stored array itself, so writing into it changes this bean.
                 */
                public String[] getVibrate_timings() {
                    return vibrate_timings;
                }

                public void setVibrate_timings(String[] vibrate_timings) {
                    this.vibrate_timings = vibrate_timings;
                }
            }
        }

        /**
         * Platform-neutral title and body of the message.
         */
        public static class NotificationBean implements Serializable {

            private String title;
            private String body;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }
        }
    }
}
