/*
 * Shows a two-level province and city picker built from the bundled BRCity.json asset.
 * parseAddressList turns the JSON array into AddressVO objects. showPicker flattens each
 * province's cities into lists of names, works out the default positions, and passes the chosen
 * province text and city name to the listener.
 */
package app.address;

import android.content.Context;
import android.graphics.Color;

import com.elveria.sheshu.http.module.address.AddressVO;
import com.google.gson.Gson;

import app.util.AssetReader;
import app.util.JsonUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import timber.log.Timber;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddressPicker {
    public interface AddressSelectListener{
        void onAddressSelected(String province, String city);
    }

    public ArrayList<AddressVO> parseAddressList(String str) {
        ArrayList<AddressVO> addressList = new ArrayList<>();
        try {
            // If parsing fails, the stack trace is printed and the entries parsed so far are
            // returned, possibly none.
            JSONArray data = new JSONArray(str);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressVO addressVO = JsonUtils.fromJson(data.optJSONObject(i).toString(), AddressVO.class);
                addressList.add(addressVO);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressList;
    }

    public void showPicker(Context context, AddressSelectListener iCallBack, String defProvince, String defCity){
        String addressStr = new AssetReader().readAsset(context, "BRCity.json");

        // 选项1
        ArrayList<AddressVO> provinceList = parseAddressList(addressStr); // 省级菜单数据
        // 选项2
        ArrayList<ArrayList<String>> cityList = new ArrayList<>(); // 二级行政单位数据

        // These are the starting positions used when defProvince or defCity matches no entry.
        int defOpt1 = 18;
        int defOpt2 = 3;

        for(int i = 0; i<provinceList.size(); i++){
            ArrayList<String> cityListIn = new ArrayList<>();
            if(defProvince != null && provinceList.get(i).getName().equals(defProvince)){
                defOpt1 = i;
            }
            for(int j=0; j < provinceList.get(i).getCityList().size(); ++j){
                String cityName = provinceList.get(i).getCityList().get(j).getName();
                cityListIn.add(cityName);
                // The city search is not limited to the matched province: the last city with that
                // name, in list order, sets defOpt2.
                if(defCity != null && cityName.equals(defCity)){
                    defOpt2 = j;
                }
            }
            cityList.add(cityListIn);

        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String opt1tx = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
            String opt2tx = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2) : "";

            Timber.d("opt1tx:%s opt2tx%s",  opt1tx, opt2tx);
            if(iCallBack != null){
                iCallBack.onAddressSelected(opt1tx, opt2tx);
            }
        }).setTitleText("家乡")
                .setSelectOptions(defOpt1, defOpt2)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The cities are given as one list per province, so the second wheel follows the chosen
        // province.
        pvOptions.setPicker(provinceList, cityList);
        pvOptions.show();

    }
}
