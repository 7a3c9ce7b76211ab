/*
 * Supplies the invite-friends poster request: getPoster hands back the shared apiRequest
 * observable unchanged, and threading and subscription are left to the presenter.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.ShareFriendBean;

import io.reactivex.Observable;

/**
 * 邀请好友
 * <p>
 */
public class ShareFriendModel extends BaseModel {

    Observable<ApiResponse<ShareFriendBean>> getPoster() {
        return apiRequest.getPoster();
    }

}
