package transfer;

// Marker for something a loader loads.
public interface LoadTask {
}
