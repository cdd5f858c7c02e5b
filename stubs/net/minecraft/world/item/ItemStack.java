// Stand-in for Minecraft's ItemStack: an item (any object) and a count.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Object item;
    private int count;

    public ItemStack(Object item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Minecraft also counts an air stack as empty, but this stub has no air.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
    public Object getItem() { return item; }
    public int getCount() { return count; }
    public ItemStack copy() { return new ItemStack(item, count); }
    public void shrink(int amount) { count -= amount; }
    @Override public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
