package capability;

public final class CapabilityResult {
    // Packs the four supports into one int: format in bits 0-2, then adaptive, tunneling, hardware.
    public static int of(int format, int adaptive, int tunneling, int hardware) {
        return format | adaptive << 3 | tunneling << 5 | hardware << 6;
    }
}
