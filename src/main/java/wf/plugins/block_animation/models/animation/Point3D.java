/*
 * An immutable triple of integer coordinates, set only by the constructor and read through the
 * getters.
 */
package wf.plugins.block_animation.models.animation;

public class Point3D {
    private int x;
    private int y;
    private int z;

    public Point3D(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
