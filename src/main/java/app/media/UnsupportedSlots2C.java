/*
 * A ValueSink whose write always throws the error that Errors.unsupported builds for the value.
 * Loading the class registers SlotType entries numbered 1 and 2 with default flags.
 */
package app.media;

import core.Registry;
import encoding.ValueSink;
import util.Errors;

public final class UnsupportedSlots2C implements ValueSink {
    public static final UnsupportedSlots2C INSTANCE = new UnsupportedSlots2C();

    public UnsupportedSlots2C() {
    }

    @Override
    public final void write(Object value, Object target) {
        throw Errors.unsupported(value);
    }

    static {
        // Runs once during class initialization, after INSTANCE is created.
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(1, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(2, SlotFlags.DEFAULT)));
    }
}
