/*
 * Reads and writes the search history held by the search manager. Reading reverses the returned
 * list in place. Saving first deletes any entry with the same keyword, so re-saving a keyword does
 * not duplicate it.
 */
package app.search2

import app.manager.CityManager2
import com.elveria.sheshu.http.module.database.SearchVO
import timber.log.Timber

fun getSearchHistory() =
    CityManager2.getSearchManager().searchHistory?.apply { reverse() }

fun saveSearchHistory(searchVO: SearchVO) {
    CityManager2.getSearchManager().searchHistory?.forEach {
        if (it.keyword == searchVO.keyword) {
            //删除这个搜索历史
            Timber.d("saveHistorySearchVo%s","save delete")
            CityManager2.getSearchManager().deleteSearchHistory(it)
        }
    }
    Timber.d("saveHistorySearchVo%s","save")
    CityManager2.getSearchManager().saveSearchHistory(searchVO)
}
