// Stand-in: world save paths.
package net.minecraft;

public record class_5218(String name) {
    public static final class_5218 field_24186 = new class_5218("datapacks");
}
