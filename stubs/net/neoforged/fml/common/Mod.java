// Stand-in for NeoForge's @Mod: marks the class the loader creates.
package net.neoforged.fml.common;

public @interface Mod { String value(); }
