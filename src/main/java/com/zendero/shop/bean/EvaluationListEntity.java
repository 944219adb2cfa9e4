/*
 * Wraps one page of evaluations: a list of EvaluationEntity plus a page number, a per-page count,
 * total pages, total records, and first and last page numbers for a view.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluationListEntity implements Serializable {

    private List<EvaluationEntity> list;

    /**
     * These paging ints are set only by the seven-argument constructor and have no getters or
     * setters, so outside code can read only the list.
     */
    private int pageNum;

    private int pageRecordCount;

    private int totalPageCount;

    private int totalRecord;

    private int viewFirstPageNum;

    private int viewLastPageNum;

    public EvaluationListEntity() {
        super();
    }

    public EvaluationListEntity(List<EvaluationEntity> list, int pageNum, int pageRecordCount, int totalPageCount, int totalRecord, int viewFirstPageNum, int viewLastPageNum) {
        super();
        this.list = list;
        this.pageNum = pageNum;
        this.pageRecordCount = pageRecordCount;
        this.totalPageCount = totalPageCount;
        this.totalRecord = totalRecord;
        this.viewFirstPageNum = viewFirstPageNum;
        this.viewLastPageNum = viewLastPageNum;
    }

    public List<EvaluationEntity> getList() {
        return list;
    }

    public void setList(List<EvaluationEntity> list) {
        this.list = list;
    }

}
