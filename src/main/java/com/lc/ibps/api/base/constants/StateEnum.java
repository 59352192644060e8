/*
 * Result states carried as integer codes: 200 for success and 503 when the service is unavailable.
 */
package com.lc.ibps.api.base.constants;

/**
 * 接口结果状态 <br>
 */
public enum StateEnum {

    SUCCESS(200),
    UNAVAILABLE_SERVICE(503);

    private final int code;

    StateEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
