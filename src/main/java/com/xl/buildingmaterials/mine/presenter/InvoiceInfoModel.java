/*
 * Supplies the invoice-info, invoice-submit and area-update-check requests, and serves the
 * province/city/area list either from the server or from a JSON copy in the app's private file
 * area.txt. saveProList writes that copy and stores the save time through AppUtils;
 * InvoiceInfoPresenter sends that stored time to checkAreaUpdate and uses the answer as
 * getAreaList's needRemote flag.
 */
package com.xl.buildingmaterials.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.base.MyApplication;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.InvoiceRequestBean;
import com.xl.buildingmaterials.utils.AppUtils;

import io.reactivex.Observable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 发票信息
 */
public class InvoiceInfoModel extends BaseModel {

    /**
     * 文件名称
     */
    private final String FILE_NAME = "area.txt";

    /**
     * 获取发票信息
     */
    Observable<ApiResponse<InvoiceInfoBean>> getInvoiceInfo(){
        return apiRequest.getInvoiceInfo();
    }

    /**
     * 提交发票信息
     */
    Observable<ApiResponse> submitInvoiceInfo(InvoiceRequestBean bean){
        return apiRequest.submitInvoice(bean);
    }

    /**
     * 验证地址是否需要更新
     */
    Observable<ApiResponse<Integer>> checkAreaUpdate(long time) {
        return apiRequest.checkAreaUpdate(time);
    }

    /**
     * 获取省市区列表
     */
    Observable<ApiResponse<List<AreaBean>>> getAreaList(boolean needRemote) {
        // True always asks the server; false tries the file first and falls back to the server
        // when it is missing, unreadable or empty.
        if (needRemote) {
            return apiRequest.getAreaList();
        } else {
            String cacheJson = null;
            // A missing or unreadable file only logs and leaves cacheJson null, which falls
            // through to the network request below. The file is closed on every path.
            try (FileInputStream inputStream = MyApplication.get().openFileInput(FILE_NAME)) {
                // available() is taken as the file size and one read fills the buffer; decoding
                // uses the default charset, the same one getBytes() uses in saveProList.
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                cacheJson = new String(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(cacheJson)) {
                String finalCacheJson = cacheJson;
                // The cached JSON is parsed only when the Observable is subscribed, on the
                // subscriber's thread, and it emits a single item.
                return Observable.create(emitter -> {
                    ApiResponse<List<AreaBean>> data = new Gson().fromJson(finalCacheJson, new TypeToken<ApiResponse<List<AreaBean>>>() {
                    }.getType());
                    // The "local" message marks a cache hit; InvoiceInfoPresenter checks for it so
                    // a cached list is not written back to the file.
                    data.setMsg("local");
                    emitter.onNext(data);
                });
            } else {
                return apiRequest.getAreaList();
            }
        }
    }

    /**
     * 保存地区数据
     *
     * @param bean
     */
    void saveProList(ApiResponse<List<AreaBean>> bean) {
        try {
            // The time is stored in whole seconds before the file is written: 5123 ms gives 5.
            AppUtils.setAreaChacheTime(System.currentTimeMillis() / 1000L);
            FileOutputStream fileOutputStream = MyApplication.get().openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            // The whole ApiResponse wrapper is serialized, not just the list, so getAreaList can
            // parse it back as ApiResponse<List<AreaBean>>.
            fileOutputStream.write(new Gson().toJson(bean).getBytes());
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
