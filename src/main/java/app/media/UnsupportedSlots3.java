/*
 * A ValueSink whose write always throws the error that Errors.unsupported builds for the value.
 * Loading the class registers SlotType entries numbered 1 through 3, each with default flags.
 */
package app.media;

import core.Registry;
import encoding.ValueSink;
import util.Errors;

public final class UnsupportedSlots3 implements ValueSink {
    public static final UnsupportedSlots3 INSTANCE = new UnsupportedSlots3();

    public UnsupportedSlots3() {
    }

    @Override
    public final void write(Object value, Object target) {
        // The target is ignored; only the value is passed to the error.
        throw Errors.unsupported(value);
    }

    static {
        // Runs once during class initialization, after INSTANCE is created.
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(1, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(2, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(3, SlotFlags.DEFAULT)));
    }
}
