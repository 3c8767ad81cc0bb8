/*
 * Holds one decoded API reply in which Gson fills either the typed payload under "response" or the
 * details under "error". Callers read getResponse and fall back to getError when it is absent.
 */
package com.almetra.vk;

import com.google.gson.annotations.SerializedName;

public class ApiResponse <T> {

    @SerializedName("response")
    private T response;
    @SerializedName("error")
    private Error error;

    public T getResponse() {
        return response;
    }

    public Error getError() {
        return error;
    }

    /**
     * Error details as sent by the server; captcha id and image keep their defaults of zero and
     * null when the reply omits them.
     */
    public class Error{
        @SerializedName("error_code")
        private int errorCode;
        @SerializedName("error_msg")
        private  String errorMessage;
        @SerializedName("captcha_sid")
        private long captchaSid;
        @SerializedName("captcha_img")
        private String captchaImg;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public long getCaptchaSid() {
            return captchaSid;
        }

        public String getCaptchaImg() {
            return captchaImg;
        }
    }
}
