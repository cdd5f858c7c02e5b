// Stand-in for Sophisticated Core's InventoryHandler: edits a copy until saveInventory().
package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.minecraft.world.item.ItemStack;

public class InventoryHandler {
    private final ItemStack[] saved;
    private final ItemStack[] slots;

    public InventoryHandler(ItemStack[] saved) {
        this.saved = saved;
        this.slots = saved.clone();
    }

    public int size() { return slots.length; }
    public boolean isSlotAccessible(int slot) { return true; }
    public ItemStack getStackInSlot(int slot) { return slots[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { slots[slot] = stack; }
    public void saveInventory() { System.arraycopy(slots, 0, saved, 0, slots.length); }
}
