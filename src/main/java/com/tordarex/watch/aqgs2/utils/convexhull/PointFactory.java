/*
 * Builds an array of Point objects from coordinate arrays, from an existing list, or from a count
 * of no-argument Points, and records the index of the point with the lowest Y, ties going to the
 * lowest X. On the count path each new Point is re-created until equals finds it differs from
 * every earlier one; the other paths keep the input as given.
 */
package com.tordarex.watch.aqgs2.utils.convexhull;

import java.util.ArrayList;

/**
 * 一个点工厂。
 *
 */
public class PointFactory {

    private Point[] points = null;

    private int firstIndex = 0; // Y轴最小的点的数组索引。

    private PointFactory(int count) {

        this.points = new Point[count];

        for (int i = 0; i < count; i++) {

            this.points[i] = new Point();

            // validatePoints checks only slots below newIndex, so newIndex must be set and the
            // array filled up to it before each call.
            this.newIndex = i;
            this.validatePoints();
        }

        this.firstIndex = this.getFirstPoint();
    }

    /**
     * y's length sets the point count; x must be at least as long or the indexing throws.
     */
    public PointFactory(double[] x, double[] y) {

        this.points = new Point[y.length];

        for (int i = 0; i < y.length; i++) {

            this.points[i] = new Point(x[i], y[i]);
        }

        this.firstIndex = this.getFirstPoint();
    }

    private PointFactory(ArrayList<Point> data) {

        int size = data.size();

        this.points = new Point[size];

        for (int i = 0; i < size; i++) {

            // Only references are copied, so later changes to these Points show through, and no
            // duplicate check runs.
            this.points[i] = data.get(i);
        }

        this.firstIndex = this.getFirstPoint();
    }

    /**
     * Returns the internal array itself; writes through it do not update firstIndex.
     */
    public Point[] getPoints() {

        return this.points;
    }

    public int getFirstIndex() {

        return this.firstIndex;
    }

    public static PointFactory getInstance() {

        return new PointFactory();
    }

    public static PointFactory getInstance(int count) {

        return new PointFactory(count);
    }

    public static PointFactory getInstance(double[] x, double[] y) {

        return new PointFactory(x, y);
    }

    public static PointFactory getInstance(ArrayList<Point> points) {

        return new PointFactory(points);
    }

    private PointFactory() {

        this(10);
    }

    // 确保点与点之间不存在相等的情况，如果存在就重新改变值。
    private int newIndex;

    private void validatePoints() {


        for (int i=0; i < this.newIndex; i++) {

            // On a match the slot gets a fresh Point and the recursive call restarts the scan from
            // 0, so it returns only once the new point differs from all earlier ones.
            if (this.points[i].equals(this.points[this.newIndex])) {

                this.points[this.newIndex] = new Point();

                validatePoints();
            }
        }
    }

    public int getFirstPoint() {

        int index = 0;

        for (int i = 1; i < this.points.length; i++) {
            // Example: for (2,1), (0,1), (3,0) the result is 2; without (3,0), the tie at Y=1 goes
            // to (0,1), index 1. An empty array returns 0.
            if ((this.points[i].getY() < this.points[index].getY()) || ((this.points[i].getY() == this.points[index].getY()) && (this.points[i].getX() < this.points[index].getX())))
                index = i;
        }
        return index;
    }
}
