/*
 * Maps an animation's facing to a transform of its block offsets in the horizontal plane, leaving
 * y unchanged. ofString parses a facing name ignoring case and returns null for anything else.
 */
package wf.plugins.block_animation.models.animation;

public enum Facing{
    EAST("EAST", 0),
    NORTH("NORTH", 90),
    SOUTH("SOUTH", 270),
    WEST("WEST", 180);
    private String name;
    private int angle;
    private boolean x;
    private boolean z;
    Facing(String name, int angle) {
        this.name = name;
        this.angle = angle;
    }

    /**
     * Example with offset (2, 0, 1): EAST keeps it, WEST gives (-2, 0, -1), SOUTH gives (1, 0, 2)
     * and NORTH gives (-1, 0, -2).
     */
    public Point3D getPointForFacing(int x, int y, int z) {
        switch (this) {
            case EAST: {
                return new Point3D(x, y, z);
            }
            case WEST: {
                return new Point3D(x * -1, y, z * -1);
            }
            case SOUTH: {
                return new Point3D(z, y, x);
            }
            case NORTH: {
                return new Point3D(z * -1, y, x * -1);
            }
            default: return null;
        }
    }


    public static Facing ofString(String name) {
        if(name.equalsIgnoreCase("EAST")) return EAST;
        else if(name.equalsIgnoreCase("NORTH")) return NORTH;
        else if(name.equalsIgnoreCase("SOUTH")) return SOUTH;
        else if(name.equalsIgnoreCase("WEST")) return WEST;
        return null;
    }


    public String getName() {
        return name;
    }

    public int getAngle() {
        return angle;
    }
    public static String[] getAllFacings() {
        return new String[]{"EAST", "NORTH", "SOUTH", "WEST"};
    }
}
