/*
 * Tab listing the blocked-call log. getInstance hands out one shared instance, which onDestroy
 * clears. Each onResume reads every BlockLog row on an io thread, newest call_time first, and
 * swaps the rows into blockLogs on the main thread, where the nested adapter reads them by
 * position. A tap passes the row's entity to BlockLogDeleter on an io thread; the list itself is
 * not changed here.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragBlockLogBinding;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemCellBlockLogBinding;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;

import java.util.ArrayList;

import app.blocklist.BlockLogDeleter;
import app.model.BlockLogEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Tab listing the blocked calls, newest first; a tap on a row removes it from the log.
 */
public class BlockLogFragment extends Fragment {
    /**
     * Volatile so every thread sees the latest instance; onDestroy resets it only while it still
     * points at this fragment.
     */
    public static volatile BlockLogFragment instance;

    public FragBlockLogBinding binding;
    public DataOriginDatabase dbHelper;
    public final ArrayList<BlockLogEntity> blockLogs = new ArrayList<>();
    public Disposable disposable;

    /**
     * Synchronized so two first calls cannot each create a fragment.
     */
    public static synchronized BlockLogFragment getInstance() {
        if (instance == null) {
            instance = new BlockLogFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragBlockLogBinding.inflate(inflater, container, false);
        // The adapter is set once per view and reads blockLogs directly, so each later load only
        // needs notifyDataSetChanged.
        binding.rvBlockLog.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvBlockLog.setAdapter(new BlockLogAdapter());
        return binding.getRoot();
    }

    /** The log is read again each time its tab comes to the front, so calls blocked meanwhile show. */
    @Override
    public void onResume() {
        super.onResume();
        // TabsAdapter resumes only the page on screen, so this reload runs each time the log tab
        // is selected or the screen comes back.
        loadBlockLogs();
    }

    /** Reads the BlockLog table off the main thread and shows it. */
    public void loadBlockLogs() {
        // A previous load still running is disposed so its rows cannot overwrite a newer result.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.create(emitter -> {
            // dbHelper is assigned on the io thread on every load.
            dbHelper = DataOriginDatabase.getInstance();
            ArrayList<BlockLogEntity> rows = new ArrayList<>();
            // Try-with-resources closes the cursor even if a column lookup throws;
            // getColumnIndexOrThrow fails on a missing column instead of reading index -1.
            try (Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from BlockLog order by call_time desc;", null)) {
                while (cursor.moveToNext()) {
                    rows.add(new BlockLogEntity(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                            cursor.getString(cursor.getColumnIndexOrThrow("number")),
                            cursor.getString(cursor.getColumnIndexOrThrow("call_time"))));
                }
            }
            // Each load emits exactly one list and never completes; disposing is what ends the
            // stream.
            emitter.onNext(rows);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rows -> {
            blockLogs.clear();
            blockLogs.addAll((ArrayList<BlockLogEntity>) rows);
            // The rows are stored even when no view or adapter exists to notify, so a view created
            // later shows them.
            if (binding != null && binding.rvBlockLog.getAdapter() != null) {
                binding.rvBlockLog.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Disposing stops a load that is still running, so its result never reaches a
            // destroyed fragment.
            disposable.dispose();
        }
        if (instance == this) {
            instance = null;
        }
    }

    final class BlockLogAdapter extends RecyclerView.Adapter<BlockLogAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemCellBlockLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            BlockLogEntity entity = blockLogs.get(position);
            // The default head is set on every bind because holders are reused and no photo is
            // loaded for log rows.
            holder.binding.ivHead.setImageResource(R.mipmap.icon_locator_head_default);
            holder.binding.tvName.setText(entity.name);
            // Number and call time share one line, two spaces apart: number 5550100 with time t
            // shows "5550100  t".
            holder.binding.tvLocation.setText(entity.number + "  " + entity.callTime);
            // The subscription is not kept, so leaving the screen does not cancel a delete already
            // started.
            holder.itemView.setOnClickListener(v -> Observable.create(new BlockLogDeleter(BlockLogFragment.this, entity))
                    .subscribeOn(Schedulers.io()).subscribe());
        }

        @Override
        public int getItemCount() {
            return blockLogs.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final ItemCellBlockLogBinding binding;

            Holder(ItemCellBlockLogBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
