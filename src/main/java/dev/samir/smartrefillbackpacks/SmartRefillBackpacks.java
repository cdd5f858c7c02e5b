/*
 * Refills the selected hotbar slot on the server when its stack runs out, using a matching item
 * taken from backpacks the player carries. After each player tick, refill compares the selected
 * stack with a copy remembered from the previous tick. When the same slot is still held, no other
 * container menu is open and depleted judges the stack used up, extract gathers backpack
 * inventories from the player's inventory, equipment and Curios slots and removes the first stack
 * of the same item. Snapshots live in a weak map keyed by player, so an entry goes away once its
 * player object is collected.
 */
package dev.samir.smartrefillbackpacks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

@Mod("smartrefillbackpacks")
public final class SmartRefillBackpacks {

    public static final String MOD_ID = "smartrefillbackpacks";
    /**
     * Holds one snapshot per player and is rewritten on every server tick, so it always describes
     * the previous tick.
     */
    private static final Map<Player, State> STATES = new WeakHashMap<>();

    public SmartRefillBackpacks() {}

    @EventBusSubscriber(modid = MOD_ID)
    public static final class Events {
        /**
         * LOWEST priority makes this run after the other subscribers to the post-tick event, so it
         * sees the inventory as they left it.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void tick(final PlayerTickEvent.Post event) {
            if (!event.getEntity().level().isClientSide()) {
                refill(event.getEntity());
            }
        }
    }

    private static void refill(final Player player) {
        final Inventory inventory = player.getInventory();
        final int slot = inventory.getSelectedSlot();
        ItemStack current = inventory.getItem(slot);
        // Null on a player's first tick, so no refill can happen until one snapshot exists.
        State previous = STATES.get(player);

        // Requiring the same slot keeps a hotbar switch from being read as depletion, and the menu
        // check limits refills to when no other container screen is open.
        if (previous != null
                && previous.slot == slot
                && player.containerMenu == player.inventoryMenu
                && depleted(previous.stack, current)) {
            ItemStack replacement = extract(player, previous.stack);
            if (!replacement.isEmpty()) {
                // Copied before the slot is overwritten, so whatever the last item turned into is
                // handed back to the inventory, or dropped when it is full, instead of lost.
                ItemStack leftover = current.copy();
                inventory.setItem(slot, replacement);
                if (!leftover.isEmpty() && !inventory.add(leftover)) {
                    player.drop(leftover, false);
                }
                inventory.setChanged();
                // Re-read so the stored snapshot is the replacement now in the slot, not the stack
                // that ran out.
                current = inventory.getItem(slot);
            }
        }

        // Stored as a copy so that changes to the live stack during the next tick cannot alter the
        // remembered one.
        STATES.put(player, new State(slot, current.copy()));
    }

    /**
     * Searches main inventory backpacks first, then equipment, then Curios, and takes the first
     * stack whose item matches; components and count are not compared. The whole stack is removed
     * and saved; EMPTY means nothing matched.
     */
    private static ItemStack extract(final Player player, final ItemStack wanted) {
        List<InventoryHandler> handlers = new ArrayList<>();

        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            addBackpack(handlers, player.getInventory().getItem(slot));
        }

        for (EquipmentSlot equipmentSlot : EquipmentSlot.values()) {
            addBackpack(handlers, player.getItemBySlot(equipmentSlot));
        }

        addCuriosBackpacks(player, handlers);

        for (InventoryHandler handler : handlers) {
            for (int slot = 0; slot < handler.size(); slot++) {
                // Slots the handler reports as inaccessible are never taken from.
                if (!handler.isSlotAccessible(slot)) {
                    continue;
                }

                ItemStack stack = handler.getStackInSlot(slot);
                if (!stack.isEmpty() && stack.getItem() == wanted.getItem()) {
                    ItemStack copy = stack.copy();
                    handler.setStackInSlot(slot, ItemStack.EMPTY);
                    handler.saveInventory();
                    return copy;
                }
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * Any stack that is not a BackpackItem, including an empty one, adds nothing.
     */
    private static void addBackpack(final List<InventoryHandler> handlers, final ItemStack stack) {
        if (stack.getItem() instanceof BackpackItem) {
            handlers.add(BackpackWrapper.fromStack(stack).getInventoryHandler());
        }
    }

    // Curios is optional, so it is reached via reflection and silently skipped when absent.
    private static void addCuriosBackpacks(final Player player, final List<InventoryHandler> handlers) {
        try {
            Class<?> api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            // Invoked with a null target because the method is static; the result is used only
            // through its ifPresent method.
            Object optional = api.getMethod("getCuriosInventory", LivingEntity.class).invoke(null, player);
            Method ifPresent = optional.getClass().getMethod("ifPresent", Consumer.class);

            ifPresent.invoke(optional, (Consumer<Object>) value -> {
                try {
                    Object equipped = value.getClass().getMethod("getEquippedCurios").invoke(value);
                    int slots = ((Number) equipped.getClass().getMethod("getSlots").invoke(equipped)).intValue();
                    Method getStack = equipped.getClass().getMethod("getStackInSlot", int.class);

                    for (int slot = 0; slot < slots; slot++) {
                        addBackpack(handlers, (ItemStack) getStack.invoke(equipped, slot));
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            });
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Examples: one arrow then empty gives true; one water bucket then an empty bucket gives true,
     * since the count was 1 and the item changed; five stones then dirt gives false; a previously
     * empty slot always gives false.
     */
    private static boolean depleted(final ItemStack previous, final ItemStack current) {
        return !previous.isEmpty()
                && (current.isEmpty() || previous.getCount() == 1 && current.getItem() != previous.getItem());
    }

    private static final class State {
        final int slot;
        final ItemStack stack;

        State(final int slot, final ItemStack stack) {
            this.slot = slot;
            this.stack = stack;
        }
    }
}
