// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends Entity {
    private EntityEquipment equipment = new EntityEquipment();
    private String customName;
    public ArmorStand(Location location) { super(location, EntityType.ARMOR_STAND); }
    public EntityEquipment getEquipment() { return equipment; }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    /**
     * From here on each setter ignores its argument, while Bukkit's armor stand applies it.
     */
    public void setCustomNameVisible(boolean visible) {}
    public void setCollidable(boolean collidable) {}
    public void setGravity(boolean gravity) {}
    public void setVisible(boolean visible) {}
    public void setArms(boolean arms) {}
    public void setCanPickupItems(boolean pickup) {}
    public void setInvulnerable(boolean invulnerable) {}
    public void setBasePlate(boolean basePlate) {}
    public void setSwimming(boolean swimming) {}
    public void setBodyPose(EulerAngle pose) {}
    public void setHeadPose(EulerAngle pose) {}
    public void setLeftArmPose(EulerAngle pose) {}
    public void setRightArmPose(EulerAngle pose) {}
}
