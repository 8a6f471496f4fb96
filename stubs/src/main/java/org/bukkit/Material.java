// Stand-in of the Bukkit API's Material: AIR and the materials that the default config.yml names.
package org.bukkit;

public enum Material {
    AIR, DIAMOND_SWORD, IRON_CHESTPLATE, BOW, GOLDEN_APPLE, ENDER_PEARL, IRON_PICKAXE, COOKED_BEEF, SHIELD, TNT;

    /** The material of that name, in any case, or null when there is none. */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            // Names must match exactly apart from case, where Bukkit also turns spaces into
            // underscores.
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }
}
