/*
 * Turns a sort option index into its sort field name; any index outside the table, such as -1 or
 * 6, yields the first name.
 */
package com.norvivex.common.constant;

/**
 * 排序字段(sortStr): 0-2 商品搜索的 综合/销量/价格, 3-5 店铺内商品的 综合/销量/价格
 */
public class ConstantStr {
    private static final String[] SORT_NAMES = {
            "multiple", "sales", "price",
            "multiple", "spuSales", "spuPrice"
    };

    public static String getName(int index) {
        if (index < 0 || index >= SORT_NAMES.length) {
            return SORT_NAMES[0];
        }
        return SORT_NAMES[index];
    }
}
