// Stand-in for Sophisticated Backpacks' BackpackWrapper: keeps 27 slots for each backpack stack.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public class BackpackWrapper {
    /**
     * Contents are keyed by stack object, so a copy starts empty, unlike in Sophisticated
     * Backpacks.
     */
    private static final Map<ItemStack, ItemStack[]> CONTENTS = new WeakHashMap<>();
    private final ItemStack stack;

    private BackpackWrapper(ItemStack stack) { this.stack = stack; }
    public static BackpackWrapper fromStack(ItemStack stack) { return new BackpackWrapper(stack); }

    public InventoryHandler getInventoryHandler() {
        return new InventoryHandler(CONTENTS.computeIfAbsent(stack,
                key -> Collections.nCopies(27, ItemStack.EMPTY).toArray(ItemStack[]::new)));
    }
}
