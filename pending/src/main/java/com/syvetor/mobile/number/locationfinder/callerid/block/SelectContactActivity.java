package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActBlockContactBinding;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;
import com.syvetor.mobile.number.locationfinder.callerid.util.ContactsComparator;
import com.syvetor.mobile.number.locationfinder.callerid.util.PinyinHelper;

import java.util.ArrayList;
import java.util.Comparator;

import app.blocklist.CloseActivityListener;
import app.blocklist.ContactFilterTask;
import app.blocklist.ContactListRefresher;
import app.blocklist.EnterKeyDismissListener;
import app.blocklist.SaveContactsListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Picks contacts to block: the device's phone numbers in A-Z sections with a search box; ticked
 * numbers (one per number) go into the block list on "Add".
 */
public class SelectContactActivity extends BaseActivity {
    public ActBlockContactBinding binding;
    public ContactSaAdapter adapter;
    public final ArrayList<ContactsEntity> contacts = new ArrayList<>();
    public final ArrayList<ContactsEntity> searchResults = new ArrayList<>();
    public final ArrayList<ContactsEntity> rawContacts = new ArrayList<>();
    public final ArrayList<ContactsEntity> distinctContacts = new ArrayList<>();
    public final Comparator comparator = new ContactsComparator();
    public final Character[] alphabet = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    public boolean sectionHeaderAdded;
    public Disposable loadSubscription;
    public Disposable filterSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBlockContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new ContactSaAdapter(this, new ArrayList<>());
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContact.setAdapter(adapter);
        binding.ivBack.setOnClickListener(new CloseActivityListener(this));
        binding.tvCancel.setOnClickListener(new CloseActivityListener(this));
        binding.touchAdd.setOnClickListener(new SaveContactsListener(this));
        binding.etSearch.setOnEditorActionListener(new EnterKeyDismissListener());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        loadDistinctContacts();
        Observable.create(emitter -> {
            readContacts();
            emitter.onNext(Boolean.TRUE);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> filter(binding.etSearch.getText().toString()));
    }

    /** Fills the search results for the query, then rebuilds the sectioned list. */
    public void filter(String query) {
        if (filterSubscription != null) filterSubscription.dispose();
        filterSubscription = Observable.create(new ContactFilterTask(this, query))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactListRefresher(this));
    }

    private void readContacts() {
        ArrayList<ContactsEntity> read = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) continue;
                number = number.replace(" ", "").replace("-", "");
                if (name == null) name = number;
                String letter = PinyinHelper.instance.getFirstLetter(name).toUpperCase();
                if (!letter.matches("[A-Z]")) letter = "#";
                read.add(new ContactsEntity(name, number, cursor.getLong(2), cursor.getLong(3), letter, false));
            }
        }
        synchronized (contacts) {
            contacts.clear();
            contacts.addAll(read);
        }
    }

    /** The ticked contacts, one per number. */
    public void loadDistinctContacts() {
        distinctContacts.clear();
        ArrayList<String> numbers = new ArrayList<>();
        for (ContactsEntity entity : rawContacts) {
            if (!numbers.contains(entity.getNumber())) {
                numbers.add(entity.getNumber());
                distinctContacts.add(entity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) loadSubscription.dispose();
        if (filterSubscription != null) filterSubscription.dispose();
    }
}
