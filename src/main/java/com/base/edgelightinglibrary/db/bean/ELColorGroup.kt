/*
 * Room entity for a named edge-lighting color group, whose colors are stored as colorGroupString,
 * a "|"-joined list of color ints. Setting colorGroup or colorGroupString rewrites the other only
 * when it differs, so the two setters stop after one round. Setting the array also rebuilds
 * colorGroupTransition. The companion converts between the two forms.
 */
package com.base.edgelightinglibrary.db.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import kotlin.math.roundToInt

@Entity
class ELColorGroup {

    interface ColorType {
        companion object {
            const val Customer = 0
            const val DefaultParams = 1
        }
    }

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String = ""

    var colorType: Int = ColorType.Customer

    @Ignore
    var colorGroup: IntArray = IntArray(0)
        set(value) {
            field = value
            val i = value.size
            colorGroupTransition = if (i < 1) {
                IntArray(0)
            } else {
                // Example: [A, B, C] becomes [A, B, C, A], so the sequence ends on its first color
                // again.
                val iArr = IntArray(i + 1)
                System.arraycopy(value, 0, iArr, 0, i) //append first color to the end
                iArr[i] = value[0]
                iArr
            }
            val colorsStr = getColorsStr(value)
            // This check ends the mutual updates: the string setter parses back the same array,
            // contentEquals matches, and neither setter runs again.
            if (colorGroupString != colorsStr) {
                colorGroupString = colorsStr
            }
        }

    @Ignore
    var colorGroupTransition: IntArray = IntArray(0)
        private set

    var colorGroupString: String? = null
        private set(value) {
            field = value
            if (value != null) {
                val colorsIntArray = getColorsIntArray(value)
                if (!colorGroup.contentEquals(colorsIntArray)) {
                    colorGroup = colorsIntArray
                }
                return
            }
            // A null string ends up as "": the empty array's setter writes back getColorsStr of an
            // empty array, which is "" and so differs from null.
            colorGroup = IntArray(0)
        }

    var shapeIndex: Int = 0

    //default:Julie
    var headShot = "Julie"
    var previewTag: Int = 0

    constructor(
        id: Long,
        name: String,
        colorType: Int,
        colorGroupString: String?,
        shapeIndex: Int = 0,
        headShot: String = "",
        previewTag: Int = 0
    ) {
        this.id = id
        this.name = name
        this.colorType = colorType
        this.shapeIndex = shapeIndex
        // an empty head shot is replaced by a randomly picked one
        this.headShot =
            if (headShot.isEmpty()) ColorPalette.headShotNames[(Math.random() * 7).roundToInt()] else headShot
        this.previewTag = previewTag
        // A null argument skips the setter, so colorGroup stays empty and colorGroupString stays
        // null.
        colorGroupString?.run {
            this@ELColorGroup.colorGroupString = this
        }
    }

    @Ignore
    constructor(colorType: Int) {
        this.colorType = colorType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ELColorGroup) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return colorGroup.contentEquals(other.colorGroup)
    }

    override fun hashCode(): Int {
        // Hashes only id, which agrees with equals because equal groups share an id; groups that
        // differ only in colors get the same hash.
        return (id xor (id ushr 32)).toInt()
    }

    override fun toString(): String {
        return "EdgeLightingColorGroup{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", colorType=" + colorType +
                ", colorGroupString='" + colorGroupString + '\'' +
                '}'
    }

    val isDefaultThemeColorGroup: Boolean
        get() = 1 == colorType

    val isEditCustomerColorGroup: Boolean
        get() = colorType == 0

    companion object {
        /**
         * Example: [1, -2, 3] gives "1|-2|3"; an empty array gives "".
         */
        fun getColorsStr(colorGroup: IntArray): String {
            val stringBuffer = StringBuffer()
            for (i in colorGroup) {
                if (stringBuffer.isNotEmpty()) {
                    stringBuffer.append("|")
                }
                stringBuffer.append(i)
            }
            return stringBuffer.toString()
        }

        /**
         * Does the reverse of getColorsStr; a part that is not an integer, including the empty
         * part left by "1||2" or a trailing "|", makes parseInt throw NumberFormatException.
         */
        fun getColorsIntArray(colorGroupString: String): IntArray {
            return if (colorGroupString.isEmpty()) {
                IntArray(0)
            } else {
                //字符串转数组，按照|符号进行拆分转换为数组
                val parts = colorGroupString.split("|")
                IntArray(parts.size).apply {
                    val iterator = parts.iterator()
                    var i = 0
                    while (iterator.hasNext()) {
                        this[i++] = Integer.parseInt(iterator.next())
                    }
                }
            }
        }
    }
}
