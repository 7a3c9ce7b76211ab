/*
 * Thin model that fetches one page of message prompts from the shared apiRequest client and
 * returns the paged list response as an Observable for the presenter.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.MessagePromptListBean;

import io.reactivex.Observable;

import java.util.List;

public class MessagePromptListModel extends BaseModel {

    Observable<ApiListResponse<List<MessagePromptListBean>>> getMessagePromptList(int page) {
        return apiRequest.getMessagePromptList(page);
    }
}
