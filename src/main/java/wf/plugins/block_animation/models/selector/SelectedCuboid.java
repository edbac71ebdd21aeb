package wf.plugins.block_animation.models.selector;

/**
 * A selection of two points. P1, the main point, is the origin of what is placed; a frame is
 * recorded from the box's lowest corner.
 */
public class SelectedCuboid {
    /**
     * Either point may be null until the wand sets it, and both are needed for a full selection.
     */
    private SelectedPoint p1;
    private SelectedPoint p2;

    public SelectedCuboid(SelectedPoint p1, SelectedPoint p2) {
        this.p1 = p1;
        this.p2 = p2;
    }

    public SelectedPoint getP1() {
        return p1;
    }

    public void setP1(SelectedPoint p1) {
        this.p1 = p1;
    }

    public SelectedPoint getP2() {
        return p2;
    }

    public void setP2(SelectedPoint p2) {
        this.p2 = p2;
    }
}
