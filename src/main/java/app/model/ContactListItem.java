/*
 * Plain holder with no constructor; callers set type and then fill letter or entity to match it.
 */
package app.model;

import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

/**
 * One row of a sectioned contact list: type 1 is a letter header (letter), 2 a contact and 3 a
 * contact with a selection tick (entity).
 */
public class ContactListItem {
    public int type;
    public String letter;
    public ContactsEntity entity;
}
