/*
 * Carries a single tab index as an event payload, held in a mutable int field with a getter and a
 * setter.
 */
package cn.lanmeria.shangchaitong.eventbus;

/**
 * 分类商品列表切换单双列时发出的粘性事件, 带当前选中的标签下标
 */
public class StickyEvent {
    private int index;

    public StickyEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
