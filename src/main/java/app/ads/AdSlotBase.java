/*
 * Adds no members to ShowableAdItem; ExpiringCache uses it as the bound of its IC type parameter.
 */
package app.ads;

public abstract class AdSlotBase extends ShowableAdItem {

}
