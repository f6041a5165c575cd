/*
 * A ValueSink whose write always throws the error that Errors.unsupported builds for the value,
 * whatever target is given. Loading the class registers seven SlotType entries, numbered 1 through
 * 7, each with default flags.
 */
package app.media;

import core.Registry;
import encoding.ValueSink;
import util.Errors;

public final class UnsupportedSlots7 implements ValueSink {
    public static final UnsupportedSlots7 INSTANCE = new UnsupportedSlots7();

    public UnsupportedSlots7() {
    }

    @Override
    public final void write(Object value, Object target) {
        // The target is ignored; only the value is passed to the error.
        throw Errors.unsupported(value);
    }

    static {
        // Runs once during class initialization, after INSTANCE is created. The registrations
        // happen in ascending order, one Registry.register call per number.
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(1, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(2, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(3, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(4, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(5, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(6, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(7, SlotFlags.DEFAULT)));
    }
}
