/*
 * Serializable bag of settings for one update prompt, filled through its setters or public fields
 * and read elsewhere as presenter.updateInfo or as RemoteConfig's config. Several setter names
 * differ from the fields they write. toString prints only the first fourteen fields, in
 * declaration order.
 */
package app.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import core.flow.FlowUtils;

public final class UpdateInfo implements Serializable {
    /**
     * enabled, autoDismiss, cancelable and finished are Boolean objects. A setter given null
     * stores null, and unboxing that value later throws NullPointerException. All four default to
     * false except cancelable, which starts true.
     */
    public Boolean           enabled     = false;
    public Boolean           autoDismiss = false;
    public Boolean           cancelable  = true;
    /**
     * Starts at -1 until setPosition runs; minVersionCode uses the same starting value.
     */
    public int               position    = -1;
    public Boolean           finished    = false;
    /**
     * Both deprecated fields are still printed by toString.
     */
    @Deprecated
    public Integer           code;
    @Deprecated
    public String            message;
    public String            title;
    public String            subtitle;
    public String            url;
    public String            imageUrl;
    public String            buttonText;
    public String            label;
    /**
     * Declared as List, but setItems accepts only an ArrayList.
     */
    public List<ContactInfo> items;
    public boolean           forced;
    public int               minVersionCode = -1;
    public boolean           encoded;
    /**
     * base64Encoded, active and locale have no setter here and are only assigned directly.
     */
    public boolean           base64Encoded;
    public boolean           active;
    public String            locale;
    public String            actionType;
    public String            versionCodes;
    public String            packageName;
    public String            payload;
    public List<ConfigEntry> entries;

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final void setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final void setAutoDismiss(Boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setForced(boolean forced) {
        this.forced = forced;
    }

    /**
     * Writes minVersionCode; there is no field named minVersion.
     */
    public final void setMinVersion(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public final void setEncoded(boolean encoded) {
        this.encoded = encoded;
    }

    /**
     * setType, setVersionCode and setNote write actionType, versionCodes and payload respectively.
     */
    public final void setType(String actionType) {
        this.actionType = actionType;
    }

    public final void setVersionCode(String versionCodes) {
        this.versionCodes = versionCodes;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setNote(String payload) {
        this.payload = payload;
    }

    public final void setEntries(List<ConfigEntry> entries) {
        this.entries = entries;
    }

    public final void setItems(ArrayList<ContactInfo> items) {
        this.items = items;
    }

    /**
     * Each value is preceded by a FlowUtils-produced label. The text fields from message through
     * label get a closing quote, and null fields print as null through string concatenation.
     * Fields after items, such as forced, packageName and entries, are left out.
     */
    @Override
    public final String toString() {
        return FlowUtils.xorToString(new byte[]{},
                new byte[]{}) + enabled +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + autoDismiss +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + cancelable +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + position +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + finished +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + code +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + message + "'" +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + title + "'" +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + subtitle + "'" +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + url + "'" +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + imageUrl + "'" +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + buttonText + "'" +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + label + "'" +
                FlowUtils.xorToString(new byte[]{}, new byte[]{}) + items + "}";
    }
}
