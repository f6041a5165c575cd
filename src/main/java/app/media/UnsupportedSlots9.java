/*
 * A ValueSink whose write always throws the error that Errors.unsupported builds for the value,
 * whatever target is given. Loading the class registers nine SlotType entries, numbered 1 through
 * 9, each with default flags.
 */
package app.media;

import core.Registry;
import encoding.ValueSink;
import util.Errors;

public final class UnsupportedSlots9 implements ValueSink {
    public static final UnsupportedSlots9 INSTANCE = new UnsupportedSlots9();

    public UnsupportedSlots9() {
    }

    @Override
    public final void write(Object value, Object target) {
        // The target is ignored; only the value is passed to the error, so every write fails the
        // same way.
        throw Errors.unsupported(value);
    }

    static {
        // Runs once during class initialization, after INSTANCE is created. The registrations
        // happen in ascending order, one Registry.register call per number from 1 to 9.
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(1, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(2, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(3, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(4, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(5, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(6, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(7, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(8, SlotFlags.DEFAULT)));
        Registry.register(Registry.entry(SlotType.class, new RegistrationEntry(9, SlotFlags.DEFAULT)));
    }
}
