package valroNo;

import java.awt.Point;

public class Bresenham {
    // cette fonction utilise un algorithme qui calcule un rectangle imaginaire
    // dont les deux points sont en placés en diagonale, puis qui marque des
    // points dans ce rectangle imaginaire en forme de diagonale. Le nombre
    // de points qu'obtient la méthode est aussi grand que le plus grand cotés du
    // rectangle imaginaire (c'est pour ça qu'un calcul détermine le côté qui
    // est le plus long. L'énorme avantage, c'est qu'on emploie seulement des
    // enters et non pas des valeurs décimales comme avec les flotants, ce qui
    // soulage la mémoire de l'ordinateur...
    public static final Point[] bresenham_line(Point pt1, Point pt2) {
        // Delegates to the int version using the two points' coordinates, so both ends are
        // included in the result.
        return bresenham_line(pt1.x, pt1.y, pt2.x, pt2.y);
    }

    /**
     * Returns every grid point from (x1,y1) to (x2,y2), both ends included, using only integer
     * arithmetic. For example, (0,0) to (4,2) gives dx=4, dy=2, so the array holds max(4,2)+1 = 5
     * points and x steps once per point.
     */
    public static final Point[] bresenham_line(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        // The distances are doubled so the half step below (ax >> 1 or ay >> 1) stays an exact
        // integer.
        int ax = Math.abs(dx) << 1;
        int sx = sign(dx);

        int dy = y2 - y1;
        int ay = Math.abs(dy) << 1;
        int sy = sign(dy);

        // There is one point per step along the longer axis plus the start point, so the loop
        // fills the array exactly. Equal points give t=1 and a single point.
        int t = Math.max(Math.abs(dx), Math.abs(dy)) + 1;
        Point[] ret_val = new Point[t];

        int x = x1;
        int y = y1;

        // A ties with ay go to the y-driven branch, so a pure 45 degree line steps on y and moves
        // x every time.
        if (ax > ay) {
            // This is the starting error term. For (0,0) to (4,2), ax=8 and ay=4, so d = 4 - 4 = 0
            // and the first step already moves y.
            int d = ay - (ax >> 1);
            int i = 0;
            while (true) {
                ret_val[i++] = new Point(x, y);
                // The end test comes after storing, so the end point is always written. It relies
                // on x reaching x2 exactly, which holds because x moves by one each pass.
                if (x == x2) return ret_val;
                if (d >= 0) {
                    y += sy;
                    d -= ax;
                }
                x += sx;
                d += ay;
            }
        } else {
            int d = ax - (ay >> 1);
            int i = 0;
            while (true) {
                ret_val[i++] = new Point(x, y);
                // This is the same end rule as the x-driven branch, applied to y.
                if (y == y2) return ret_val;
                if (d >= 0) {
                    x += sx;
                    d -= ay;
                }
                y += sy;
                d += ax;
            }
        }
    }

    public static final int sign(short x) {
        return x < 0 ? -1 : 1;
    }

    /**
     * Zero counts as positive (returns 1). The line code never moves along an axis with zero
     * length, so this does no harm there.
     */
    public static final int sign(int x) {
        return x < 0 ? -1 : 1;
    }

    public static final int sign(long x) {
        return x < 0 ? -1 : 1;
    }

    public static final int sign(float x) {
        return x < 0 ? -1 : 1;
    }

    public static final int sign(double x) {
        return x < 0 ? -1 : 1;
    }

    // this method gets two points and a dist and tells you if they're under

    public static boolean inRange(Point originePoint, Point toPt, int range) {
        boolean rep = false;
        int diffX = (int) originePoint.getX() - (int) toPt.getX();
        int diffY = (int) originePoint.getY() - (int) toPt.getY();
        // The distance is truncated to an int before comparing, so a true distance of 5.9 passes a
        // range of 5.
        int dist = (int) Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2));
        if (dist <= range) rep = true;
        return rep;
    }

    /**
     * Shifts (X,Y) so that (H,V) is the origin, rotates by angle A in radians, then shifts back. S
     * == 0 picks one direction and any other value picks the other. When A is 0 the point is only
     * truncated to ints.
     */
    public static Point rotation_translation(double X, double Y, double H, double V, double A, double S) {
        // HORIZONTALE VERTICALE
        java.awt.Point pt = null;
        double XT = X - H;
        double YT = Y - V;
        double XR = 0;
        double YR = 0;
        if (A != 0) {
            if (S == 0) { // rotation trigo
                XR = XT * Math.cos(A) + YT * Math.sin(A);
                YR = -XT * Math.sin(A) + YT * Math.cos(A);
            } else {  // rotation contre trigo
                XR = XT * Math.cos(A) - YT * Math.sin(A);
                YR = XT * Math.sin(A) + YT * Math.cos(A);
            }
            X = XR + H;
            Y = YR + V;
        }
        pt = new java.awt.Point((int) X, (int) Y);
        return pt;
    }
}
