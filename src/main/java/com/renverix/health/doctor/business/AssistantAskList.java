/*
 * One page of assistant ask records as the server returns it, with the paging counts kept as
 * strings and the page's Ask entries in result.
 */
package com.renverix.health.doctor.business;

import com.renverix.health.doctor.bean.Ask;

import java.util.Arrays;

@SuppressWarnings("unused")
public class AssistantAskList {
    public String totalCount;
    public String pageCount;
    public String pageSize;
    public String pageNo;
    public Ask result[];

    @Override
    public String toString() {
        return "AssistantAskList [totalCount=" + totalCount + ", pageCount=" + pageCount + ", pageSize=" + pageSize
                + ", pageNo=" + pageNo + ", result=" + Arrays.toString(result) + "]";
    }

}
