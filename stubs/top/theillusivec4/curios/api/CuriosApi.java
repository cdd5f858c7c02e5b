// Stand-in for the Curios API: an entity's curios inventory and equipped curios in one.
package top.theillusivec4.curios.api;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CuriosApi {
    private static final Map<LivingEntity, CuriosApi> INVENTORIES = new WeakHashMap<>();
    private final ItemStack[] slots = Collections.nCopies(4, ItemStack.EMPTY).toArray(ItemStack[]::new);

    /**
     * This is always present with four slots, but Curios may return empty and sizes slots by
     * registered slot types.
     */
    public static Optional<CuriosApi> getCuriosInventory(LivingEntity entity) {
        return Optional.of(INVENTORIES.computeIfAbsent(entity, key -> new CuriosApi()));
    }

    public CuriosApi getEquippedCurios() { return this; }
    public int getSlots() { return slots.length; }
    public ItemStack getStackInSlot(int slot) { return slots[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { slots[slot] = stack; }
}
