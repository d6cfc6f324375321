// Stand-in: resource manager.
package net.minecraft;

public interface class_3300 {
}
