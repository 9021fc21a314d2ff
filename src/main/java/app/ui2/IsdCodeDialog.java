/*
 * A dialog that lists international dialing codes from the IsdCode table, filtered live by its
 * search box. Every text change calls loadIsds, which drops the previous subscription and queries
 * on an IO thread. On the main thread it then replaces both the dialog's isds list and the
 * adapter's isdCodes copy. The type given at construction decides whether only codes with English
 * city data appear. Row taps reach a SelectionHandler holding this dialog.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.locator.IsdsAdapter;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import listener.IsdSelectionListener;

import model.IsdInfo;

public final class IsdCodeDialog extends Dialog {
    public IsdsAdapter adapter;
    public final Activity host;
    public ArrayList<IsdInfo> isds;
    public RecyclerView recyclerView;
    public EditText searchEditText;
    /**
     * The latest load; it is disposed before a new one starts, so an older, slower query cannot
     * overwrite a newer result.
     */
    public Disposable subscription;
    /**
     * A value of 4 restricts the list to rows with has_en_city = 1; any other value lists every
     * row.
     */
    public final int type;

    /** Hands a row tap back to this dialog (IsdItemClickListener reads its dialog). */
    public static final class SelectionHandler implements IsdSelectionListener {
        public final IsdCodeDialog dialog;

        public SelectionHandler(IsdCodeDialog dialog) {
            this.dialog = dialog;
        }
    }

    public IsdCodeDialog(BaseActivity baseActivity, int i) {
        super(baseActivity, 0);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String text = charSequence.toString();
                IsdCodeDialog.this.loadIsds(text);
            }
        };
        IsdSelectionListener selectionListener = new SelectionHandler(this);
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before content is set,
        // hence this comes first.
        getWindow().requestFeature(1);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.host = baseActivity;
        this.type = i;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_isd_code_sa, null);
        Window window = getWindow();
        window.setContentView(view);
        window.setWindowAnimations(R.style.animate_dialog);
        setCanceledOnTouchOutside(true);
        this.searchEditText = findViewById(R.id.etSearch);
        this.searchEditText.addTextChangedListener(textWatcher);
        this.searchEditText.setOnEditorActionListener(new SearchEditorActionListener());
        this.isds = new ArrayList();
        this.recyclerView = (RecyclerView) findViewById(R.id.rvIsdCode);
        // Orientation 1 is vertical, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getOwnerActivity(), 1, false));
        // The adapter starts on isds, but each load later assigns it a separate copy in isdCodes.
        this.adapter = new IsdsAdapter(getContext(), this.isds);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.selectionListener = selectionListener;
        // The initial empty query loads the unfiltered list; a result that arrives while the
        // dialog is not showing is not applied.
        loadIsds("");
    }

    public final void loadIsds(final String str) {
        Disposable callDisposable = this.subscription;
        if (callDisposable != null && !callDisposable.isDisposed()) {
            callDisposable.dispose();
        }
        ObservableOnSubscribe<Object> source = new ObservableOnSubscribe<Object>() {
            @Override
            public final void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                IsdCodeDialog dialog = IsdCodeDialog.this;
                // Each load fills its own list: a load replaced by a newer one may still be running.
                ArrayList<IsdInfo> found = new ArrayList<>();
                SQLiteOpenHelper helper = DataOriginDatabase.getInstance();
                String[] args = null;
                Cursor cursor;
                // Type 4 lists only codes that have English city data
                if (dialog.type == 4) {
                    String sql;
                    // With empty text, args stays null and no filter is bound.
                    if (str.length() == 0) {
                        sql = "select * from IsdCode where has_en_city = 1 order by isd_code asc;";
                    } else {
                        // The text becomes a LIKE pattern matched against code, short name and
                        // full name, e.g. "in" gives "%in%". It is bound as an argument, so quotes
                        // in the text do not alter the SQL, though % and _ still act as wildcards.
                        String pattern = "%" + str + "%";
                        args = new String[]{pattern, pattern, pattern};
                        sql = "select * from IsdCode where has_en_city = 1 and (isd_code like ? or country_short like ? or country_full like ?) order by isd_code asc;";
                    }
                    cursor = helper.getReadableDatabase().rawQuery(sql, args);
                } else {
                    String sql;
                    if (str.length() == 0) {
                        sql = "select * from IsdCode order by isd_code asc;";
                    } else {
                        String pattern = "%" + str + "%";
                        args = new String[]{pattern, pattern, pattern};
                        sql = "select * from IsdCode where isd_code like ? or country_short like ? or country_full like ? order by isd_code asc;";
                    }
                    cursor = helper.getReadableDatabase().rawQuery(sql, args);
                }
                try {
                    // An empty result skips the loop and emits an empty list, which clears the
                    // shown rows.
                    if (cursor.moveToFirst()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            // The table holds the code's digits; rows carry it as "+44", the form the readers take apart.
                            IsdInfo isdCodeEntry = new IsdInfo("+" + cursor.getString(cursor.getColumnIndex("isd_code")), cursor.getString(cursor.getColumnIndex("country_short")), cursor.getString(cursor.getColumnIndex("country_full")));
                            found.add(isdCodeEntry);
                        }
                    }
                } catch (Throwable th) {
                    // The cursor is closed and the error rethrown, so the Observable fails instead
                    // of emitting.
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
                // The success path closes the cursor here before handing over the list.
                cursor.close();
                observableEmitter.onNext(found);
            }
        };
        // The query runs on an IO thread and the result is delivered on the main thread, where
        // views may be touched.
        Observable<Object> observable = Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> onLoaded = new Consumer<Object>() {
            @Override
            public final void accept(Object obj) throws Exception {
                IsdCodeDialog dialog = IsdCodeDialog.this;
                // A dismissed dialog ignores the result.
                if (dialog.getContext() != null && dialog.isShowing()) {
                    IsdsAdapter isdsAdapter = dialog.adapter;
                    ArrayList isdList = (ArrayList) obj;
                    // isds and the adapter's isdCodes end up with the same entries but remain
                    // separate lists.
                    dialog.isds.clear();
                    dialog.isds.addAll(isdList);
                    isdsAdapter.isdCodes = new ArrayList(isdList);
                    isdsAdapter.notifyDataSetChanged();
                }
            }
        };
        this.subscription = observable.subscribe(onLoaded);
    }

    /**
     * Sizes the window relative to the screen; it must be called by the owner, as the constructor
     * does not.
     */
    public final void resizeWindow() {
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Scaled from a 720x1280 design
        attributes.width = (int) ((620.0f * ((float) getContext().getResources().getDisplayMetrics().widthPixels)) / 720.0f);
        // For example, a 1080x1920 screen gives 620*1080/720 = 930 pixels wide and 872*1920/1280 =
        // 1308 pixels high.
        attributes.height = (int) ((872.0f * ((float) getContext().getResources().getDisplayMetrics().heightPixels)) / 1280.0f);
        getWindow().setAttributes(attributes);
    }
}
