package app.manager;

import com.blankj.utilcode.util.SPUtils;
import com.elveria.sheshu.http.module.city.CityVO;
import com.elveria.sheshu.http.module.database.SearchVO;
import com.elveria.sheshu.http.module.database.jalrobex.JalroBexJoinVO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.common.PrefKeys;
import app.util.JsonUtils;

/**
 * The app's small local store, kept in the preferences store:
 * <ul>
 * <li>the current city (a list; callers clear it and save one city, requests send the first);</li>
 * <li>the search history ({@link #getSearchManager()}, or {@link #queryAll()} / {@link #deleteAll()});</li>
 * <li>the ARG games whose identity the user has drawn ({@link #join}).</li>
 * </ul>
 */
public final class CityManager2 {

    private static final String KEY_JOINS = "jalrobex_joins";

    private static final CityManager2 INSTANCE = new CityManager2();
    private static final SearchManager SEARCH_MANAGER = new SearchManager();

    private CityManager2() {
    }

    public static CityManager2 getInstance() {
        return INSTANCE;
    }

    /** The city part of the store (this store). */
    public static CityManager2 getCityManager() {
        return INSTANCE;
    }

    /** The search-history part of the store. */
    public static SearchManager getSearchManager() {
        return SEARCH_MANAGER;
    }

    // ---- cities ----

    /** The stored cities, or null when none is stored. */
    public synchronized List<CityVO> getCityList() {
        List<CityVO> cities = readList(PrefKeys.CITY_VO, new TypeToken<List<CityVO>>() { }.getType());
        return cities == null || cities.isEmpty() ? null : cities;
    }

    public List<CityVO> getCities() {
        return getCityList();
    }

    /** Adds the city to the store. */
    public synchronized void saveCity(CityVO city) {
        if (city == null) {
            return;
        }
        List<CityVO> cities = getCityList();
        if (cities == null) {
            cities = new ArrayList<>();
        }
        cities.add(city);
        SPUtils.getInstance().put(PrefKeys.CITY_VO, JsonUtils.toJson(cities));
    }

    public void setCity(CityVO city) {
        saveCity(city);
    }

    public void setCurrentCity(CityVO city) {
        saveCity(city);
    }

    /** Forgets the stored cities. */
    public synchronized void clear() {
        SPUtils.getInstance().remove(PrefKeys.CITY_VO);
    }

    public void clearCity() {
        clear();
    }

    public void reset() {
        clear();
    }

    // ---- search history (the storage spelling) ----

    public List<SearchVO> queryAll() {
        return SEARCH_MANAGER.getSearchHistory();
    }

    public void deleteAll() {
        SEARCH_MANAGER.deleteAll();
    }

    public boolean isEmpty() {
        List<SearchVO> history = SEARCH_MANAGER.getSearchHistory();
        return history == null || history.isEmpty();
    }

    // ---- ARG games joined ----

    /** Records (or replaces, by game id) what the user did in a game. */
    public synchronized void join(JalroBexJoinVO join) {
        if (join == null) {
            return;
        }
        List<JalroBexJoinVO> joins = getJoins();
        for (int i = joins.size() - 1; i >= 0; i--) {
            String gameId = joins.get(i).getGame_id();
            if (gameId != null && gameId.equals(join.getGame_id())) {
                joins.remove(i);
            }
        }
        joins.add(join);
        SPUtils.getInstance().put(KEY_JOINS, JsonUtils.toJson(joins));
    }

    /** The record of the game, or null. */
    public synchronized JalroBexJoinVO getJoin(String gameId) {
        for (JalroBexJoinVO join : getJoins()) {
            if (gameId != null && gameId.equals(join.getGame_id())) {
                return join;
            }
        }
        return null;
    }

    private List<JalroBexJoinVO> getJoins() {
        List<JalroBexJoinVO> joins = readList(KEY_JOINS, new TypeToken<List<JalroBexJoinVO>>() { }.getType());
        return joins == null ? new ArrayList<>() : joins;
    }

    private static <T> List<T> readList(String key, Type type) {
        String json = SPUtils.getInstance().getString(key, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JsonUtils.getGson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The search history, oldest first; one entry per keyword. */
    public static final class SearchManager {

        private static final String KEY_HISTORY = "search_history";

        private SearchManager() {
        }

        /** The stored searches, or null when there are none. */
        public synchronized List<SearchVO> getSearchHistory() {
            List<SearchVO> history = readList(KEY_HISTORY, new TypeToken<List<SearchVO>>() { }.getType());
            return history == null || history.isEmpty() ? null : history;
        }

        public synchronized void saveSearchHistory(SearchVO search) {
            if (search == null) {
                return;
            }
            List<SearchVO> history = getSearchHistory();
            if (history == null) {
                history = new ArrayList<>();
            }
            history.add(search);
            write(history);
        }

        /** Removes the entries with the search's keyword. */
        public synchronized void deleteSearchHistory(SearchVO search) {
            List<SearchVO> history = getSearchHistory();
            if (history == null || search == null) {
                return;
            }
            for (int i = history.size() - 1; i >= 0; i--) {
                String keyword = history.get(i).getKeyword();
                if (keyword == null ? search.getKeyword() == null : keyword.equals(search.getKeyword())) {
                    history.remove(i);
                }
            }
            write(history);
        }

        public synchronized void deleteAll() {
            SPUtils.getInstance().remove(KEY_HISTORY);
        }

        private void write(List<SearchVO> history) {
            if (history.isEmpty()) {
                SPUtils.getInstance().remove(KEY_HISTORY);
            } else {
                SPUtils.getInstance().put(KEY_HISTORY, JsonUtils.toJson(history));
            }
        }
    }
}
