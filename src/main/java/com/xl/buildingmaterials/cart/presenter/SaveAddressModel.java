/*
 * Supplies the address screen's network calls and keeps a file cache of the area list in the app's
 * private storage. getAreaList either reads the cached JSON and wraps it in an Observable, or
 * returns the server request. saveProList writes a server response back to the file and records
 * the cache time through AppUtils, and that time is later sent to checkAreaUpdate. A response read
 * from the cache is marked with the message "local" so that the caller does not save it again.
 */
package com.xl.buildingmaterials.cart.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.base.MyApplication;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.SaveAddressRequest;
import com.xl.buildingmaterials.utils.AppUtils;

import io.reactivex.Observable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.http.Body;

public class SaveAddressModel extends BaseModel {

    private final String FILE_NAME = "area.txt";

    Observable<ApiResponse> saveAddress(@Body SaveAddressRequest request) {
        return apiRequest.saveAddress(request);
    }

    Observable<ApiResponse<Integer>> checkAreaUpdate(long timestamp) {
        return apiRequest.checkAreaUpdate(timestamp);
    }

    /**
     * When fromServer is false but the cache file is missing, unreadable or empty, the method
     * falls through to the server request, so a cache miss still returns data.
     */
    Observable<ApiResponse<List<AreaBean>>> getAreaList(boolean fromServer) {
        if (!fromServer) {
            //从本地缓存文件读取地区三级数据
            FileInputStream inputStream = null;
            String cacheStr = null;
            try {
                inputStream = MyApplication.get().openFileInput(FILE_NAME);

                // The file is read into a single buffer sized by available(). It is decoded with
                // the default charset, which matches the getBytes() call used when writing in
                // saveProList.
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
                cacheStr = new String(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(cacheStr)) {
                final String tmpString = cacheStr;
                // The cached JSON is parsed only when this Observable is subscribed, and the one
                // parsed response is then emitted.
                return Observable.create(emitter -> {
                    ApiResponse<List<AreaBean>> responseBean = new Gson().fromJson(tmpString, new TypeToken<ApiResponse<List<AreaBean>>>(){}.getType());
                    //标识数据来自本地缓存，不再重复保存
                    responseBean.setMsg("local");
                    emitter.onNext(responseBean);
                });
            }
        }

        return apiRequest.getAreaList();
    }

    void saveProList(ApiResponse<List<AreaBean>> bean) {
        try {
            //更新缓存时间
            AppUtils.setAreaChacheTime(System.currentTimeMillis() / 1000);

            FileOutputStream fos = MyApplication.get().openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            fos.write(new Gson().toJson(bean).getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
