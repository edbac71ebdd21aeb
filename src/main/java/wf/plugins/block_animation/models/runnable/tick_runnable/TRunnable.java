package wf.plugins.block_animation.models.runnable.tick_runnable;

/**
 * TickRunnable calls this on the server's main thread.
 */
public interface TRunnable {
    /**
     * n counts the calls, from 1.
     */
    void run(int n);
}
