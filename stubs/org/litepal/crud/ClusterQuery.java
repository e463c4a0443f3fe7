// Stand-in for LitePal 1.x (org.litepal) : ClusterQuery, the query that DataSupport.where(...) starts.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    String[] mConditions;
    String mOrderBy;

    ClusterQuery() {
    }

    /** 排序，例如 "msgSendTime asc" */
    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return TableManager.query(modelClass, DataSupport.whereClause(mConditions), DataSupport.whereArgs(mConditions), mOrderBy);
    }
}
