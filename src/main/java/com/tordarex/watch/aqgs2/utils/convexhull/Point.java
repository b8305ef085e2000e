package com.tordarex.watch.aqgs2.utils.convexhull;

import java.util.Random;

/**
 * A point of the plane. The no-argument constructor makes a random point (used by PointFactory
 * for test sets).
 */
public class Point {

    private static final Random RANDOM = new Random();

    private final double x;
    private final double y;

    /** A random point with coordinates in [0, 100). */
    public Point() {
        this(RANDOM.nextDouble() * 100, RANDOM.nextDouble() * 100);
    }

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Point)) {
            return false;
        }
        Point other = (Point) o;
        return Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
