package wf.plugins.block_animation.models.runnable.tick_runnable;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Calls a TRunnable every period ticks after delay ticks, from construction until stop().
 */
public class TickRunnable {
    private BukkitRunnable task;

    public TickRunnable(TRunnable runnable, Plugin plugin, long period, long delay) {
        task = new BukkitRunnable() {
            // One counter per task; the pre-increment makes the first call get 1.
            private int n = 0;

            @Override
            public void run() {
                runnable.run(++n);
            }
        };
        // Bukkit takes delay before period, the reverse of this constructor's order.
        task.runTaskTimer(plugin, delay, period);
    }

    /**
     * Cancels the task, and run gets no further calls.
     */
    public void stop() {
        task.cancel();
    }
}
