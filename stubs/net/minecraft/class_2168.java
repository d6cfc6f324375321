// Stand-in: command source.
package net.minecraft;

public interface class_2168 {
}
