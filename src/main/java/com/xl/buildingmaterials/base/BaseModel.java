/*
 * Gives each model the shared API request object, taken from NetWorkManager when the model is
 * built.
 */
package com.xl.buildingmaterials.base;

import com.xl.buildingmaterials.api.ApiRequest;
import com.xl.buildingmaterials.api.NetWorkManager;

public class BaseModel {
    protected ApiRequest apiRequest;

    public BaseModel() {
        apiRequest = NetWorkManager.getRequest();
    }
}
