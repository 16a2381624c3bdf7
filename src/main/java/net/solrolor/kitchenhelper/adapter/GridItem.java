/*
 * Holds the name and drawable resource id for one grid cell, which GridAdapter reads; the
 * two-argument constructor sets flags to 0.
 */
package net.solrolor.kitchenhelper.adapter;

// 自定义数据，用来显示主要类型的组件数据
public class GridItem {
    private String name;
    private int imageResId;
    private int flags;

    // 构造方法，初始化的时候就要给定的
    public GridItem(String name, int imageResId) {
        this(name, imageResId, 0);
    }

    // 构造器的重载，满足传统的为字段赋值的情况
    public GridItem(String name, int imageResId, int flags) {
        this.name = name;
        this.imageResId = imageResId;
        this.flags = flags;
    }

    // 非私有方法，供外部类或本类外的实例访问
    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }

}
