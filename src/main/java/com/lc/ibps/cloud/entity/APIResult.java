/*
 * Wraps a call's outcome as an integer state code such as a StateEnum value, a cause text and a
 * payload that stays null unless set.
 */
package com.lc.ibps.cloud.entity;

/**
 * 接口结果：状态、原因与数据 <br>
 */
public class APIResult<T> {

    private int state;
    private String cause;
    private T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
