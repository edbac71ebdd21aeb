// Stand-in for the Bukkit API: an item's name, lore and localized name.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    private String displayName;
    private String localizedName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String name) {
        this.localizedName = name;
    }

    /**
     * Returns the stored list itself, whereas Bukkit returns a copy.
     */
    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}
