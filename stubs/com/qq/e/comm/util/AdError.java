// Stand-in for the ad SDK's AdError.
package com.qq.e.comm.util;

public class AdError {
    public final int errorCode;
    public final String errorMsg;

    public AdError(int code, String message) {
        errorCode = code;
        errorMsg = message;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
