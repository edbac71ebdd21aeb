package wf.plugins.block_animation.handlers;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import wf.plugins.block_animation.models.selector.SelectedCuboid;
import wf.plugins.block_animation.models.selector.SelectedPoint;
import wf.plugins.block_animation.selector.SelectorManager;

/**
 * With the wand in hand, a right click on a block sets the main point and a left click the second
 * point. The click is cancelled so the block is not broken.
 */
public class WandListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        // The wand is recognised by its localized name, not its material, so a plain stick does
        // nothing.
        if (item == null || !"BlockAnimationWand".equals(item.getItemMeta().getLocalizedName())) return;
        // Clicks on air are ignored, so getClickedBlock below is never null.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK && event.getAction() != Action.LEFT_CLICK_BLOCK) return;

        Block block = event.getClickedBlock();
        SelectedPoint point = new SelectedPoint(block.getWorld(), block.getX(), block.getY(), block.getZ());
        String pn = event.getPlayer().getName();
        // A first click creates the selection with both points null; isFullSelected needs both
        // points to be set.
        SelectedCuboid cuboid = SelectorManager.getSelectors().get(pn);
        if (cuboid == null) {
            cuboid = new SelectedCuboid(null, null);
            SelectorManager.getSelectors().put(pn, cuboid);
        }
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) cuboid.setP1(point);
        else cuboid.setP2(point);
        // Cancelling also stops a right click from using the item on the block.
        event.setCancelled(true);
    }
}
