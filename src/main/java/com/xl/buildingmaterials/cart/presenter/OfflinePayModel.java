/*
 * Wraps the offline-payment endpoints: reading the payee account, uploading one multipart file and
 * posting a voucher, each returning the apiRequest Observable as is.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.PayeeAccountBean;
import com.xl.buildingmaterials.bean.UploadBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class OfflinePayModel extends BaseModel {

    Observable<ApiResponse<PayeeAccountBean>> getPayeeAccountInfo(){
        return apiRequest.getPayeeAccountInfo();
    }

    Observable<ApiResponse<UploadBean>> uploadFile(MultipartBody.Part file){
        return apiRequest.uploadFile(file);
    }

    Observable<ApiResponse> uploadPaymentVoucher(String path,int orderId,String remark){
        return apiRequest.uploadPaymentVoucher(path,orderId,remark);
    }

    /**
     * Takes the same arguments as uploadPaymentVoucher but calls a different endpoint; the
     * presenter chooses between the two with its isBalance flag.
     */
    Observable<ApiResponse> uploadBalanceVoucher(String path,int orderId,String remark){
        return apiRequest.uploadBalanceVoucher(path,orderId,remark);
    }
}
