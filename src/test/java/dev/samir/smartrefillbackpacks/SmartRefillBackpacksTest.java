/*
 * Checks that a used-up hotbar stack gets refilled from backpacks, by posting player ticks through
 * Server. Each case gives a player a backpack of ten items in inventory slot 9, uses up slot 0
 * between two ticks, and compares the selected slot's text after the second tick.
 */
package dev.samir.smartrefillbackpacks;

import static org.junit.Assert.assertEquals;

import host.Server;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.Test;
import top.theillusivec4.curios.api.CuriosApi;

public class SmartRefillBackpacksTest {
    private final Server server = new Server();

    private static Player player(boolean clientSide, Object carried) {
        Player player = new Player(new Level(clientSide));
        player.getInventory().setItem(9, Server.backpack(new ItemStack(carried, 10)));
        return player;
    }

    // Ticks with torches in slot 0, uses one, runs `after`, ticks again and gives the selected slot.
    private String use(Player player, int torches, Runnable after) {
        player.getInventory().setItem(0, new ItemStack("torch", torches));
        server.tick(player);
        player.getInventory().getItem(0).shrink(1);
        after.run();
        server.tick(player);
        return player.getInventory().getItem(player.getInventory().getSelectedSlot()).toString();
    }

    @Test
    public void refillsFromCarriedThenWornThenCurios() {
        Player player = player(false, "torch");
        player.setItemSlot(EquipmentSlot.CHEST, Server.backpack(new ItemStack("torch", 20)));
        CuriosApi.getCuriosInventory(player).get().setStackInSlot(0, Server.backpack(new ItemStack("torch", 30)));
        // The source stacks differ in size, so the count shows where a refill came from: 10 from
        // the carried backpack, then, with that one emptied, 20 from the chest and 30 from the
        // curio.
        for (int count : new int[] {10, 20, 30}) {
            assertEquals(count + " torch", use(player, 1, () -> {}));
        }
    }

    @Test
    public void handsBackWhatTheLastItemBecameOrDropsIt() {
        Player player = player(false, "torch"), full = player(false, "torch");
        // add fills every empty slot, slot 0 included, until it fails, which leaves no room for
        // the ash.
        while (full.getInventory().add(new ItemStack("dirt", 1))) {}
        for (Player each : new Player[] {player, full}) {
            assertEquals("10 torch", use(each, 1, () -> each.getInventory().setItem(0, new ItemStack("ash", 1))));
        }
        // Slot 0 now holds torches, so the ash goes to slot 1, while the full player has to drop
        // it.
        assertEquals("1 ash", player.getInventory().getItem(1).toString());
        assertEquals("[1 ash]", full.dropped.toString());
    }

    @Test
    public void leavesTheSlotWhenARuleHoldsBack() {
        // Five torches less one leaves four, so nothing is refilled, and each later case blocks
        // the refill in another way.
        assertEquals("4 torch", use(player(false, "torch"), 5, () -> {}));
        Player switched = player(false, "torch");
        assertEquals("empty", use(switched, 1, () -> switched.getInventory().setSelectedSlot(1)));
        Player busy = player(false, "torch");
        assertEquals("empty", use(busy, 1, () -> busy.containerMenu = new Object()));
        assertEquals("empty", use(player(true, "torch"), 1, () -> {}));
        assertEquals("empty", use(player(false, "dirt"), 1, () -> {}));
    }
}
