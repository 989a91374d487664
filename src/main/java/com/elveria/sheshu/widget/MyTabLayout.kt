package com.elveria.sheshu.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.ui.TabAddressAdapter
import com.elveria.sheshu.http.module.MyBean

/**
 * The text tabs of the legacy home (HomePageFragment): a horizontal row of titles drawn by
 * [TabAddressAdapter] (my_tablayout_item), the selected one large and bold. A tab added with
 * address = true is the city tab (pin and arrow icons). A tap selects the tab and reports its
 * position and whether it is the city tab to the [setTabClick] callback.
 */
class MyTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val mAdapter = TabAddressAdapter(context)

    private var tabClick: ((Int, Boolean) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.setData(ArrayList())
        mAdapter.setListener(object : TabAddressAdapter.AddressSelectListener {
            override fun onAddressSelected(position: Int, isAddress: Boolean) {
                mAdapter.selectedPosition = position
                tabClick?.invoke(position, isAddress)
            }
        })
        adapter = mAdapter
    }

    fun getmAdapter(): TabAddressAdapter = mAdapter

    /** Selects the tab at [position] (it may be added later). */
    fun setDefalutPos(position: Int) {
        mAdapter.selectedPosition = position
    }

    fun addTab(title: String, address: Boolean) {
        mAdapter.addItem(MyBean(title, address))
    }

    fun setTabClick(click: (position: Int, isAddress: Boolean) -> Unit) {
        tabClick = click
    }
}
