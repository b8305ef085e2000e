package com.tordarex.watch.aqgs2.utils.convexhull;

import java.util.ArrayList;
import java.util.List;

/**
 * Convex hull by the Jarvis march (gift wrapping): starting from the lowest point, repeatedly
 * takes the point such that all others lie to the left of the edge to it, until back at the start.
 * The points must be distinct.
 */
public class JarvisMarch {

    private final Point[] points;
    private final int firstIndex;

    public JarvisMarch(ArrayList<Point> points) {
        PointFactory factory = PointFactory.getInstance(points);
        this.points = factory.getPoints();
        this.firstIndex = points.isEmpty() ? -1 : factory.getFirstIndex();
    }

    /**
     * The hull's corners in counter-clockwise order (x to the right, y up), starting with the
     * lowest point. Collinear points on an edge are left out. With fewer than three points, the
     * points themselves.
     */
    public List<Point> calculateHull_return_list() {
        List<Point> hull = new ArrayList<>();
        int n = points.length;
        if (n < 3) {
            for (Point p : points) {
                hull.add(p);
            }
            return hull;
        }
        int current = firstIndex;
        do {
            hull.add(points[current]);
            int next = (current + 1) % n;
            for (int i = 0; i < n; i++) {
                if (i == current) {
                    continue;
                }
                double cross = cross(points[current], points[next], points[i]);
                // Take i when it lies to the right of current->next, or on that line but farther.
                if (cross < 0 || (cross == 0 && distance2(points[current], points[i]) > distance2(points[current], points[next]))) {
                    next = i;
                }
            }
            current = next;
        } while (current != firstIndex && hull.size() <= n);
        return hull;
    }

    /** Cross product of (b - a) and (c - a): positive when c is left of a->b. */
    private static double cross(Point a, Point b, Point c) {
        return (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
    }

    private static double distance2(Point a, Point b) {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        return dx * dx + dy * dy;
    }
}
