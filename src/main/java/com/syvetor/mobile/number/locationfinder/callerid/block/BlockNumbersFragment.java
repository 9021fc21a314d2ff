/*
 * Loads the blocked numbers from the local BlockNumber table on an io thread and groups them by
 * the first letter of their names. Names that start with no A–Z letter go under '#'. A header
 * entry is added before each group, and the result is handed to a new BlockNumAdapter on the main
 * thread. The view and blockNumbers are created in onCreateView, so loadBlockNumbers needs that to
 * have run. A single cached instance is kept in a static field that the host activity resets.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragBlockNumberBinding;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.PinyinHelper;

import app.blocklist.CallLogPermissionCallback;
import app.blocklist.PhonePermissionCallback;
import app.model.BlockNumberEntity;
import app.listener.BlockNumberClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

public class BlockNumbersFragment extends Fragment {
    /**
     * Cached instance for getInstance(). BlockNumActivity sets it to null in onCreate and
     * onDestroy so that a new fragment is built each time.
     */
    public static volatile BlockNumbersFragment instance = null;
    public final BlockNumberClickListener noopClickListener;

    public ArrayList<BlockNumberEntity> blockNumbers;
    public RecyclerView recyclerView;
    public BlockNumAdapter adapter;
    public PinyinHelper pinyinHelper;

    /**
     * Header letters in order. The grouping loop walks this array forward, so each letter's header
     * is added at most once.
     */
    public final Character[] letters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                                         'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    /**
     * The current load. A new load disposes the previous one, and onDestroy disposes it too.
     */
    public Disposable disposable;
    public DataOriginDatabase database;

    public FragBlockNumberBinding binding;

    public BlockNumbersFragment() {
        noopClickListener = new BlockNumberClickListener() {
        };
    }

    /**
     * Builds the fragment lazily under the class lock. The "data" argument is always 0.
     */
    public synchronized static BlockNumbersFragment getInstance() {
        if (instance == null) {
            instance = new BlockNumbersFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data", 0);
            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragBlockNumberBinding.inflate(getLayoutInflater());
        recyclerView = binding.rvBlockNumber;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A new, empty list is created for each view, so any previous load's results are dropped.
        blockNumbers = new ArrayList<>();

        binding.tvAdd.setOnClickListener(v -> {
            final BlockNumActivity activity = (BlockNumActivity) getActivity();
            if (activity != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.requestPermission(new String[]{"android.permission.ANSWER_PHONE_CALLS"}, true, new PhonePermissionCallback(activity));
                } else {
                    activity.showBlockChoiceDialog();
                }
            }
        });
        ((BlockNumActivity) getActivity()).requestPermission(new String[]{"android.permission.READ_CALL_LOG"}, false, new CallLogPermissionCallback((BlockNumActivity) getActivity()));

        return binding.getRoot();
    }

    /**
     * Hides the permission guide, cancels any load still running, then rebuilds blockNumbers off
     * the main thread.
     */
    public final void loadBlockNumbers() {
        binding.permissionGuide.setVisibility(View.GONE);

        if (disposable != null) {
            disposable.dispose();
        }

        disposable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                database = DataOriginDatabase.getInstance();
                final ArrayList<BlockNumberEntity> blockLogs = new ArrayList<>();
                // Rows come back newest block_time first. If reading fails partway, the exception
                // is swallowed and the rows read so far are kept.
                Cursor cursor = database.getReadableDatabase().rawQuery("select * from BlockNumber order by block_time desc;", null);
                try {
                    if (cursor.moveToFirst()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            final String name = cursor.getString(cursor.getColumnIndex("name"));
                            final String number = cursor.getString(cursor.getColumnIndex("number"));
                            final String blockTime = cursor.getString(cursor.getColumnIndex("block_time"));
                            blockLogs.add(new BlockNumberEntity(name, number, blockTime));
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                pinyinHelper = PinyinHelper.instance;
                for (int position = 0; position < blockLogs.size(); position++) {
                    final String name = blockLogs.get(position).name;
                    String currentCatalog;
                    // The section is the first character of getFirstLetter(name), uppercased, when
                    // that is A–Z. For example, a result of "zh" gives "Z". A null or empty name,
                    // an empty result, or a first character such as '1' gives "#".
                    if (name != null && !"".equals(name) && name.length() >= 1) {
                        String currentFirstLetter = pinyinHelper.getFirstLetter(name);
                        if (currentFirstLetter != null && !"".equals(currentFirstLetter) && currentFirstLetter.length() >= 1) {
                            currentFirstLetter = currentFirstLetter.substring(0, 1).toUpperCase();
                            if (currentFirstLetter.matches("[A-Z]")) {
                                currentCatalog = currentFirstLetter.toUpperCase();
                            } else {
                                currentCatalog = "#";
                            }
                        } else {
                            currentCatalog = "#";
                        }
                    } else {
                        currentCatalog = "#";
                    }
                    blockLogs.get(position).sectionTitle = currentCatalog;
                }
                // Sorting puts entries with the same section next to each other. The header loop
                // below depends on that.
                Collections.sort(blockLogs, new BlockNumComparator());

                // The same list object stays in place; it is cleared and refilled, not replaced.
                blockNumbers.clear();

                // a section header goes before the first entry of each letter, and once before the '#' entries
                boolean hashHeaderAdded = false;
                int i = 0;
                for (int position = 0; position < blockLogs.size(); position++) {
                    final BlockNumberEntity blockItem = blockLogs.get(position);
                    final char catalog = blockItem.sectionTitle.charAt(0);
                    // The scan starts at i, just past the last letter that got a header, so a
                    // repeated letter finds no match and adds no header. For sections A, A, C, #,
                    // the list becomes header A, entry, entry, header C, entry, header #, entry. A
                    // '#' entry adds its header on the first pass only while hashHeaderAdded is
                    // false.
                    for (int x = i; x <= letters.length; x++) {
                        if (x != letters.length && catalog == letters[x]) {
                            blockNumbers.add(new BlockNumberEntity(String.valueOf(catalog)));
                            i = x + 1;
                            break;
                        }
                        if (catalog == '#' && position < blockLogs.size() && !hashHeaderAdded) {
                            hashHeaderAdded = true;
                            blockNumbers.add(new BlockNumberEntity(String.valueOf(catalog)));
                            break;
                        }
                    }
                    blockNumbers.add(blockItem);
                }
                // A single value signals that blockNumbers is ready; its content is not used.
                emitter.onNext(1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Skips the view update if the fragment is detached or being removed by
                        // the time the result arrives.
                        if (!isDetached() && !isRemoving()) {
                            adapter = new BlockNumAdapter(getActivity(), blockNumbers);
                            recyclerView.setAdapter(adapter);
                            // Set in the same main-thread step as setAdapter, before the next
                            // layout pass creates rows, so number rows get a click listener.
                            adapter.clickListener = noopClickListener;
                            // The empty view depends on blockNumbers, which holds headers too. It
                            // can only have headers when it also has entries, so size 0 means no
                            // blocked numbers.
                            if (blockNumbers.size() == 0) {
                                binding.groupEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.groupEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a load still in progress so it does not finish after the fragment is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
