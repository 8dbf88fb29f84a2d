package com.brinovia.kontocloud.apiclient.okhttputil;

import com.brinovia.kontocloud.apiclient.error.ConnectionApiError;
import com.brinovia.kontocloud.apiclient.error.LogicalApiError;
import com.brinovia.kontocloud.apiclient.error.UnexpectedApiError;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interpret and throw ApiError for HTTP error codes. (解释并抛出 http 错误代码的 ApiError。)
 * Interpret and throw ConnectionApiError in case of 503.
 * （ 在出现 503 的情况下解释和抛出 ConnectionApiError）
 */
public class ErrorInterceptor implements Interceptor {
    private Gson gson;

    public ErrorInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;

        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            /* Any other io exception is ConnectionApiError 任何其他 IO 异常都是 ConnectionApiError */
            throw new ConnectionApiError(e.getMessage(), e);
        }

        if (!response.isSuccessful()) {
            // The body can be read only once and is consumed here. The raw text is passed into
            // every error thrown below as the last argument.
            String msg = response.body().string();
            HashMap<String, String> msgObj;

            // Error response is always JSON, so skip parsing if its not
            // 错误响应始终是 JSON, 因此如果不是 JSON, 请跳过分析
            String contentType = response.header("Content-Type");
            if (contentType != null && contentType.contains("application/json")) {
                msgObj = gson.fromJson(msg, HashMap.class);
            } else {
                msgObj = new HashMap<>();
            }
            // an empty JSON body parses to null
            if (msgObj == null) {
                msgObj = new HashMap<>();
            }

            int httpCode = response.code();

            // Only 400, 401 and 403 can become LogicalApiError. Other codes that carry a
            // responseCode fall through to UnexpectedApiError.
            if (httpCode == 400 || httpCode == 401 || httpCode == 403) {
                // some 400, 401 and 403 errors have logical errors attached.
                // 某些 400 种, 401 和 403 错误已附加逻辑错误。

                if (msgObj.containsKey("error") && msgObj.get("error").equals("invalid_grant")) {
                    // invalid token OAuth2 error response exception - cast into logical api error
                    // 无效令牌 OAuth2 错误响应异常-强制转换到逻辑 api 错误
                    String errorDescription = msgObj.get("error_description");
                    String code, description;

                    // For example, "RC1234 Token expired" gives code "1234" and description "Token
                    // expired".
                    if (errorDescription != null && errorDescription.startsWith("RC")
                            && errorDescription.contains(" ")) {
                        // correct error format
                        int spaceIndex = errorDescription.indexOf(" ");
                        code = errorDescription.substring(2, spaceIndex);
                        description = errorDescription.substring(spaceIndex + 1);
                    } else {
                        // unknown error format
                        // 未知错误格式
                        code = "proxy_0270";
                        description = "Invalid token.";
                    }
                    throw new LogicalApiError(httpCode, code, description, msg);
                } else if (msgObj.containsKey("responseCode")) {
                    // valid logical error response
                    // 有效的逻辑错误响应
                    throw new LogicalApiError(httpCode,
                                              msgObj.get("responseCode"),
                                              msgObj.get("responseDescription"),
                                              msg);
                }
            }

            // This runs before the generic responseCode check, so a 503 is always a
            // ConnectionApiError, whatever its body holds.
            if (httpCode == 503) {
                // service unavailable
                // 服务不可用
                throw new ConnectionApiError(getDefaultMessage(response));
            }

            if (msgObj.containsKey("responseCode")) {
                // all other responses with 'responseCode'
                // 'responseCode' 的所有其他响应
                throw new UnexpectedApiError(httpCode, msgObj.get("responseCode"), msgObj.get("responseDescription"), msg);
            }

            // Last resort with no code; the message comes from the status line, e.g. "An API
            // returned status code 500 - Internal Server Error".
            throw new UnexpectedApiError(httpCode, null, getDefaultMessage(response), msg);
        }

        // A successful response is returned with its body unread.
        return response;
    }

    private String getDefaultMessage(Response response) {
        return String.format("An API returned status code %d - %s", response.code(), response.message());
    }
}
