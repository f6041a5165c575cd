package resolution;

// Marker for the resolver a ListenerHolder keeps.
public interface ResultResolver {
}
