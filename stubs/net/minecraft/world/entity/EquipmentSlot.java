// Stand-in for Minecraft's EquipmentSlot: the slots an entity wears things in.
package net.minecraft.world.entity;

public enum EquipmentSlot { OFFHAND, FEET, LEGS, CHEST, HEAD }
