/*
 * Carries the newly chosen CityVO to subscribers when the city changes.
 */
package app.home.city

import com.elveria.sheshu.http.module.city.CityVO

class CityChangedEvent(val cityVO: CityVO)
