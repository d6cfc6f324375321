package valralor.mixin;

import com.google.common.collect.ImmutableList;

import valralor.interfaces.ICommandFunctionManagerMixin;

import java.util.List;

import net.minecraft.class_2158;
import net.minecraft.class_2960;
import net.minecraft.class_2991;
import net.minecraft.class_5349;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Mixin implementation of {@link ICommandFunctionManagerMixin}.
 */
@Mixin(class_2991.class)
public class CommandFunctionManagerMixin implements ICommandFunctionManagerMixin {
    /**
     * This is the loader that holds the loaded functions and their tags.
     * <p>We want access to this loader to be able to grab the tick functions
     * on {@link #updateTickFunctions()}.
     */
    @Shadow
    private class_5349 field_25333;

    /**
     * The functions that are run every tick.
     */
    @Shadow
    private List<class_2158> field_13418;

    /**
     * An identifier shadow for the tick function tag.
     */
    @Final
    @Shadow
    private static class_2960 field_13417;

    /**
     * {@inheritDoc}
     */
    @Override
    public class_5349 getFunctionLoader() {
        // Returns the live loader rather than a copy, so changes made through it are what this
        // manager reads.
        return this.field_25333;
    }

    @Override
    public void updateTickFunctions() {
        // An immutable copy replaces the list outright, so the ticking set reflects the tag only
        // as it stood at this call; run it again after the loader's functions change.
        this.field_13418 = ImmutableList.copyOf(this.field_25333.method_29459(field_13417));
    }
}
