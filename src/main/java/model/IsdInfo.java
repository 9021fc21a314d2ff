/*
 * An immutable value holder for an ISD dialling code, a short country code and the country's
 * display name, all set once in the constructor.
 */
package model;

/** One row of the ISD picker, read from the origin database's IsdCode table. */
public final class IsdInfo {
    public final String isdCode;
    public final String countryShort;
    public final String countryName;

    public IsdInfo(String isdCode, String countryShort, String countryName) {
        this.isdCode = isdCode;
        this.countryShort = countryShort;
        this.countryName = countryName;
    }
}
