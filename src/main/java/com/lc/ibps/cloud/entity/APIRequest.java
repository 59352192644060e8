/*
 * Names the page a query wants; unless a setter changes them, a request asks for page 1 with 10
 * records.
 */
package com.lc.ibps.cloud.entity;

/**
 * 查询请求：要取的页 <br>
 */
public class APIRequest {

    private int pageNo = 1;
    private int pageSize = 10;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
