/*
 * Holds one page of records plus a total count; the count is kept apart from the records, so it
 * may exceed the size of the page.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

/**
 * 分页结果：本页记录与总数 <br>
 */
public class APIPageList<T> {

    private List<T> records;
    private int totalCount;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
