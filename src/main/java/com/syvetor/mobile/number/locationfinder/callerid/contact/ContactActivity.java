/*
 * Contact list screen. BaseActivity.onCreate calls initViews, which inflates and sets the binding,
 * so the rest of onCreate can wire views on it. The READ_CONTACTS answer goes to
 * ContactPermissionCallback, and loadContacts fills contacts with one entry per phone number. Once
 * an adapter exists, each search edit runs ContactSearchTask on an io thread, held in the base
 * disposables so onDestroy clears it.
 */
package com.syvetor.mobile.number.locationfinder.callerid.contact;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityContactNewBinding;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;
import com.syvetor.mobile.number.locationfinder.callerid.util.ContactsComparator;

import java.util.ArrayList;
import java.util.Locale;

import app.model.ContactListItem;
import contact.ui.ContactPermissionCallback;
import contact.ui.ContactSearchTask;
import contact.ui.SearchEditorActionListener;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The contact picker: device contacts in A-Z sections with a search box. From the number locator ("from where"
 * true) a tapped contact's number goes back to the locator.
 */
public final class ContactActivity extends BaseActivity {
    public ActivityContactNewBinding binding;
    /**
     * Read from the "from where" extra; false when the extra is absent.
     */
    public boolean fromOutside;
    public ContactSaAdapter adapter;
    /**
     * Built in onCreate with this activity.
     */
    public ContactActivityHandler itemClickListener;
    public final ArrayList<ContactsEntity> contacts = new ArrayList<>();
    public final ArrayList<ContactsEntity> filteredContacts = new ArrayList<>();
    public final ContactsComparator comparator = new ContactsComparator();
    /**
     * Filled with 'A' to 'Z' in onCreate.
     */
    public final Character[] letters = new Character[26];
    public boolean hashHeaderAdded;
    public Disposable loadDisposable;

    @Override
    public void initViews() {
        binding = ActivityContactNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 'A' + i walks the alphabet: i = 0 gives 'A', and i = 25 gives 'Z'.
        for (int i = 0; i < letters.length; i++) {
            letters[i] = (char) ('A' + i);
        }
        fromOutside = getIntent().getBooleanExtra("from where", false);
        itemClickListener = new ContactActivityHandler(this);
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before an adapter is set starts no search.
                if (adapter != null) {
                    // The query is trimmed, so "  ann " searches for "ann".
                    disposables.add(Observable.create(new ContactSearchTask(ContactActivity.this, s.toString().trim()))
                            .subscribeOn(Schedulers.io()).subscribe());
                }
            }
        });
        requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, true, new ContactPermissionCallback(this));
    }

    /** Reads the device contacts into activity.contacts, one entry per phone number, each with its A-Z (or #) section letter. */
    public static void loadContacts(ContactActivity activity) {
        ArrayList<ContactsEntity> loaded = new ArrayList<>();
        // Uses the application context's resolver rather than the activity's.
        ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        try (Cursor contacts = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_ID}, null, null, null)) {
            while (contacts != null && contacts.moveToNext()) {
                String name = contacts.getString(0);
                long contactId = contacts.getLong(1);
                // Only the first character counts. An empty or null name, or one starting with a
                // digit or an accented letter such as "É", goes under "#".
                String letter = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.US);
                if (!letter.matches("[A-Z]")) {
                    letter = "#";
                }
                // One extra query per contact fetches its numbers: a contact with two numbers
                // gives two entries, and one with none gives no entry.
                try (Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
                    while (phones != null && phones.moveToNext()) {
                        // The photo id comes from the contact cursor, so every number of a contact
                        // shares it.
                        loaded.add(new ContactsEntity(name, phones.getString(0), contactId, letter, contacts.getLong(2)));
                    }
                }
            }
        }
        // The list is replaced only after every query finishes; a failing query throws before
        // contacts is touched.
        activity.contacts.clear();
        activity.contacts.addAll(loaded);
    }

    @Override
    protected void onDestroy() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }
}
