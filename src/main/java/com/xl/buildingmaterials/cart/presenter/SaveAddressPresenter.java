/*
 * Builds the three-level area picker data and saves addresses for the address screen. getAreaData
 * chains three steps. It first asks the server whether the cached list is current, given the
 * stored cache time. It then loads the list from the cache or the server. Finally it reshapes the
 * list into parallel province, city and district lists, saving server data to the cache along the
 * way. saveAddress is a single request whose result goes to saveSuccess or onFailed.
 */
package com.xl.buildingmaterials.cart.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.PickerAreaBean;
import com.xl.buildingmaterials.bean.SaveAddressRequest;
import com.xl.buildingmaterials.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SaveAddressPresenter extends SaveAddressContract.Presenter {

    public SaveAddressPresenter(SaveAddressContract.View view, SaveAddressModel model) {
        super(view, model);
    }

    @Override
    public void getAreaData() {

        // The update check is subscribed on a new thread. The observeOn further down moves only
        // the final results to the main thread for the view.
        getModel().checkAreaUpdate(AppUtils.getAreaChacheTime()).subscribeOn(Schedulers.newThread()).flatMap(new Function<ApiResponse<Integer>, Observable<ApiResponse<List<AreaBean>>>>() {
            @Override
            public Observable<ApiResponse<List<AreaBean>>> apply(ApiResponse<Integer> apiResponse) throws Exception {
                //判断是从缓存获取 还是从服务器获取
                boolean fromServer = true;
                // Only a successful check whose data is 0 selects the cache. A refused check or
                // any other value loads from the server: data 0 gives getAreaList(false), and data
                // 1 gives getAreaList(true).
                if (apiResponse.isSuccess()) {
                    if (apiResponse.getData() == 0) {
                        fromServer = false;
                    }
                }
                return getModel().getAreaList(fromServer);
            }
        }).flatMap(new Function<ApiResponse<List<AreaBean>>, Observable<PickerAreaBean>>() {
            @Override
            public Observable<PickerAreaBean> apply(ApiResponse<List<AreaBean>> bean) {
                // The three lists are built index for index. cityList.get(i) holds the cities of
                // province i, and areaList.get(i).get(j) holds the districts of city j in province
                // i.
                try {
                    if (bean.isSuccess()) {
                        List<AreaBean> provinceBeans = bean.getData();
                        List<List<AreaBean>> cityList = new ArrayList<>();
                        List<List<List<AreaBean>>> areaList = new ArrayList<>();
                        //三级地址数据
                        for (AreaBean provincePickerBean : provinceBeans) {
                            //添加城市数据
                            cityList.add(provincePickerBean.getCity());
                            //添加地区数据
                            List<List<AreaBean>> city_AreaList = new ArrayList<>();
                            for (AreaBean city : provincePickerBean.getCity()) {
                                city_AreaList.add(city.getArea());
                            }
                            areaList.add(city_AreaList);
                        }
                        PickerAreaBean pickerBean = new PickerAreaBean();
                        pickerBean.setProvinceBeans(provinceBeans);
                        pickerBean.setCityBeans(cityList);
                        pickerBean.setAreaBeans(areaList);
                        // Data marked "local" came from the cache file and is not written back.
                        // Any other successful response is saved, which also refreshes the stored
                        // cache time.
                        if (!"local".equals(bean.getMsg())) {
                            //store province local
                            getModel().saveProList(bean);
                        }
                        return Observable.just(pickerBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
                // A refused response also becomes an error carrying its own message. The observer
                // still shows its fixed text instead of that message.
                return Observable.error(new Exception(bean.getMsg()));
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(getView().bindLifecycle()).subscribe(new Observer<PickerAreaBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading appears before the update check starts and stays up across all three
                // steps until a result or an error arrives.
                getView().showLoading("");
            }

            @Override
            public void onNext(PickerAreaBean bean) {
                getView().hideLoading();
                getView().setAreaData(bean);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().onFailed("地区数据获取失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void saveAddress(final SaveAddressRequest request) {

        // Loading shows on subscribe and hides on either result or error. Only a successful
        // response calls saveSuccess; a refusal or an error calls onFailed.
        getModel().saveAddress(request).compose(RxSchedulers.applySchedulers()).compose(getView().bindLifecycle()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void onNext(ApiResponse bean) {
                getView().hideLoading();
                if (bean.isSuccess()) {
                    getView().saveSuccess();
                } else {
                    getView().onFailed(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().onFailed("保存失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
