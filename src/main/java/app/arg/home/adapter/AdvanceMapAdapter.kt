/*
 * Shows one row per map, each row holding a nested list of its articles, and accepts articles for
 * a map later. mergeMapVos adds map rows. Binding a row builds an ArticleItemAdapter from that
 * row's articles and records it in mAdapterList under its mapId. addMapVo then sends new articles
 * either to that recorded adapter or to the row's own list. While mAdapterList is empty, that is
 * before any row has bound, addMapVo replaces every row instead.
 */
package app.arg.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.im.conversation.AdvanceMapVo
import app.home.article.BaseListAdapter
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.manager.FastScrollLinearLayoutManager
import lib.base.BaseRecyclerAdapter
import timber.log.Timber

class AdvanceMapAdapter(context: Context): BaseListAdapter<AdvanceMapVo>(context) {
    /**
     * Keyed by mapId. Each bind overwrites the entry for its map, and entries are never removed.
     */
    var mAdapterList: MutableMap<String, ArticleItemAdapter> = mutableMapOf()

    /**
     * 将ArticleVO放入到对应的道图中
     *
     */
    fun addMapVo(advanceMapVo: AdvanceMapVo){
        val mapId = advanceMapVo.mapId
        mapId?.let {
            // Until some row has bound, the whole row list is replaced by this single map, and
            // rows already present are dropped.
            if(mAdapterList.size<=0){
                val mutableList = mutableListOf<AdvanceMapVo>()
                mutableList.add(advanceMapVo)
                setData(mutableList)
                notifyDataSetChanged()
            }else{
                // A bound row's adapter shares its map's list; a map whose row is not bound yet
                // keeps the articles in its entry for the bind. A map not in the list drops them.
                val itemAdapter = mAdapterList[mapId]
                itemAdapter?.let { adapter ->
                    advanceMapVo.articles?.let { adapter.addData(it) }
                }
                if (itemAdapter == null) {
                    data?.firstOrNull { it.mapId == mapId }?.let { row ->
                        advanceMapVo.articles?.let { row.articles = row.articles.orEmpty() + it }
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter<*>.ViewHolder{
        return AdvanceMapViewHolder()
    }

    /**
     * 添加新道图AdvanceMapVo，已经拥有的跳过
     *
     * @param mapVos
     */
    fun mergeMapVos(mapVos: List<AdvanceMapVo>){
        // A map with a null mapId never matches, so it is always added. For input [A, A] with A
        // absent, the first A is added and the second is skipped because data then holds it.
        for (map in mapVos){
            var exist = false
            data?.let { modelList ->
                for (old in modelList) {
                    map.mapId?.let {
                        if (it == old.mapId) exist = true
                    }
                }
            }
            if (!exist) {
                // Creates the backing list on first use so the add below has a target.
                if (data==null) data = mutableListOf()
                data?.add(map)
            }
        }
        // Runs even when no map was added.
        notifyDataSetChanged()
    }

    inner class AdvanceMapViewHolder: ViewHolder(R.layout.arg_item2) {

        private val recyclerView = getItemView().findViewById<RecyclerView>(R.id.rv_status_list)!!


        // data 的 setter 在 BRVAH 中是 internal 的
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
        override fun onBindView(position: Int) {
            Timber.i("==1====onBindView======")
            val item = getItem(position) as AdvanceMapVo
            // The layout manager is replaced on every bind, not only when the holder is created.
            recyclerView.layoutManager = FastScrollLinearLayoutManager(context)

            // A new adapter is built on each bind, so a recycled holder does not keep the previous
            // map's articles.
            val adapter= ArticleItemAdapter()
            item.articles?.let { adapter.setNewInstance(it as MutableList<ArticleNewVO?>) }
            item.mapId?.let { mAdapterList.put(it,adapter) }
            recyclerView.adapter = adapter
        }

    }
}
