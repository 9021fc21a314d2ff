/*
 * Holds one contact's name, number, ids, sort letter and starred flag, and passes it between
 * components as a Parcelable. lookupByNumber builds one from a phone number by querying the
 * Contacts provider's phone lookup. It always returns an entity, falling back to an empty name and
 * zero ids when nothing matches or the query fails.
 */
package com.syvetor.mobile.number.locationfinder.callerid.enity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public class ContactsEntity implements Parcelable {

    /**
     * Rebuilds entities through the Parcel constructor, which must read fields in the same order
     * that writeToParcel writes them.
     */
    public static final Creator<ContactsEntity> CREATOR = new Creator<ContactsEntity>() {
        @Override
        public ContactsEntity createFromParcel(Parcel in) {
            return new ContactsEntity(in);
        }

        @Override
        public ContactsEntity[] newArray(int size) {
            return new ContactsEntity[size];
        }
    };
    private String mName;
    private String mNumber;
    private String mSortedLetter;
    private boolean starred;
    private Long mPhoneId;
    private Long mContactId;

    /**
     * A null name becomes an empty string; the fourth argument becomes the sort letter and the
     * last becomes the phone id, and starred stays false.
     */
    public ContactsEntity(String name, String number, Long contactId, String sketchText, Long photoId) {
        mName = "";
        mNumber = "";
        starred = false;
        if (name != null) {
            mName = name;
        }
        mNumber = number;
        mContactId = contactId;
        mPhoneId = photoId;
        mSortedLetter = sketchText;
    }

    /**
     * Handles a null name the same way, but the argument order differs: here the ids come before
     * the sort letter.
     */
    public ContactsEntity(String name, String number, Long contactId, Long photoId, String sortedLetter, boolean starred) {
        mName = "";
        mNumber = "";
        this.starred = false;
        if (name != null) {
            mName = name;
        }
        mNumber = number;
        mContactId = contactId;
        mPhoneId = photoId;
        mSortedLetter = sortedLetter;
        this.starred = starred;
    }

    public ContactsEntity(Parcel in) {
        mName = "";
        mNumber = "";
        starred = false;
        mName = in.readString();
        mNumber = in.readString();
        // Each nullable Long is preceded by a flag byte: 0 means null, and any other value means a
        // long follows.
        if (in.readByte() == 0) {
            mContactId = null;
        } else {
            mContactId = in.readLong();
        }

        if (in.readByte() == 0) {
            mPhoneId = null;
        } else {
            mPhoneId = in.readLong();
        }

        mSortedLetter = in.readString();
        starred = in.readByte() != 0;
    }

    public Long getContactId() {
        return mContactId;
    }

    public String getName() {
        return mName;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public int describeContents() {
        return 0;
    }

    public String getNumber() {
        return mNumber;
    }

    public Long getPhoneId() {
        return mPhoneId;
    }

    public String getSortedLetter() {
        return mSortedLetter;
    }

    public boolean isStarred() {
        return starred;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mNumber);
        if (mContactId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mContactId);
        }

        if (mPhoneId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mPhoneId);
        }
        dest.writeString(mSortedLetter);
        dest.writeByte((byte) (starred ? 1 : 0));
    }

    /**
     * Queries PhoneLookup for the encoded number and uses only the first row; the number passed in
     * is kept as given in the returned entity.
     */
    public static ContactsEntity lookupByNumber(FragmentActivity context, String number) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_ID, ContactsContract.PhoneLookup.CONTACT_ID}, null, null, null);
            if (cursor == null || !cursor.moveToNext()) {
                return new ContactsEntity("", number, 0L, "", 0L);
            } else {
                String name = cursor.getString(0);
                // Column indexes follow the projection order: 0 is the name, 1 the photo id and 2
                // the contact id.
                Long contactID = Long.valueOf(cursor.getLong(2));
                Long phoneID = Long.valueOf(cursor.getLong(1));
                return new ContactsEntity(name, number, contactID, "", phoneID);
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception, since both branches of the try return; the finally
        // block has already closed the cursor.
        return new ContactsEntity("", number, 0L, "", 0L);
    }
}
