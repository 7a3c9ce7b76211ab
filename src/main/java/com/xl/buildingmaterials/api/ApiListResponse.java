package com.xl.buildingmaterials.api;

/**
 * Envelope of a paged answer: the envelope's data is one page. Wire format:
 * {"respCode":1,"msg":"","time":1554486000,"data":{"data":[...],"last_page":3}}
 * T is the list type of the page, e.g. ApiListResponse<List<GoodsBean>>.
 */
public class ApiListResponse<T> extends ApiResponse<ApiListResponse.Page<T>> {

    public static class Page<T> {
        private T data;
        private int last_page;

        public T getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
