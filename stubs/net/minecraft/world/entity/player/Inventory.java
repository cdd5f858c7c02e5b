// Stand-in for Minecraft's player Inventory: 36 slots, 0 to 8 the hotbar.
package net.minecraft.world.entity.player;

import java.util.Collections;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = Collections.nCopies(36, ItemStack.EMPTY).toArray(ItemStack[]::new);
    private int selected;

    public int getContainerSize() { return items.length; }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public void setChanged() {}

    /**
     * Minecraft's add first merges into matching stacks, but this one only fills the first empty
     * slot.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
