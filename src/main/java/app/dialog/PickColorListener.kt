package app.dialog

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogPickColorSaBinding
import j1.a_2

internal class PickColorListener(private val binding: DialogPickColorSaBinding) : a_2 {

    override fun b(
        color: Int
    ) {
        binding.colorShow.setColor(color)
    }

}
