/*
 * Parses hand-written JSON with Gson into the response envelopes and checks their accessors:
 * success is derived from respCode, and paged answers nest the list and last page in an inner data
 * object.
 */
package com.xl.buildingmaterials.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xl.buildingmaterials.bean.GoodsBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The envelope the server's answers come in: one code read as respCode and through getCode(). */
public class ApiEnvelopeTest {
    private final Gson gson = new Gson();

    @Test
    public void successAndFailureComeFromTheOneCode() {
        // respCode 1 reads as success, with data and time passed through.
        ApiResponse<String> ok = gson.fromJson("{\"respCode\":1,\"msg\":\"ok\",\"time\":5,\"data\":\"x\"}",
                new TypeToken<ApiResponse<String>>() {}.getType());
        assertTrue(ok.isSuccess());
        assertEquals("x", ok.getData());
        assertEquals(5, ok.getTime());

        // respCode 0 is a failure whose message is still readable.
        ApiResponse<String> failed = gson.fromJson("{\"respCode\":0,\"msg\":\"验证码不正确\"}",
                new TypeToken<ApiResponse<String>>() {}.getType());
        assertFalse(failed.isSuccess());
        assertEquals("验证码不正确", failed.getMsg());

        // The code arrives as the string "401", and Gson still reads it as the number 401.
        ApiResponse<String> expired = gson.fromJson("{\"respCode\":\"401\",\"msg\":\"请先登录\"}",
                new TypeToken<ApiResponse<String>>() {}.getType());
        assertFalse(expired.isSuccess());
        assertEquals(401, expired.getCode());
    }

    @Test
    public void aPageCarriesItsListAndLastPage() {
        // A page nests a second data object holding the item list and last_page.
        ApiListResponse<List<GoodsBean>> page = gson.fromJson(
                "{\"respCode\":1,\"data\":{\"data\":[{\"id\":7,\"name\":\"水泥\"}],\"last_page\":3}}",
                new TypeToken<ApiListResponse<List<GoodsBean>>>() {}.getType());
        assertTrue(page.isSuccess());
        assertEquals(3, page.getData().getLast_page());
        assertEquals("水泥", page.getData().getData().get(0).getName());
    }
}
