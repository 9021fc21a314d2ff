/*
 * Adapts the distance function to a Comparator so address lists can be sorted by distance.
 */
package app.route

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.AddressBasicBean

class FunctionComparator(
    val function: DistanceComparator
) : Comparator<AddressBasicBean> {

    override fun compare(a: AddressBasicBean, b: AddressBasicBean): Int {
        return function.invoke(a, b)
    }
}
