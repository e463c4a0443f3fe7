/*
 * Data for one node of the delivery timeline list: the texts for the right column, the time for
 * the left column, and which of two icons to show.
 */
package com.norvivex.common.adapter;

/**
 * 物流时间轴的一个节点
 */
public class TimeLine {
    /**
     * TimelineAdapter hides the title row and the subtitle row when their text is empty.
     */
    private String title;
    private String subTitle;
    /**
     * 时间, 可带换行
     */
    private String time;
    /**
     * true 为当前进行到的节点(高亮, 显示 img1), false 显示 img2
     */
    private boolean state;
    /**
     * These are drawable resource ids: TimelineAdapter shows img1 when state is true and img2
     * otherwise, and clears the icon when the chosen id is 0.
     */
    private int img1;
    private int img2;
    /**
     * 配送方式
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getImg1() {
        return img1;
    }

    public void setImg1(int img1) {
        this.img1 = img1;
    }

    public int getImg2() {
        return img2;
    }

    public void setImg2(int img2) {
        this.img2 = img2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
