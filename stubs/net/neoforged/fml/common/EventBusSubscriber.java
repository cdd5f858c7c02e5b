// Stand-in for NeoForge's @EventBusSubscriber: marks a class the loader registers on the bus.
package net.neoforged.fml.common;

public @interface EventBusSubscriber { String modid(); }
