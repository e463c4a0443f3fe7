/*
 * Reports a new quantity for one item at a group and child.
 */
package com.norvivex.common.interfaces;

/**
 * 单个商品数量改变
 */
public interface ILvAmountView {
    void clicks(int groupPosition, int childPosition, int value);
}
