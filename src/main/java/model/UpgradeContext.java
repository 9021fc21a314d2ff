/*
 * An immutable pair of strings, set once in the constructor and read through public final fields.
 */
package model;

/** One row of the area-code list: the region's name and its area code (the prefix without the country code). */
public final class UpgradeContext {
    public final String name;
    public final String code;

    public UpgradeContext(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
