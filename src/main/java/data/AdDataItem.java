/*
 * It has no fields, so a callback can only tell whether one was passed.
 */
package data;

/** The ad library's error object, handed to failure callbacks (null for "no detail"). */
public class AdDataItem {
    public AdDataItem() {
    }
}
