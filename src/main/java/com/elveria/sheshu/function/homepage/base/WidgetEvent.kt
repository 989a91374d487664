package com.elveria.sheshu.function.homepage.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import lib.util.android.common.StringUtils

/**
 * A page-routing event: the router code of the page to open ([itemCode], e.g. "1" = article
 * detail), the page's arguments ([bundle], with [url] for web pages) and the same values typed in
 * [intentData]. Widgets also send events to their screen with an [eventType] and [tabIndex].
 *
 * Kotlin reads the code as the text [itemCode]; Java's `getItemCode()` and [itemCodes] give it as
 * a number (0 when it is not one).
 */
class WidgetEvent @JvmOverloads constructor(
    @get:JvmName("getItemCodeText")
    @set:JvmName("setItemCodeText")
    var itemCode: String? = null,
    var url: String? = null,
    var bundle: Bundle? = null,
    var intentData: IntentDataVo? = null,
    var eventType: Int = 0,
    var tabIndex: Int = 0
) : Parcelable {

    /** The router code as a number. */
    val itemCodes: Int
        get() = StringUtils.toInt(itemCode)

    fun getItemCode(): Int = itemCodes

    fun setItemCode(itemCode: String?) {
        this.itemCode = itemCode
    }

    /** The event's arguments; an empty bundle when it has none. */
    fun getExtras(): Bundle = bundle ?: Bundle().also { bundle = it }

    /**
     * The arguments of the page the event opens: the bundle, with the event's url and code added
     * under "url" and "itemCode" when the bundle does not hold them already.
     */
    fun toBundle(): Bundle {
        val result = getExtras()
        if (url != null && !result.containsKey(KEY_URL)) {
            result.putString(KEY_URL, url)
        }
        if (itemCode != null && !result.containsKey(KEY_ITEM_CODE)) {
            result.putString(KEY_ITEM_CODE, itemCode)
        }
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemCode)
        dest.writeString(url)
        dest.writeBundle(bundle)
        dest.writeParcelable(intentData, flags)
        dest.writeInt(eventType)
        dest.writeInt(tabIndex)
    }

    override fun toString(): String =
        "WidgetEvent(itemCode=$itemCode, url=$url, eventType=$eventType, tabIndex=$tabIndex, bundle=$bundle)"

    companion object {
        const val KEY_URL = "url"
        const val KEY_ITEM_CODE = "itemCode"

        @JvmField
        val CREATOR: Parcelable.Creator<WidgetEvent> = object : Parcelable.Creator<WidgetEvent> {
            override fun createFromParcel(source: Parcel): WidgetEvent {
                val loader = WidgetEvent::class.java.classLoader
                val itemCode = source.readString()
                val url = source.readString()
                val bundle = source.readBundle(loader)
                val intentData = source.readParcelable<IntentDataVo>(loader)
                val eventType = source.readInt()
                val tabIndex = source.readInt()
                return WidgetEvent(itemCode, url, bundle, intentData, eventType, tabIndex)
            }

            override fun newArray(size: Int): Array<WidgetEvent?> = arrayOfNulls(size)
        }
    }
}
