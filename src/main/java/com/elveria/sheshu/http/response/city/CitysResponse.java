package com.elveria.sheshu.http.response.city;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.city.CityVO;
import java.util.List;

/**
 * The cities the app serves; the recommended one is the one near the device.
 */
public class CitysResponse extends HttpData<List<CityVO>> {
}
