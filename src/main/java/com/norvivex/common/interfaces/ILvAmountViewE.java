package com.norvivex.common.interfaces;

import java.util.Map;

/**
 * 多个商品数量改变, value 为 位置->数量
 */
public interface ILvAmountViewE {
    void clicksE(int groupPosition, int childPosition, Map<Integer, Integer> value);
}
