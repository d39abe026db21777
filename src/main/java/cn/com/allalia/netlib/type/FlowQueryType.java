/*
 * Source-only int constants that choose between a query over recent days and a query for one date.
 */
package cn.com.allalia.netlib.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlowQueryType {
    /**
     * 查询最近几天的数据
     */
    int TYPE_QUERY_BY_DAYS = 1;
    /**
     * 查询某一日的数据
     */
    int TYPE_QUERY_BY_DATE = 2;
}
