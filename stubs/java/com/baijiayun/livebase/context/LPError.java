// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: an error code with its message.
package com.baijiayun.livebase.context;

public class LPError {
    private final int code;
    private final String message;

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LPError getNewError(int code, String message) {
        return new LPError(code, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LPError{" + code + ", " + message + "}";
    }
}
