/*
 * Adds common headers to each outgoing request and inspects successful JSON responses for a
 * session-expired code, then hands the response back unchanged. intercept rebuilds the request,
 * lets the chain proceed, and then peeks at the body. A respCode of "401" shows a toast, finishes
 * every activity except MainActivity and opens LoginActivity, all on the main thread.
 */
package com.xl.buildingmaterials.api;

import android.os.Build;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.base.MyApplication;
import com.xl.buildingmaterials.main.LoginActivity;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonInterceptor implements Interceptor {

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(rebuildRequest(chain.request()));
        return rebuildResponse(response);
    }

    private Request rebuildRequest(Request request) throws IOException {
        // User-Agent is removed and then re-added, so only the escaped value is sent. header()
        // replaces any existing token, while addHeader appends Content-Type alongside any value
        // the call already carries.
        return request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent",getUserAgent())

                .addHeader("Content-Type","application/json")
                .header("token", AppUtils.getToken()) //请求头添加token参数

                .build();
    }

    /**
     * 获取HttpHeaders User-Agent，非可见ASCII字符转为\\uXXXX
     */
    private static String getUserAgent() {
        String userAgent;
        // WebView's default agent needs API 17 and can throw, so both the older-API path and the
        // failure path fall back to the JVM http.agent property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(MyApplication.get());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 读取响应数据，判断token是否过期，UI操作切换到主线程执行
     */
    private Response rebuildResponse(final Response response) {
        try {
            if (!response.isSuccessful()) return response;

            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                // The whole body is buffered and a clone of it is read, leaving the source buffer
                // intact so the caller can still consume the body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();

                Charset charset = Charset.defaultCharset();
                MediaType type = body.contentType();
                if (type != null) charset = type.charset(charset);

                String bodyString = buffer.clone().readString(charset);

                JSONObject jsonObject = new JSONObject(bodyString);
                // optString yields an empty string when respCode is absent, which is not treated
                // as expired.
                String code = jsonObject.optString("respCode");
                checkToken(code);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    private void checkToken(String code) {
        Observable.just("401".equals(code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b) {
                        ToastUtils.showShort("您尚未登录或登录已过期");
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        AppUtils.startActivity(LoginActivity.class);
                    }
                });
    }

}
