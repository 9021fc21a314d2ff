package listener

import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.DialpadAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.FavoriteAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.FrequentlyContactAdapter
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import model.DialpadEntity

/** A dialpad key's tap: hands the key to the adapter's click listener. */
class DialpadClickAction(private val adapter: DialpadAdapter, private val position: Int, private val key: DialpadEntity) :
    View.OnClickListener {
    override fun onClick(v: View?) = adapter.onItemClick.onItemClick(position, key)
}

/** A dialpad key's long press ("0" gives "+"): hands the key to the adapter's long-click listener. */
class DialpadLongClickAction(private val adapter: DialpadAdapter, private val position: Int, private val key: DialpadEntity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.onItemLongClick.onItemClick(position, key)
        return true
    }
}

/** A favourite contact's row tap. */
class FavoriteClickAction(private val adapter: FavoriteAdapter, private val position: Int, private val contact: ContactsEntity) :
    View.OnClickListener {
    override fun onClick(v: View?) = adapter.onContactClick.onItemClick(position, contact)
}

/** A frequent contact's row tap. */
class FrequentClickAction(private val adapter: FrequentlyContactAdapter, private val contact: ContactsEntity, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) = adapter.onItemClick.onValue(contact)
}

/** A frequent contact's locate icon. */
class HistoryClickListener(
    private val adapter: FrequentlyContactAdapter,
    private val contact: ContactsEntity,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.onLocateClick.onValue(contact)
}
