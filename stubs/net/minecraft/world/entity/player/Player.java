// Stand-in for Minecraft's Player: its level, inventory and open container menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Object inventoryMenu = new Object();
    public Object containerMenu = inventoryMenu;
    private final Inventory inventory = new Inventory();
    private final Level level;

    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
}
