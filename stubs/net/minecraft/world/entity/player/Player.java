// Stand-in for Minecraft's Player: its level, inventory, open menu and drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Object inventoryMenu = new Object();
    public Object containerMenu = inventoryMenu;
    private final Inventory inventory = new Inventory();
    private final Level level;
    public final List<ItemStack> dropped = new ArrayList<>();

    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    /**
     * This only records the stack, while Minecraft's drop spawns it as an item entity.
     */
    public void drop(ItemStack stack, boolean thrown) { dropped.add(stack); }
}
